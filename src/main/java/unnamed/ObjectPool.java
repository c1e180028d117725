package unnamed;

import java.util.ArrayDeque;

/**
 * Hands out pooled objects, made by its Factory when none is free.
 */
public class ObjectPool {
    public interface Factory {
        Object create();
    }

    private final Factory factory;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public ObjectPool(Factory factory) {
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object pooled = free.poll();
        return pooled != null ? pooled : factory.create();
    }

    public synchronized void release(Object object) {
        free.push(object);
    }
}
