// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the registry does not serve; it hands on to the served refresh-layout-kernel 2.0.5 (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/**
 * The 1.x name of the 2.x RefreshLayout (finishRefresh, finishLoadMore, setNoMoreData, setEnableLoadMore, ...).
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
