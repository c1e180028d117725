package unnamed;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks for permissions and notes when the user has answered.
 */
public class PermissionRequester {
    public final String[] permissions;
    public boolean answered;

    public PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public void request() {
        PermissionUtils.permission(permissions).callback(new PermissionResultHandler(this)).request();
    }

    public void onResult() {
        answered = true;
    }
}
