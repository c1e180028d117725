/*
 * Declares a coroutine scope that is also a send channel, and exposes its underlying send channel.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.channels.SendChannel;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelSource<E> extends CoroutineScope, SendChannel<E> {
      @NotNull
      SendChannel<E> getChannel();
}
