/*
 * Adds one entry per input to an ImmutableSortedMap.Builder, taking the key and the value from the
 * two stored functions.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class SortedMapEntryAdder implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public SortedMapEntryAdder(Function keyFunction, Function valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }

    /**
     * The builder argument must be an ImmutableSortedMap.Builder, or a ClassCastException is
     * thrown; duplicate keys are rejected by Guava only when build is called.
     */
    @Override
    public final void accept(Object builder, Object input) {
        ((ImmutableSortedMap.Builder) builder).put(keyFunction.apply(input), valueFunction.apply(input));
    }
}
