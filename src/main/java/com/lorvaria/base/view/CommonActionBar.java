package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorvaria.cleaner.R;

/**
 * The app's action bar: a title and a menu on its right.
 */
public class CommonActionBar extends LinearLayout {
    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_action_bar, this, true);
    }

    public void setMenuVisible(boolean visible) {
        findViewById(R.id.action_bar_menu).setVisibility(visible ? VISIBLE : GONE);
    }
}
