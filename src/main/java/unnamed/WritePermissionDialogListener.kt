/*
 * Handles the write-permission dialog: both answers set the same SpUtil flag, and only confirming
 * asks the fragment to request permission.
 */
package unnamed

import com.lorvaria.base.dialog.AskPermissionDialog
import com.noah.filemanager.fragment.DocumentFragment

class WritePermissionDialogListener(private val fragment: DocumentFragment) : AskPermissionDialog.Callback {
    override fun onCancel() {
        //这里代表用户选择了拒绝权限申请
        SpUtil.putBoolean("nature_request_write_permission", true)
    }

    override fun onConfirm() {
        //这代表用户选择了同意授权
        SpUtil.putBoolean("nature_request_write_permission", true)

        fragment.requestPermission()
    }
}
