package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.noah.filemanager.activity.SmartPictureActivity;
import com.noah.filemanager.bean.SmartPictureInfo;
import com.noah.filemanager.databinding.ActivitySmartPictureBinding;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class SmartPictureInfoObserver implements Observer<Object> {
    public final SmartPictureActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SmartPictureActivity smartPictureActivity = this.activity;
        SmartPictureInfo smartPictureInfo = (SmartPictureInfo) obj;
        int i = SmartPictureActivity.INIT_MARKER;
        if (!TextUtils.isEmpty(smartPictureInfo.getTotalFileSize())) {
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).tvFileSize.setText(
                    smartPictureInfo.getTotalFileSize());
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).tvFileSize.setTextColor(
                    Color.parseColor(StringDecoder.decode("")));
            ImageLoader.Holder holder = ImageLoader.Holder.INSTANCE;
            ImageLoader imageLoader = ImageLoader.Holder.loader;
            String coverPath = smartPictureInfo.getCoverPath();
            RoundImageView roundImageView = ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivCover;
            imageLoader.loadImage(roundImageView, new java.io.File(coverPath));
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).layoutEntry.setOnClickListener(smartPictureActivity);
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).tvFileSize.setVisibility(0);
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivCover.setVisibility(0);
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivCoverMask.setVisibility(0);
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivArrow.setVisibility(0);
            ((ActivitySmartPictureBinding) smartPictureActivity.binding).loadingView.setVisibility(8);
            return;
        }
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).tvFileSize.setText(StringDecoder.decode(""));
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).tvFileSize.setTextColor(
                Color.parseColor(StringDecoder.decode("")));
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).tvFileSize.setVisibility(0);
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivCover.setVisibility(8);
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivCoverMask.setVisibility(8);
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).ivArrow.setVisibility(8);
        ((ActivitySmartPictureBinding) smartPictureActivity.binding).loadingView.setVisibility(8);
    }

    public SmartPictureInfoObserver(SmartPictureActivity smartPictureActivity) {
        this.activity = smartPictureActivity;
    }
}
