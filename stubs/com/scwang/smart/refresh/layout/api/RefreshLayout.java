/* Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smart.refresh.layout.api), whose
 * library needs the old support library: only the members the app calls. */
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
