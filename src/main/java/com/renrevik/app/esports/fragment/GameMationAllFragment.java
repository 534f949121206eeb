/*
 * Loads a paged list of news items for one game by sending the game id to the api_info_game_all
 * endpoint. Each response passes through bindData, which first lets prepareData reshape the first
 * page and then forwards the list and the server's hasNextPage flag to the base class. For a
 * specific game, meaning an id other than "0", the first page gains a synthetic column entry at
 * the top. When the response also carries an image URL, a banner header is added and its image is
 * loaded into imageView. The adapter's callback asks the base class for the next page.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationGsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback.TypedCallback;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GameMationAllFragment extends BaseRecyclerFragment<MationGsonObject<MationInfo>> {

    private String gameId;
    /**
     * Assigned in createAdapter and read by prepareData, so the adapter must be created before any
     * data is bound.
     */
    MationAdapter mAdapter;
    /**
     * Holds the banner ImageView of the header built in createHeadView; it stays null until a
     * first page with an image URL arrives.
     */
    private ImageView imageView;

    public static GameMationAllFragment newInstance(String gameid) {
        GameMationAllFragment fragment = new GameMationAllFragment();
        Bundle args = new Bundle();
        args.putString("source", gameid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("source");
        }
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    public void initRecycler() {
        // The adapter comes from pageConfig, so createPageConfig must have produced it before this
        // runs; the refresh listener is attached only after the recycler is set up.
        RecyclerSetup.setupList(mRecycler, 0, false, true, pageConfig.adapter);
        initRefreshListener();
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig config = new PageConfig() {

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MationGsonObject<MationInfo>>>() {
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
                return R.string.api_info_game_all;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("gameId", gameId);
                return paramsMap;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                TypedCallback noLikeListener = new TypedCallback() {
                    @Override
                    public void onUpdate() {
                        // The adapter's update callback simply requests the following page.
                        loadNextPage();
                    }

                    @Override
                    public int getType() {
                        return 1;
                    }
                };
                mAdapter = new MationAdapter(getActivity(), 1, noLikeListener);
                return mAdapter;
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.shape_empty_ticket;
            }
        };
        config.readSettings();
        return config;
    }

    @Override
    protected void bindData(MationGsonObject<MationInfo> data, int scrollState) {
        if (!isAdded()) {
            return;
        }
        prepareData(data);
        // prepareData has already run, so the list handed on is never null and, on page 1 of a
        // specific game, already starts with the column entry; data.infos itself must be present.
        setHasNextPage(data.infos.hasNextPage);
        onListReceived(data.infos.list, "还没有资讯哦~");
    }

    /**
     * Mutates the response in place. Example: gameId "12", currentPage 1, 10 items and a non-empty
     * imageUrl give one header (only if none exists yet), a banner image load, and a list of 11
     * with the column entry at index 0. With gameId "0", on page 2 or with an empty page, the list
     * is left as received, apart from null becoming empty.
     */
    public void prepareData(MationGsonObject<MationInfo> data) {
        GsonObject<MationInfo> infos = data.infos;
        if (infos.list == null) {
            // Replacing null with an empty list lets size() below and onListReceived work without
            // a null check.
            infos.list = new ArrayList<>();
        }
        // On the first page of a specific game, add the banner header and the column entry
        if (currentPage == 1 && data.infos.list.size() > 0 && !gameId.equals("0")) {
            // gameId must be non-null for the equals check above. Reloading page 1 arrives here
            // again; only the header creation is guarded by mAdapter.getHeaderCount(), while the
            // image load repeats.
            if (!TextUtils.isEmpty(data.imageUrl)) {
                if (mAdapter.getHeaderCount() == 0) {
                    mAdapter.addHeaderView(createHeadView());
                }
                ImageLoader.loadAvatar(getContext(), data.imageUrl, R.drawable.icon_default_avatar, imageView);
            }
            MationInfo mationInfo = new MationInfo();
            mationInfo.iconTitle = "资讯专栏";
            mationInfo.iconId = R.drawable.icon_fengmian;
            // The entry carries only a title, a local icon and imageType 3; none of its other
            // fields are filled.
            mationInfo.imageType = 3;
            // Inserted at index 0, so it sits above every item from the server.
            data.infos.list.add(0, mationInfo);
        }
    }

    private View createHeadView() {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied;
        // the imageView field is captured here for later image loads.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_mation_img, null);
        imageView = headView.findViewById(R.id.iv_banner);
        return headView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
