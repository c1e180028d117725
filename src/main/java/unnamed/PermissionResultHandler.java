/*
 * Permission callback that, on denial or grant, first notifies the requester and then records
 * status 2 or 1 in PermissionStatusManager.
 */
package unnamed;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * PermissionUtils回调。
 */
public class PermissionResultHandler implements PermissionUtils.FullCallback{

    public final PermissionRequester delegate;

    public PermissionResultHandler(PermissionRequester delegate) {
        this.delegate = delegate;
    }
    @Override
    public void onDenied(List<String> list, List<String> list1) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The requester runs before the status is updated, so if it reads the status during
        // onResult it still sees the earlier value.
        delegate.onResult();
        PermissionStatusManager.getInstance().setStatus(2);
    }

    @Override
    public void onGranted(List<String> list) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        delegate.onResult();
        PermissionStatusManager.getInstance().setStatus(1);
    }
}
