/*
 * Base for match pages that pairs subclass content with a paged comment list. onCreateView
 * inflates a shared layout, inserts the view from createHeaderView and binds the fields;
 * onActivityCreated then wires the refresh layout, creates the CommentAdapter, requests page 1 of
 * comments and lets the subclass fill its content. pageNo and hasNextPage are shared by loadMore,
 * refresh and the response handlers, while EventBus events keep listed comments in step with
 * likes, replies and deletions. matchInfo must be set before onActivityCreated, because the
 * adapter and every comment request read its match_id.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.CommentAdapter;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.event.ReportEvent;
import com.renrevik.app.esports.event.ShowCommEditEvent;
import com.renrevik.app.esports.event.UpdateCommEvent;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.util.ToastUtil;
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

/**
 * 赛程/赛事基类
 */
public abstract class MatchBaseDataFragment extends MatchBaseFragment {

    LoadingEmptyView mEmptyLoading;
    BetterRefreshLayout refreshLayout;
    NestedScrollView scrollView;
    RecyclerView mRecycler;
    LoadingEmptyView mEmptyView;
    LinearLayout matchContent;

    CommentAdapter commentAdapter;
    /**
     * pageNo is the page last requested, starting at 1; hasNextPage comes from the latest response
     * and stops loadMore.
     */
    int pageNo = 1;
    boolean hasNextPage = true;

    MatchesInfo matchInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fm_base_match, container, false);
        LinearLayout matchContent = (LinearLayout) mainView.findViewById(R.id.matchContent);
        // Index 1 puts the subclass view after the first child of matchContent; this lookup runs
        // before binding fills the field of the same name.
        matchContent.addView(createHeaderView(), 1);
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with the unregister in onDetach; the three @Subscribe methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReload() {
        showLoading();
        loadData();
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    @Override
    public View getScrollView() {
        return scrollView;
    }

    private void initViews() {
        // Order matters: the adapter must exist before refresh starts the first comment request,
        // whose response fills it.
        initRefresh();
        initCommentList();
        refresh();
        initContent();
    }

    protected void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载更多
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    private void initCommentList() {
        // Reads matchInfo.match_id and the subclass relation type, both passed as strings.
        commentAdapter = new CommentAdapter(getActivity(), 1, "" + matchInfo.match_id, getRelationType() + "");
        mRecycler.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(mRecycler, CommonUtils.dipToPx(0.0F), true, true, commentAdapter);
    }

    public abstract void initContent();

    /**
     * @return 插入内容区的视图
     */
    public abstract View createHeaderView();


    public void loadComments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("infoId", matchInfo.match_id + "");
        map.put("relationType", getRelationType() + "");
        // Pages hold 20 comments; pageNo is read at call time, so callers set it first.
        map.put("pageSize", 20 + "");
        map.put("pageNo", pageNo + "");
        map.put("type", "1");
        NetClient.Companion.getInstance().requestNoDialog(R.string.post_comment_lists, map, new BetterListener<GsonObject<CommentInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<CommentInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(GsonObject<CommentInfo> data) {
                handleComments(data);
            }

            @Override
            public void onFailure() {
                // loadMore has already advanced pageNo, so a failed page is rolled back: a failed
                // page 3 leaves pageNo at 2, and the next load-more asks for 3 again; page 1 is
                // never decremented.
                if (refreshLayout != null) refreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onError(String code, String message) {
                if (refreshLayout != null) refreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo--;
                }
                // Same rollback as onFailure, plus the server message shown as a toast.
                ToastUtil.show(message, 0);
            }
        });
    }

    /**
     * 加载更多评论
     */
    protected void loadMore() {
        //没有下一页
        if (!hasNextPage) {
            return;
        }
        // Incremented before the request because loadComments reads pageNo; the failure handlers
        // undo it.
        pageNo++;
        loadComments();
    }

    /**
     * 列表刷新
     */
    protected void refresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        hasNextPage = true;
        pageNo = 1;
        loadComments();
    }

    private void handleComments(GsonObject<CommentInfo> data) {
        hasNextPage = data.hasNextPage;
        // setNoMoreData tells the refresh layout whether further pages exist; finishLoadMore ends
        // the spinner for first and later pages alike.
        refreshLayout.setNoMoreData(!hasNextPage);
        refreshLayout.finishLoadMore();
        if (pageNo == 1) {
            commentAdapter.setData(data.list);
        } else {
            commentAdapter.addData(data.list);
        }
        // Emptiness is checked on the adapter's merged data, so an empty later page does not show
        // the empty state while earlier comments remain.
        if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0) {
            mEmptyView.showEmpty("还没有人评论", "快去评论吧", R.drawable.empty_community_discuss, new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    EventBus.getDefault().post(new ShowCommEditEvent());
                }
            });
            return;
        }
        mEmptyView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentInfo commentInfo) {

        // Events of type 2 are ignored; any other CommentInfo is applied to the matching listed
        // comment.
        if (commentInfo.type == 2) {
            return;
        }
        //更新是评论，点赞的更新
        updateComment(commentInfo);
    }

    public void updateComment(CommentInfo commentInfo) {
        List<CommentInfo> commList = commentAdapter.getData();
        if (commList == null) {
            return;
        }
        for (int i = 0; i < commList.size(); i++) {
            CommentInfo info = commList.get(i);
            // Only the first comment with an equal id is handled; each branch below returns.
            if (!info.id.equals(commentInfo.id)) {
                continue;
            }
            // A deleted comment is removed from the adapter, and no counters are copied.
            if (commentInfo.isDelete) {
                commentAdapter.removeItem(i);
                return;
            }
            boolean isUpdate = false;
            // The counters are always copied, but the row is redrawn only when one differs:
            // likeNum going from 4 to 5 triggers notifyItemChanged, while an identical event does
            // not.
            if (info.likeNum != commentInfo.likeNum || info.isLike != commentInfo.isLike
                    || info.replyNum != commentInfo.replyNum) {
                isUpdate = true;
            }
            info.likeNum = commentInfo.likeNum;
            info.isLike = commentInfo.isLike;
            info.replyNum = commentInfo.replyNum;
            if (isUpdate) {
                commentAdapter.notifyItemChanged(i);
            }
            return;
        }
    }

    /**
     * 评论区消息或者帖子删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportEvent reportEvent) {

        // Only re-checks the empty state against the adapter's current data; nothing is reloaded.
        if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0) {
            mEmptyView.showEmpty("还没有人评论", "快去评论吧", R.drawable.empty_community_discuss, new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    //编辑评论
                    EventBus.getDefault().post(new ShowCommEditEvent());
                }
            });
            return;
        }
        mEmptyView.setVisibility(View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCommEvent updateCommEvent) {
        // Only events for this page's relation type reload the comments, starting again from page
        // 1.
        if (updateCommEvent.type == getRelationType()) {
            refresh();
        }
    }

}
