/*
 * Shows a paged list of video items from the video-list API, requested with isVideoRecommend=1,
 * under an inflated header that holds a head image, a guide link and a search entry.
 * createPageConfig supplies the endpoint, the Gson response type, the request parameters and a
 * MationAdapter. bindData takes each page and hands its list to onListReceived. A child-detach
 * listener on the recycler manages the inline Jzvd player as rows scroll away. The
 * DetailVideoExitEvent subscriber sets skipNextAutoPlay, which changes what that listener does on
 * a detach. The EventBus subscription is live only between onAttach and onDetach.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.bean.RefreshInfo;
import com.renrevik.app.esports.callback.TypedCallback;
import com.renrevik.app.esports.event.DetailVideoExitEvent;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFragment extends BaseRecyclerFragment<GsonObject<MationInfo>> {
    ImageView ivHead;
    /**
     * Binds to the Looper of the thread that constructs the fragment. It is used only to post the
     * delayed reset of skipNextAutoPlay.
     */
    Handler handler = new Handler();
    TextView tvSearch;
    /**
     * Set when a detail screen exits for an item in this list. While set, a detach of the playing
     * row skips Jzvd.goOnPlayOnPause(), and the flag is cleared one second after that detach.
     */
    boolean skipNextAutoPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach. EventBus rejects registering the same subscriber
        // twice, so the pairing must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupPageConfig() {
        // Returns before initHeadView when the fragment is not attached, because the header code
        // dereferences getActivity().
        if (!isAdded()) return;
        initHeadView();
        initAttachListener();
    }

    @Override
    public void requestPage(int pageIndex) {
        super.requestPage(pageIndex);
        // After the base class issues the request, every Jzvd player is released, so a video
        // playing in the old rows stops whenever a page is requested.
        Jzvd.releaseAllVideos();
    }

    /**
     * 列表项移出屏幕时，处理其中正在播放的视频
     */
    private void initAttachListener() {
        // Only the detach callback does any work; attaching rows is ignored.
        mRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {


            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without an R.id.jzvd_std player are ignored.
                Jzvd jzvd = view.findViewById(R.id.jzvd_std);
                if (jzvd != null) {
                    // Only acts when the detached row's player matches the one compared through
                    // Jzvd.CURRENT_JZVD; other rows scrolling off are left alone.
                    if (Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        // Returns early when the current player is full screen.
                        if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN)
                            return;
                        if (!skipNextAutoPlay) {
                            // Hands the current player to Jzvd's pause handling as its row leaves
                            // the screen.
                            Jzvd.goOnPlayOnPause();
                        } else {
                            // Cleared after a 1000 ms delay rather than at once, so every matching
                            // detach within that second also skips Jzvd.goOnPlayOnPause().
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    skipNextAutoPlay = false;
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });
    }

    protected void initHeadView() {
        // Inflated with a null parent, so layout params on the layout's root element are not
        // applied before addHeaderView.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.common_page_recycler_head_id, null);
        RelativeLayout rlTopRight = headView.findViewById(R.id.rl_right);
        ImageView mIvRightBottom = (ImageView) headView.findViewById(R.id.iv_right_bottom);
        //搜索
        ivHead = headView.findViewById(R.id.iv_head);
        tvSearch = headView.findViewById(R.id.tv_video_search_title);

        // Fills the head image once when the header is built; onPrepared loads it again later.
        AuthStatusUtils.loadHeadImage(getActivity(), ivHead);

        LinearLayout llSearch = headView.findViewById(R.id.layout_search);
        rlTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the guide page in a web screen, with the URL passed through
                // CommonUtils.buildUrl first.
                Navigator.openWeb(
                        getActivity(),
                        "新手指引",
                        CommonUtils.buildUrl("https://oss.example/h5/exchange.html"));
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSearch(getActivity());
            }
        });
        AuthStatusUtils.updateStatusIcon(mIvRightBottom);
        updateSearchText();
        // Added only after every header view is looked up and wired, so the header enters the list
        // fully set up.
        addHeaderView(headView);
    }

    @Override
    public void initRecycler() {
        // Uses the adapter from pageConfig, so pageConfig.adapter must already be set when this runs.
        RecyclerSetup.setupList(mRecycler, 0, false, true, pageConfig.adapter);
        // Runs after the list is set up with the adapter, so refresh handling attaches to a ready
        // recycler.
        initRefresh();
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {
            @Override
            public int getEmptyIcon() {
                return R.drawable.ic_search_nor;
            }

            @Override
            public int getPathResId() {
                return R.string.api_video_list;
            }

            @Override
            public Type getDataType() {
                // The type includes the NetGsonBean envelope so the response can be parsed whole;
                // bindData receives only the inner GsonObject<MationInfo>.
                return new TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {
                }.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // Sent with every page request built from this config; it is the only extra
                // parameter.
                params.put("isVideoRecommend", "1");
                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                // Its onUpdate triggers loadNextPage. It reports type 1 to the adapter, which
                // receives it together with the value 10.
                TypedCallback noLlikeListener = new TypedCallback() {
                    @Override
                    public void onUpdate() {
                        loadNextPage();
                    }

                    @Override
                    public int getType() {
                        return 1;
                    }
                };
                return new MationAdapter(getActivity(), 10, noLlikeListener);
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }
        };
        pageConfig.readSettings();
        return pageConfig;
    }

    @Override
    protected void bindData(GsonObject<MationInfo> data, int pageStatu) {
        // Pages that arrive after the fragment has been detached are dropped before any paging
        // state changes.
        if (!isAdded()) return;
        //---------分页相关--------
        setHasNextPage(data.hasNextPage);
        // A RefreshInfo(true) event is posted for every bound page, before the list reaches
        // onListReceived.
        EventBus.getDefault().post(new RefreshInfo(true));
        onListReceived(data.list, "还没有视频哦~");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailVideoExitEvent event) {
        // Linear scan over the loaded items. Only the first item whose id matches is marked; items
        // with an empty id are skipped, and a null event id matches nothing.
        for (int i = 0; i < dataList.size(); i++) {
            // The cast assumes every element of dataList is a MationInfo.
            MationInfo info = (MationInfo) dataList.get(i);
            if (!TextUtils.isEmpty(info.id) && info.id.equals(event.id)) {
                skipNextAutoPlay = true;
                info.isAddVideo = true;
                // Redraws the whole list so the marked row rebinds with isAddVideo set.
                pageConfig.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onPrepared() {
        if (!isAdded()) return;
        // Refreshes the header's head image and search text whenever onPrepared fires.
        AuthStatusUtils.loadHeadImage(getActivity(), ivHead);
        updateSearchText();
    }

    /**
     * 更新关键词
     */
    private void updateSearchText() {
        String title = BaseApplication.getTitle();
        // The tvSearch check covers calls that come before initHeadView has run. An empty title
        // leaves the text already shown in place.
        if (!TextUtils.isEmpty(title) && tvSearch != null) {
            tvSearch.setText(title);
        }
    }
}
