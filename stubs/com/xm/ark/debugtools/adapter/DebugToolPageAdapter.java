/*
 * Stand-in for the ad SDK's debug tool list adapter (com.xm.ark): a row per DebugModel showing its
 * title; a tap on a row goes to the app's DebugItemClickListener.
 */
package com.xm.ark.debugtools.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

import unnamed.DebugItemClickListener;

public class DebugToolPageAdapter extends RecyclerView.Adapter<DebugToolPageAdapter.PageViewHolder> {
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final List<DebugModel> models;

    public DebugToolPageAdapter(List<DebugModel> models) {
        this.models = models;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        DebugModel model = models.get(position);
        ((TextView) holder.itemView).setText(model.title);
        holder.itemView.setOnClickListener(new DebugItemClickListener(model, holder));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
