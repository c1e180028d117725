/*
 * Stand-in for the ad SDK's debug tool page (com.xm.ark): a plain screen opened for a model.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.DebugModel;

public class DebugToolSecondPageActivity extends Activity {
    public static final String EXTRA_MODEL = "model";

    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class).putExtra(EXTRA_MODEL, model);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
