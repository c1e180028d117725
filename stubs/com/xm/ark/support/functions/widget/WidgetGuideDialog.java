/*
 * Stand-in for the ad SDK's widget guide dialog (com.xm.ark): a plain dialog whose close button
 * dismisses it.
 */
package com.xm.ark.support.functions.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import unnamed.WidgetGuideDismissListener;

public class WidgetGuideDialog extends Dialog {
    public final Button closeButton;

    public WidgetGuideDialog(Context context) {
        super(context);
        closeButton = new Button(context);
        closeButton.setText(android.R.string.cancel);
        closeButton.setOnClickListener(new WidgetGuideDismissListener(this));
        setContentView(closeButton);
    }
}
