/*
 * Shows a hot-apps screen with three lists: a horizontal top list and a horizontal center list,
 * both filled from one request, and a vertical bottom list loaded page by page. Pull-to-refresh
 * reloads both requests and resets paging to page 1; load-more asks for the next bottom page.
 * loadMode records which gesture started the load, so finishRefreshing ends the matching
 * indicator. sourceType comes from the arguments, picks one of two header styles and is passed to
 * all three adapters. Login events and UpdateViewEvent type 10 trigger a fresh auto-refresh while
 * the fragment is attached.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.ApplyBottomAdapter;
import com.renrevik.app.esports.adapter.ApplyCenterAdapter;
import com.renrevik.app.esports.adapter.ApplyTopAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.ApplyInfo;
import com.renrevik.app.esports.bean.ApplyListInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.dialog.MessageDialog2;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotApplyFragment extends AppBaseFragment {
    RecyclerView topRecyclerView;
    RecyclerView centerRecyclerView;
    RecyclerView bottomRecyclerView;
    TextView mAppTitle;
    BetterRefreshLayout refreshLayout;
    RelativeLayout mLvRight;
    LinearLayout layoutSearch;
    TextView mTvSearchTitle;
    ImageView mIvRightBottom;
    RelativeLayout rlBaseContent;
    RelativeLayout rlSearchHead;
    RelativeLayout rlBaseHead;
    View lineView;
    ImageView ivIconLeft;
    ImageView ivIconRight;

    TextView mTvCenterTitle;
    TextView mTvBottomTitle;
    //加载布局
    public LoadingEmptyView mEmptyView;
    ApplyTopAdapter topAdapter;
    ApplyCenterAdapter centerAdapter;
    ApplyBottomAdapter bottomAdapter;
    ImageView ivHead;


    //加载类型，0刷新，1加载更多
    private int loadMode;
    //分页相关参数
    private int pageIndex = 1;
    /**
     * Starts false, is set true by reloadData, then takes each page's hasNextPage. While it is
     * false, loadNextPage requests nothing.
     */
    private boolean hasMore = false;
    //应用来源
    int sourceType;

    /**
     * Stores the source under "source", the key onCreate reads. Without arguments sourceType stays
     * 0, which takes the search-header branch of applyHeaderStyle.
     */
    public static HotApplyFragment newInstance(int source) {
        HotApplyFragment vipFragment = new HotApplyFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceType = getArguments().getInt("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.activity_apply_hot, container, false);
        // Creates the view binding that fills every view field and wires the back button, so the
        // fields are usable only after this line and before unbind.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before autoRefresh: the refresh listener set in initViews is what turns the
        // auto-refresh into reloadData.
        initViews();
        //刷新数据
        autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) return;
        // The adapters are created in onActivityCreated, which comes before onResume, so each
        // visible return redraws the existing rows.
        topAdapter.notifyDataSetChanged();
        centerAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isAdded()) return;
    }

    private void initViews() {
        mAppTitle.setText("热门应用");
        applyHeaderStyle();
        initTopAdapter();
        initCenterAdapter();
        initBottomAdapter();
        setupRefreshListener();
    }

    @Override
    public void onPrepared() {
        if (!isAdded()) return;
        AuthStatusUtils.loadHeadImage(getActivity(), ivHead);
    }


    /**
     * 对顶部进行布局
     */
    private void applyHeaderStyle() {
        // Source 1 shows the base header with a background image and side icons. Any other value
        // shows the search header with a white background, the head image and the guide and search
        // click handlers.
        if (sourceType == 1) {
            rlBaseContent.setBackgroundResource(R.drawable.ic_app_qdd);
            ivIconLeft.setVisibility(View.VISIBLE);
            ivIconRight.setVisibility(View.VISIBLE);
            rlSearchHead.setVisibility(View.GONE);
            rlBaseHead.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            AuthStatusUtils.loadHeadImage(getActivity(), ivHead);
            AuthStatusUtils.updateStatusIcon(mIvRightBottom);

            rlBaseContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_ffffff));
            ivIconLeft.setVisibility(View.GONE);
            ivIconRight.setVisibility(View.GONE);
            rlSearchHead.setVisibility(View.VISIBLE);
            rlBaseHead.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);

            mLvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openWeb(
                            getActivity(),
                            "新手指引",
                            CommonUtils.buildUrl("https://oss.example/h5/exchange.html"));
                }
            });
            // With no title the search text is cleared to "" rather than left with its layout
            // default.
            if (!TextUtils.isEmpty(BaseApplication.getTitle())) {
                mTvSearchTitle.setText(BaseApplication.getTitle());
            } else {
                mTvSearchTitle.setText("");
            }
            layoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openSearch(
                            getActivity());
                }
            });
        }
    }


    /**
     * Called through the view binding for R.id.relay_back; any other id does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relay_back) {
            getActivity().finish();
        }
    }


    private void setupRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Set before the request starts, so finishRefreshing in onFinish ends the
                // load-more indicator.
                loadMode = 1;
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before the reload, so both requests end the refresh indicator when they
                // finish.
                loadMode = 0;
                reloadData();
            }
        });
    }

    /**
     * 结束刷新
     */
    public void finishRefreshing() {
        // loadMode 0 calls finishRefresh(); any other value calls finishLoadMore(). Both requests
        // call this from onFinish.
        if (loadMode == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        //热门应用
        loadHotApps();
        //重置分页参数
        hasMore = true;
        // Reset before loadApplyList, which reads pageIndex when it builds its parameters, so a
        // refresh always asks for page 1.
        pageIndex = 1;
        //应用列表
        loadApplyList();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initTopAdapter() {
        topAdapter = new ApplyTopAdapter(getActivity(), sourceType);
        topRecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupHorizontal(topRecyclerView, 0, false, true, topAdapter);
    }

    private void initCenterAdapter() {
        centerAdapter = new ApplyCenterAdapter(getActivity(), sourceType);
        centerRecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupHorizontal(centerRecyclerView, 0, false, true, centerAdapter);
    }

    private void initBottomAdapter() {
        bottomAdapter = new ApplyBottomAdapter(getActivity(), sourceType);
        bottomRecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(bottomRecyclerView, 0, false, true, bottomAdapter);
    }

    /**
     * 加载热门应用
     */
    private void loadHotApps() {
        // Sent with no parameters. Unlike the list request, this one goes through
        // requestWithDialog.
        HashMap<String, String> paramsAdver = new HashMap<>();
        NetClient.Companion.getInstance().requestWithDialog(R.string.app_list_type, paramsAdver, new BetterListener<ApplyListInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<ApplyListInfo>>() {
                }.getType();
            }

            @Override
            public void onFinish() {
                finishRefreshing();
            }

            @Override
            public void onData(ApplyListInfo responseObj) {
                showHotData(responseObj);
            }
        },null);
    }

    /**
     * 应用列表
     */
    private void loadApplyList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleType", "3");
        // pageIndex is read now, so the page number is fixed when the request is built. Each page
        // holds 20 items.
        map.put("pageNo", pageIndex + "");
        map.put("pageSize", "20");
        NetClient.Companion.getInstance().requestNoDialog(R.string.app_info_list_type, map, new BetterListener<GsonObject<ApplyInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<ApplyInfo>>>(){
                }.getType();
            }

            // Belongs to this one listener instance, so each page request tracks only its own
            // response.
            private boolean received;

            @Override
            public void onData(GsonObject<ApplyInfo> info) {
                received = true;
                showApplyList(info);
            }

            @Override
            public void onFinish() {
                // Rolls back a page that never arrived. For example, loadNextPage moves 2 to 3; if
                // page 3 returns no data, pageIndex goes back to 2 and the next load-more asks for
                // 3 again. Page 1 is never decremented.
                if (!received && pageIndex > 1) {
                    pageIndex--;
                }
                finishRefreshing();
                // The empty view is hidden after every list request ends, whether or not data came
                // back.
                mEmptyView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求下一页数据
     */
    private void loadNextPage() {
        // With no further page, load-more sends no request and pageIndex is left unchanged.
        if (!hasMore) return;
        pageIndex++;
        loadApplyList();
    }

    /**
     * 展示热门应用
     */
    private void showHotData(ApplyListInfo responseObj) {
        // A null response leaves both adapters as they were; finishRefreshing still runs from
        // onFinish.
        if (responseObj == null) {
            return;
        }
        List<ApplyInfo> centerList = responseObj.dailyPlayList;
        // The center title is only made visible here, never hidden again, so an empty later
        // response leaves it showing.
        if (centerList != null && centerList.size() > 0) {
            mTvCenterTitle.setVisibility(View.VISIBLE);
        }
        topAdapter.setData(responseObj.hotList);
        centerAdapter.setData(responseObj.dailyPlayList);
    }

    /**
     * 展示应用列表
     */
    private void showApplyList(GsonObject<ApplyInfo> info) {
        List<ApplyInfo> bottomList = info.list;
        if (bottomList != null && bottomList.size() > 0) {
            // As with the center title, the bottom title is only switched on.
            mTvBottomTitle.setVisibility(View.VISIBLE);
        }
        hasMore = info.hasNextPage;
        // setNoMoreData() receives true when no further page exists.
        refreshLayout.setNoMoreData(!hasMore);
        // Page 1 goes through setData(); later pages go through addData() on the existing bottom
        // adapter.
        if (pageIndex == 1) {
            bottomAdapter.setData(info.list);
        } else {
            bottomAdapter.addData(info.list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateViewEvent event) {
        // Only type 10 is handled: it reloads the screen and then offers the points message.
        if (event.type == 10) {
            autoRefresh();
            showIntegralDialog(event.integral);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo info) {
        autoRefresh();
    }

    /**
     * 显示积分数量
     */
    private void showIntegralDialog(int integral) {
        // Zero or negative points show no dialog.
        if (integral <= 0) {
            return;
        }
        String str = "恭喜获得" + integral + "积分";
        // The listener overrides only call super, so the dialog adds no behavior of its own on
        // open or reset.
        new MessageDialog2(getActivity(), str, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole attach period, so both subscribers fire even while the fragment
        // is not resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
