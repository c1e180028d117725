package unnamed;

/**
 * A final class with no members that only implements the channel marker interface.
 */
public final class EmptyBroadcastChannel implements ChannelMarker {
}
