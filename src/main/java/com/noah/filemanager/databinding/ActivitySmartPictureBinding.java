/*
 * Keeps the smart picture screen's seven views as final fields and gives rootLayout back as the
 * binding's root.
 */
package com.noah.filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.ark.adcore.ad.view.RoundImageView;

/**
 * Only stores the views it is given and inflates nothing, so callers must pass ready views.
 */
public final class ActivitySmartPictureBinding implements ViewBinding {
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View layoutEntry;

  @NonNull
  public final TextView tvFileSize;

  /**
   * The view passed here must be a RoundImageView, so the view under the cover id in the layout
   * has to be of that type.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivCoverMask;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View loadingView;

  /**
   * Views are assigned by position, so swapping two ImageView arguments still compiles but binds
   * each view to the wrong field.
   */
  public ActivitySmartPictureBinding(@NonNull View rootLayout, @NonNull View layoutEntry,
                                     @NonNull TextView tvFileSize, @NonNull RoundImageView ivCover,
                                     @NonNull ImageView ivCoverMask, @NonNull ImageView ivArrow,
                                     @NonNull View loadingView) {
    this.rootLayout = rootLayout;
    this.layoutEntry = layoutEntry;
    this.tvFileSize = tvFileSize;
    this.ivCover = ivCover;
    this.ivCoverMask = ivCoverMask;
    this.ivArrow = ivArrow;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
