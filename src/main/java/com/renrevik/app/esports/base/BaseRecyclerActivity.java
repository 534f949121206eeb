/*
 * Runs a paged list screen. onCreate sets the layout, binds the views and calls setupAndReload,
 * which lets the subclass prepare, builds a PageConfig, installs the adapter, row gaps and pull
 * listener, then requests page 1. requestPage sends pageConfig's parameters plus pageNo and hands
 * the parsed result to the subclass's bindData, while updateList merges rows into dataList and the
 * adapter. currentPage, refreshMode and dataList are shared by the pull listener, the request
 * callbacks and the list update. An empty dataList is what lets the empty view show its loading,
 * error or empty states.
 */
package com.renrevik.app.esports.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.view2.LinearLayoutManagerWrapper;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.PageConfig;
import com.scwang.smartrefresh.RowGapDecoration;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 所有使用RecyclerView的Activity基于此类实现
 *
 * @param <T> http请求返回结果最内部的 待显示的对象
 */
public abstract class BaseRecyclerActivity<T> extends AppBaseActivity {

    public RecyclerView mRecycler;

    protected LoadingEmptyView mEmptyView;

    public BetterRefreshLayout refreshLayout;

    protected LinearLayout vipBaseLlMeng;

    LinearLayout mHeadLayout;

    LinearLayout mBottomLayout;

    RelativeLayout rl_mainLayout;


    protected PageConfig pageConfig;

    /**
     * Raw list of every row loaded so far across pages. setupRecycler creates a new one, and it is
     * cleared when page 1 arrives.
     */
    protected ArrayList dataList;

    /**
     * Page number sent as pageNo, starting at 1. Load-more raises it, refresh and reload reset it
     * to 1, and a failed load-more lowers it again, so on page 3 a failed pull-up leaves it at 3.
     */
    protected int currentPage = 1;

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * updateList passes the negation of this to setNoMoreData, so it must be set through
     * setHasNextPage before updateList runs for that page.
     */
    public boolean hasNextPage = true;

    //提供刷新模式标记
    protected int refreshMode;


    /**
     * The layout must be set before ButterKnife.bind, because binding looks views up in it.
     * setupAndReload runs last because it uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListLayout();
        ButterKnife.bind(this);

        setupAndReload();
    }


    //不重新走Activity的生命周期，重新执行onCreate中的初始化和数据请求
    public void setupAndReload() {
        // Order matters. The subclass hook runs first, then pageConfig is rebuilt. setupRecycler
        // reads pageConfig, and reload needs the adapter and refresh listener it installs.
        setupScreen();
        pageConfig = createPageConfig();
        setupRecycler();
        reload();
    }

    /**
     * Replaces whatever the header holds with this one view and makes the header visible, so a
     * second call swaps the view rather than stacking it.
     */
    public void setTopContentView(View view) {
        mHeadLayout.setVisibility(View.VISIBLE);
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(view);
    }

    public void setBottomContentView(View view) {
        mBottomLayout.setVisibility(View.VISIBLE);
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    protected void setListLayout() {
        setContentView(R.layout.layout_base_recycler);
    }


    /**
     * Sets mode 0 so finishRefresh closes the refresh indicator. The loading state shows only when
     * no rows are on screen, so a reload over existing rows keeps them until the response arrives.
     */
    public void reload() {

        refreshMode = 0;
        currentPage = 1;
        if (dataList == null || dataList.size() == 0) {
            mEmptyView.showLoading("正在获取数据");
        }
        requestPage(currentPage);
    }


    public void onDataReceived(GsonObject data, String message) {
        updateList(data.list, message);
    }


    /**
     * Page 1 replaces the rows and later pages append, so 10 rows plus a page of 10 gives 20. The
     * same dataList instance goes to the adapter each time. An empty result on page 1 shows the
     * message with pageConfig.emptyIcon. addAll needs a non-null list.
     */
    public void updateList(List list, String message) {
        if (currentPage == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        pageConfig.adapter.setData(dataList);
        refreshLayout.setNoMoreData(!hasNextPage);
        if (dataList != null && dataList.size() == 0) {
            mEmptyView.showEmptyWithIcon(message, pageConfig.emptyIcon);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The error state replaces the content only when no rows are shown, so a failed later page
     * keeps the rows already loaded. Its button calls reload.
     */
    public void showError(String err, String msg) {
        if (dataList == null || dataList.size() == 0) {
            mEmptyView.showEmpty("数据解析异常", "重新加载", pageConfig.emptyIcon, new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    reload();
                }
            });
        }

    }

    public void setHasNextPage(boolean hasNext) {
        this.hasNextPage = hasNext;
    }


    public void showLoadFailed() {
        if (dataList == null || dataList.size() == 0) {
            mEmptyView.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    reload();
                }
            });
        }
    }

    /**
     * Mode 0 closes the pull-down header and mode 1 closes the load-more footer. The mode must
     * match the gesture that started the request, or that indicator stays open.
     */
    public void finishRefresh() {
        if (refreshMode == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void setupRecycler() {
        // A fresh list on each setupAndReload means reload sees no rows and shows the loading
        // state again.
        dataList = new ArrayList();
        setupRecyclerLayout();
        mRecycler.setAdapter(pageConfig.adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The mode is set before the page advances so the failure callbacks know to step
                // currentPage back.
                refreshMode = 1;
                currentPage++;
                requestPage(currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshMode = 0;
                currentPage = 1;
                requestPage(currentPage);
            }
        });
    }


    /**
     * Any decoration from an earlier call is removed first, so repeated setupAndReload calls don't
     * stack row gaps.
     */
    protected void setupRecyclerLayout() {
        mRecycler.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mRecycler.setHasFixedSize(pageConfig.fixedSize);
        if (itemDecoration != null) {
            mRecycler.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RowGapDecoration(pageConfig.rowGap, pageConfig.gapBeforeFirst);
        mRecycler.addItemDecoration(itemDecoration);
    }

    /**
     * Any earlier request is cancelled before the new one is issued. If pageConfig.getParams() returns
     * null, nothing is sent and finishRefresh is not reached.
     */
    public void requestPage(int page) {
        if (request != null) {
            request.cancel();
        }
        this.currentPage = page;
        HashMap<String, String> params = pageConfig.getParams();
        if (params == null)
            return;

        // pageNo is added as a decimal string to the map that getParams returned.
        params.put("pageNo", "" + currentPage);
        request = NetClient.Companion.getInstance().requestNoDialog(pageConfig.pathResId, params, new BetterListener<T>() {
            @Override
            public Type getDataType() {
                return pageConfig.getDataType();
            }

            @Override
            public void onData(T data) {
                // bindData receives the refresh mode that is current when the response arrives, so
                // the subclass can tell a refresh from a load-more.
                bindData(data,refreshMode);
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // A failed load-more steps currentPage back, so page 4 failing returns it to 3 and
                // the next pull-up asks for 4 again.
                if (refreshMode == 1) {
                    currentPage--;
                }
                showLoadFailed();
            }

            @Override
            public void onError(String err, String msg) {
                if (refreshMode == 1) {
                    currentPage--;
                }
                showError(err, msg);
            }
        });

    }


    /**
     * Called at the start of every setupAndReload, before pageConfig is replaced.
     */
    protected abstract void setupScreen();


    /**
     * Its result is used at once by setupRecycler and must not be null.
     */
    protected abstract PageConfig createPageConfig();


    /*
        子类将http回来的数据绑定到对应的adapter上,
     */
    protected abstract void bindData(T data,int pageMode);


}
