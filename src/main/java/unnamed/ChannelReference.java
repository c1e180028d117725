package unnamed;

/**
 * A channel of elements E.
 */
public interface ChannelReference<E> {
}
