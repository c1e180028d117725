/*
 * Stand-in for the ad SDK's debug tool list adapter (com.xm.ark): its row holder.
 */
package com.xm.ark.debugtools.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DebugToolPageAdapter {
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
