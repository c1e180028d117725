/*
 * Holds references to a screen's root ConstraintLayout and its single TextView, both supplied once
 * through the constructor, so callers can reach these views directly.
 */
package com.lorvaria.cleaner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityNoInstallZfbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  public ActivityNoInstallZfbBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same layout object stored by the constructor, never a copy or a new view.
    return rootLayout;
  }
}
