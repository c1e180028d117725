/*
 * Packs the tapped entry and its position into a Pair and passes it to the callback on the
 * caller's thread.
 */
package unnamed;

import android.util.Pair;

import com.blizzard.toolmodularui.bean.ModularInner;

/**
 * Hands a tapped modular entry on.
 */
public final class ModularClicks {
    public static void handleItemClick(ModularInner inner, int position, UnaryCallback<Pair<ModularInner, Integer>> callback) {
        callback.invoke(Pair.create(inner, position));
    }
}
