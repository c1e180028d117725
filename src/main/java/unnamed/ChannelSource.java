package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelSource<E> extends ChannelLifecycle, ChannelReference<E> {
      @NotNull
      ChannelReference<E> getChannel();
}
