/*
 * Declares paging-list callbacks for load-more results and the empty state.
 */
package com.mbstore.ixmerex.baselib.base;

/**
 * 分页列表界面
 */
public interface IListView {
    void loadMoreComplete();

    void loadMoreEnd();

    void loadMoreFail();

    void noData(boolean isNoData);
}
