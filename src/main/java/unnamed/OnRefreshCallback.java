/*
 * Adapts a swipe-to-refresh gesture to the given refresh action, invoking it on every refresh.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

  public final RefreshAction action;

  @Override
  public final void onRefresh() {
    RefreshAction tmp0 = action;

    tmp0.invoke();
  }

  public OnRefreshCallback(RefreshAction action) { super(); this.action = action; }
}
