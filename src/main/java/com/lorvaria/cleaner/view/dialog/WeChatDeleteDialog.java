/*
 * Confirms a deletion: cancel only closes the dialog, while confirm closes it and then calls
 * onDelete on the callback if one was set.
 */
package com.lorvaria.cleaner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

/**
 * Asks before WeChat's junk files are deleted.
 */
public class WeChatDeleteDialog extends Dialog {
    public interface Callback {
        void onDelete();
    }

    /**
     * Optional and set after construction; while it is null, confirm only dismisses the dialog.
     */
    public Callback callback;

    public WeChatDeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_delete);
        findViewById(R.id.wechat_delete_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.wechat_delete_confirm).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDelete();
            }
        });
    }
}
