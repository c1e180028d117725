/*
 * Binds a list of mixed items into item_modular rows, showing a ModularInner's title or else the
 * item's string form, and routes taps through a ModularItemClickListener built around this
 * adapter, which can reach itemClickListener.
 */
package com.blizzard.toolmodularui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blizzard.toolmodularui.bean.ModularInner;
import com.lorvaria.cleaner.R;

import java.util.List;

import unnamed.ModularItemClickListener;
import unnamed.UnaryCallback;

/**
 * A list of modular entries; a tapped entry goes to itemClickListener with its position.
 */
public class ModularUiAdapter extends BaseQuickAdapter<Object> {
    public UnaryCallback itemClickListener;

    public ModularUiAdapter(List<Object> data) {
        super(R.layout.item_modular, data);
        setOnItemClickListener(new ModularItemClickListener(this));
    }

    /**
     * A null item shows as the text "null", because instanceof is false for null and
     * String.valueOf on a null Object gives that text.
     */
    @Override
    protected void convert(View itemView, Object item) {
        ((TextView) itemView.findViewById(R.id.modular_title)).setText(
                item instanceof ModularInner ? ((ModularInner) item).title : String.valueOf(item));
    }
}
