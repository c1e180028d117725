/*
 * Fills a dialog's title and detail areas from one JunkCleanInfo, using the context for resources.
 * bindTitle shows the item name without an icon and shrinks the header to its no-icon height.
 * bindDetails shows the formatted total size and the path.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;

public final class JunkCleanDialogBinder implements DialogHelper.ViewBinder {
    public final JunkCleanInfo junkInfo;

    public final Context context;

    public JunkCleanDialogBinder(JunkCleanInfo junkInfo, Context context) {
        this.junkInfo = junkInfo;
        this.context = context;
    }

    @Override
    public void bindTitle(ViewGroup viewGroup) {
        // Both views must exist in viewGroup; if either id is missing, findViewById returns null
        // and the calls below fail.
        final ImageView appIcon = viewGroup.findViewById(R.id.app_icon);
        final TextView appName = viewGroup.findViewById(R.id.app_name);
        appIcon.setVisibility(View.GONE);
        appName.setText(junkInfo.getName());
        final Resources res = this.context.getResources();
        // The header is resized to the dimension meant for a title without an icon, matching the
        // icon hidden above.
        viewGroup.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        res.getDimensionPixelSize(R.dimen.common_dialog_top_without_icon_height)
                ));
    }

    @Override
    public void bindDetails(ViewGroup viewGroup) {
        final Resources res = context.getResources();
        final TextView totalFileSize = viewGroup.findViewById(R.id.content_file_size);
        // The byte size is turned into readable text by FileSizeFormatter and then inserted into
        // the localized template.
        totalFileSize.setText(
                String.format(res.getString(R.string.junk_clean_dialog_total_file_size),
                        FileSizeFormatter.format(junkInfo.getFileSize())));
        totalFileSize.setVisibility(View.VISIBLE);
        final TextView filePath = viewGroup.findViewById(R.id.content_path);
        // The path is inserted into its own template, and both detail lines are made visible
        // because they may start out hidden.
        filePath.setText(String.format(res.getString(R.string.junk_clean_dialog_file_path),
                junkInfo.getPath()));
        filePath.setVisibility(View.VISIBLE);
    }
}
