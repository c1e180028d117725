package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class SortedMapEntryAdder implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public SortedMapEntryAdder(Function function, Function function2) {
        keyFunction = function;
        valueFunction = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((ImmutableSortedMap.Builder) obj).put(keyFunction.apply(obj2), valueFunction.apply(obj2));
    }
}
