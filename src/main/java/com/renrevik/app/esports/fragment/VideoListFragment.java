/*
 * Shows a paged list of video items for one game, loaded by the base recycler fragment from the
 * api_video_list endpoint. The game id is stored in the arguments under the key "source", read
 * back in onCreate and sent with every page request along with three fixed parameters. The adapter
 * receives a callback that asks for the next page. Each bound page posts a RefreshInfo event on
 * EventBus before its items are handed to the base list.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.bean.RefreshInfo;
import com.renrevik.app.esports.callback.TypedCallback;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VideoListFragment extends BaseRecyclerFragment<GsonObject<MationInfo>> {

    /**
     * Set in onCreate from the arguments. When the fragment was built without the factory it stays
     * null, and the gameId parameter then holds null.
     */
    private String gameId;

    public static VideoListFragment newInstance(String gameId) {
        VideoListFragment vipFragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("source", gameId);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("source");
        }
    }

    public VideoListFragment() {
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) return;
    }

    @Override
    public void initRecycler() {
        // Reads pageConfig.adapter, so createPageConfig must already have run. The refresh
        // listener is attached only after the list is set up.
        RecyclerSetup.setupList(mRecycler, 0, false, true, pageConfig.adapter);
        initRefreshListener();
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {
            @Override
            public Type getDataType() {
                return new com.google.gson.reflect.TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {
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
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                return R.string.api_video_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // Only gameId changes between requests; the other three values are constants.
                params.put("gameId", gameId);
                params.put("isHot", "0");
                params.put("isVideoRecommend", "0");
                params.put("userId", "");
                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                // onUpdate lets the adapter call loadNextPage itself, and getType always reports 1
                // for this list.
                TypedCallback callback = new TypedCallback() {
                    @Override
                    public void onUpdate() {
                        loadNextPage();
                    }

                    @Override
                    public int getType() {
                        return 1;
                    }
                };
                return new MationAdapter(getActivity(), 10, callback);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_studyrecord_icon;
            }
        };
        pageConfig.readSettings();
        return pageConfig;
    }

    @Override
    protected void bindData(GsonObject<MationInfo> bean , int what) {
        if (!isAdded()) return;
        setHasNextPage(bean.hasNextPage);
        // Posted for every bound page, later pages included, before the list is passed on.
        EventBus.getDefault().post(new RefreshInfo(true));
        // Only bean.list is passed here, while the trends list passes the whole bean. The second
        // argument is the empty-list text.
        onListReceived(bean.list , "还没有视频哦~");
    }

    @Override
    public void onAttach(Context activity) {
        // This fragment does not register with EventBus, so it receives no events; it only posts
        // them.
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
