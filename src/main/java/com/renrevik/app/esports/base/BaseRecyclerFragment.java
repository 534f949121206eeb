/*
 * Fragment form of the paged list. onCreateView inflates getLayoutId and binds the views.
 * onActivityCreated runs setupPageConfig, builds the PageConfig, a fresh dataList, the recycler
 * and the pull listener, then reload requests page 1. requestPage adds pageNo and pageSize and
 * passes the result to bindData, and list results reach showData through onDataReceived or
 * onListReceived. Most UI entry points return early when mEmptyView is null or the activity is
 * destroyed, so callbacks that arrive after the views are gone change nothing.
 */
package com.renrevik.app.esports.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.LinearLayoutManagerWrapper;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.RecycleViewDivider;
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
 * 所有使用RecyclerView(异步请求数据)的Fragment基于此类
 *
 * @param <T> http请求返回结果最内部的 待显示的对象
 */
public abstract class BaseRecyclerFragment<T> extends AppBaseFragment {

    public RecyclerView mRecycler;

    public LoadingEmptyView mEmptyView;

    public RelativeLayout rlMainLayout;

    public BetterRefreshLayout refreshLayout;

    LinearLayout mHeadLayout;


    LinearLayout mBottomLayout;

    /**
     * The view inflated in onCreateView, kept for subclasses after binding.
     */
    protected View rootView;

    /**
     * Page number sent as pageNo. A failed page above 1 lowers it only if no newer request has
     * moved it.
     */
    protected int currentPage = 1;

    /**
     * loadNextPage ignores a pull-up while this is false, and showData passes its negation to
     * setNoMoreData.
     */
    public boolean hasNextPage = true;

    protected PageConfig pageConfig;

    /**
     * Page 1 replaces this list with a new instance, and later pages append to it.
     */
    protected ArrayList dataList;

    //提供刷新模式标记
    protected int refreshMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view for the system to attach.
        // The unbinder kept here is what clears the bound fields later.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected abstract void setupPageConfig();

    public void setTopView(View view) {
        mHeadLayout.setVisibility(View.VISIBLE);
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(view);
    }

    public void addHeaderView(View view) {
        setTopView(view);
    }

    /**
     * An overriding layout must still contain every id the view binding requires.
     */
    protected int getLayoutId() {
        return R.layout.layout_base_recycler;
    }

    public void setMainBackground(int colorId) {
        rlMainLayout.setBackgroundResource(colorId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The subclass hook runs before createPageConfig, so anything that createPageConfig reads
        // can be prepared there.
        setupPageConfig();

        pageConfig = createPageConfig();
        dataList = new ArrayList();
        initRecycler();
        reload();
    }


    public void reload() {
        if (mEmptyView == null || CommonUtils.isActivityDestroyed(getActivity()))
            return;
        currentPage = 1;

        if (dataList == null || dataList.size() == 0) {
            mEmptyView.showLoading("正在获取数据");
        }

        requestPage(currentPage);
    }


    /**
     * An empty or null first page drops the rows shown, shows the empty view and returns before
     * the no-more-data flag is updated.
     */
    public void showData(List list, String message, String cornerBtnStr, LoadingEmptyView.ClickCallback cornerBtnClick) {
        // Example: page 1 with no rows empties the adapter and shows the empty view. Page 2 with
        // no rows only updates setNoMoreData and appends nothing, so the rows stay. Page 2 with
        // null returns right after setNoMoreData.
        if (mEmptyView == null || CommonUtils.isActivityDestroyed(getActivity()))
            return;
        //第一页没有数据时显示空页面
        if ((list == null || list.size() == 0) && currentPage == 1) {
            dataList = new ArrayList();
            pageConfig.adapter.setData(dataList);
            mEmptyView.showEmpty(message, cornerBtnStr, pageConfig.emptyIcon, cornerBtnClick);
            return;
        }

        refreshLayout.setNoMoreData(!hasNextPage);

        if (list == null) {
            return;
        }

        // Page 1 builds a new list instead of clearing, so pageConfig.adapter receives a new list
        // reference.
        if (currentPage == 1 || dataList == null) {
            dataList = new ArrayList();
        }

        dataList.addAll(list);
        pageConfig.adapter.setData(dataList);
        if (dataList != null && dataList.size() == 0) {
            mEmptyView.showEmpty(message, cornerBtnStr, pageConfig.emptyIcon, cornerBtnClick);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

    }


    public void setHasNextPage(boolean hasNext) {
        this.hasNextPage = hasNext;
    }

    /**
     * Both overloads go through onListReceived, which calls showData without a corner button, so a
     * subclass can override that one method to intercept every list.
     */
    public void onDataReceived(GsonObject data, String message) {
        onListReceived(data.list, message);
    }

    public void onDataReceived(List list, String message) {
        onListReceived(list, message);
    }

    //将list传递给adapter
    public void onListReceived(List list, String message) {
        showData(list, message, null, null);
    }


    public void showError(String err, String msg) {
        if (mEmptyView == null || CommonUtils.isActivityDestroyed(getActivity()))
            return;
        if (dataList == null || dataList.size() == 0) {
            mEmptyView.showEmpty("数据解析异常", "重新加载", pageConfig.emptyIcon, new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    reload();
                }
            });
        }

    }

    //其他地方更新数据，不会重新请求http
    public void notifyDataChanged() {
        // Redraws from the adapter's current data, so a caller that changed rows in place sees
        // them without a new request.
        pageConfig.adapter.notifyDataSetChanged();
    }

    public void showLoadFailed() {
        if (mEmptyView == null || CommonUtils.isActivityDestroyed(getActivity()))
            return;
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
     * Beyond the shared guard, this also needs the fragment attached and refreshLayout bound. Mode
     * 0 closes the header and mode 1 closes the footer.
     */
    public void finishRefresh() {
        if (mEmptyView == null || CommonUtils.isActivityDestroyed(getActivity()))
            return;
        if (this.isAdded()) {
            if (refreshLayout != null) {
                if (refreshMode == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

        }
    }

    public boolean useDivider() {
        return false;
    }

    /**
     * Sent as pageSize with every request.
     */
    protected int getPageSize() {
        return 10;
    }


    //如果需要用Divider 的话，重写useDivider()
    public void initRecycler() {
        // useDivider chooses between a RecycleViewDivider and the row gap decoration built from
        // pageConfig. The pull listener is installed last, after the adapter is set.
        mRecycler.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        mRecycler.setHasFixedSize(pageConfig.fixedSize);
        if (useDivider()) {
            mRecycler.addItemDecoration(new RecycleViewDivider(getContext()));
        } else {
            mRecycler.addItemDecoration(new RowGapDecoration(pageConfig.rowGap, pageConfig.gapBeforeFirst));
        }
        mRecycler.setAdapter(pageConfig.adapter);
        initRefreshListener();
    }


    /**
     * With no next page this returns before touching refreshMode or currentPage, so no request is
     * made.
     */
    protected void loadNextPage() {
        if (!hasNextPage) {
            return;
        }

        refreshMode = 1;
        currentPage++;
        requestPage(currentPage);
    }


    protected void initRefresh() {
        initRefreshListener();
    }

    protected void initRefreshListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上滑加载
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                refreshMode = 0;
                currentPage = 1;
                requestPage(currentPage);
            }
        });
    }

    public void requestPage(int page) {
        if (request != null) {
            request.cancel();
        }
        this.currentPage = page;
        // pageConfig.getParams() is called twice. The null check and the sent parameters come from
        // separate calls, so it must return a map consistently.
        if (pageConfig == null || pageConfig.getParams() == null)
            return;
        HashMap<String, String> params = pageConfig.getParams();
        // Captured so each callback compares against the page it asked for. If page 3 fails while
        // currentPage is still 3, it drops to 2. If a refresh has since reset it to 1, it stays at
        // 1.
        final int requestedPage = currentPage;
        params.put("pageNo", "" + currentPage);
        // getPageSize sets how many rows each page asks for.
        params.put("pageSize", "" + getPageSize());
        request = NetClient.Companion.getInstance().requestNoDialog(pageConfig.pathResId, params, new BetterListener<T>() {
            @Override
            public Type getDataType() {
                return pageConfig.getDataType();
            }

            @Override
            public void onData(T data) {
                bindData(data,refreshMode);
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }

            @Override
            public void onFailure() {
                if (requestedPage > 1 && currentPage == requestedPage) {
                    currentPage--;
                }
                showLoadFailed();
            }

            @Override
            public void onError(String err, String msg) {
                if (requestedPage > 1 && currentPage == requestedPage) {
                    currentPage--;
                }
                showError(err, msg);
            }
        });

    }


    protected abstract PageConfig createPageConfig();


    /*
        子类将http回来的数据绑定到对应的adapter上,
     */
    protected abstract void bindData(T data,int pageMode);


}
