/*
 * Base class for main-thread dispatchers whose toString gives a readable name. getImmediateName
 * compares this instance with the holder's main dispatcher and with that dispatcher's immediate
 * variant.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MainDispatcherBase extends BaseDispatcher {

    @InternalCoroutinesApi
    @Nullable
    public final String getImmediateName() {
        BaseDispatcher defaultDispatcher = DispatcherConstants.DEFAULT;
        MainDispatcherBase main = MainDispatcherHolder.dispatcher;
        // The name is returned only for the exact registered main instance or its immediate
        // variant; any other instance gets null and falls back to the class name.
        if (this == main) return "Dispatchers.Main";
        MainDispatcherBase immediate = null;
        try {
            // A dispatcher that throws UnsupportedOperationException here is treated as having no
            // immediate variant.
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            
            
        }
        return this == immediate ? "Dispatchers.Main.immediate" : null;
    }

    @NotNull
    public abstract MainDispatcherBase getImmediate();
    @NotNull
    @Override
    public String toString() {
        String immediate = getImmediateName();
        // When there is no known name, the text is the class name plus a hex identity, for example
        // a name followed by "@1a2b".
        return immediate != null ? immediate : getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}
