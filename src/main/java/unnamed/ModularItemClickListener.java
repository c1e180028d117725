/*
 * Forwards taps on list rows to the adapter's item-click callback. Only rows holding a modular
 * item are forwarded, together with their position.
 */
package unnamed;

import android.view.View;

import com.blizzard.toolmodularui.adapter.ModularUiAdapter;
import com.blizzard.toolmodularui.bean.ModularInner;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ModularItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter modularAdapter;

    public ModularItemClickListener(ModularUiAdapter modularAdapter){
        this.modularAdapter = modularAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Null items and items of any other type are ignored silently.
        if (item != null && item instanceof ModularInner) {
            ModularInner inner = (ModularInner) item;
            UnaryCallback itemClickListener = modularAdapter.itemClickListener;
            // The callback is read at click time, so setting it later on the adapter still takes
            // effect.
            if (itemClickListener != null) {
                ModularClicks.handleItemClick(inner, position, itemClickListener);
            }
        }
    }
}
