package unnamed;

/**
 * A channel that can be closed or cancelled.
 */
public interface ChannelLifecycle {
}
