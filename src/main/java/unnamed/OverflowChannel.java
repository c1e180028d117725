package unnamed;

public final class OverflowChannel extends SharedFlowBase implements MutableFlowMarker, ChannelMarker, FusibleMarker {

}
