package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.R;

/**
 * Shows the common dialog: a title part and a details part, each filled by a ViewBinder.
 */
public final class DialogHelper {
    public interface ViewBinder {
        void bindTitle(ViewGroup viewGroup);

        void bindDetails(ViewGroup viewGroup);
    }

    public static Dialog show(Context context, ViewBinder binder) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_common);
        binder.bindTitle(dialog.findViewById(R.id.dialog_title));
        binder.bindDetails(dialog.findViewById(R.id.dialog_details));
        dialog.show();
        return dialog;
    }
}
