/*
 * Base for match fragments that records which refresh gesture is active, so finishRefresh ends the
 * matching indicator; subclasses supply loadData, their relation type and their scroll view.
 */
package com.renrevik.app.esports.fragment;

import android.view.View;

import com.renrevik.app.esports.base.AppBaseFragment;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 赛程赛事Fragment基类
 */
public abstract class MatchBaseFragment extends AppBaseFragment {

    //刷新状态：0 下拉刷新，1 上拉加载
    private int refreshState = 0;

    protected void initRefreshListener(BetterRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only records the state here and starts no request; the subclass
                // decides what to load.
                refreshState = 1;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshState = 0;
                loadData();
            }
        });
    }

    protected abstract void loadData();


    protected void finishRefresh(BetterRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // State 0 ends the pull-down indicator and any other value ends the load-more one; a null
        // layout is ignored.
        if (refreshState == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 赛程/赛事
     *
     * @return relationType
     */
    public abstract int getRelationType();

    /**
     * @return 获取scrollview
     */
    public abstract View getScrollView();
}
