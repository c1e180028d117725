package unnamed;

/**
 * A channel or a flow of a channel.
 */
public interface ChannelMarker {
}
