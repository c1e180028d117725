/*
 * Observer that redraws an activity's smart-picture entry from each SmartPictureInfo it receives.
 * A non-empty total size shows the size, the cover image, the mask and the arrow, and makes the
 * entry clickable. An empty size shows fixed text and hides the cover parts. Both paths hide the
 * loading view.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.noah.filemanager.activity.SmartPictureActivity;
import com.noah.filemanager.bean.SmartPictureInfo;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class SmartPictureInfoObserver implements Observer<Object> {
    public final SmartPictureActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a SmartPictureInfo; any other type makes this cast throw.
        SmartPictureInfo smartPictureInfo = (SmartPictureInfo) obj;
        if (!TextUtils.isEmpty(smartPictureInfo.getTotalFileSize())) {
            activity.binding.tvFileSize.setText(
                    smartPictureInfo.getTotalFileSize());
            activity.binding.tvFileSize.setTextColor(
                    Color.parseColor(StringDecoder.decode("")));
            ImageLoader imageLoader = ImageLoader.Holder.loader;
            String coverPath = smartPictureInfo.getCoverPath();
            RoundImageView roundImageView = activity.binding.ivCover;
            // The cover is loaded from a File built from the info's cover path.
            imageLoader.loadImage(roundImageView, new java.io.File(coverPath));
            // The activity becomes the entry's click handler only in this branch; the empty branch
            // below leaves any earlier listener in place.
            activity.binding.layoutEntry.setOnClickListener(activity);
            activity.binding.tvFileSize.setVisibility(View.VISIBLE);
            activity.binding.ivCover.setVisibility(View.VISIBLE);
            activity.binding.ivCoverMask.setVisibility(View.VISIBLE);
            activity.binding.ivArrow.setVisibility(View.VISIBLE);
            activity.binding.loadingView.setVisibility(View.GONE);
            // Returning here keeps the two display states exclusive.
            return;
        }
        // With no size, fixed text is shown in a separate color and the cover, mask and arrow are
        // hidden.
        activity.binding.tvFileSize.setText(StringDecoder.decode(""));
        activity.binding.tvFileSize.setTextColor(
                Color.parseColor(StringDecoder.decode("")));
        activity.binding.tvFileSize.setVisibility(View.VISIBLE);
        activity.binding.ivCover.setVisibility(View.GONE);
        activity.binding.ivCoverMask.setVisibility(View.GONE);
        activity.binding.ivArrow.setVisibility(View.GONE);
        activity.binding.loadingView.setVisibility(View.GONE);
    }

    public SmartPictureInfoObserver(SmartPictureActivity smartPictureActivity) {
        this.activity = smartPictureActivity;
    }
}
