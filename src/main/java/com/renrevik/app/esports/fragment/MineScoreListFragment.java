/*
 * A paged list whose PageConfig supplies the endpoint, the reply type, the adapter, the row
 * spacing and the empty icon. bindData takes each page as GsonObject<ScoreHistoryInfo>, records
 * its hasNextPage flag and passes the rows on together with the text to show for an empty list.
 */
package com.renrevik.app.esports.fragment;

import theme.skin.core.SkinManager;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.MineScoreListAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.ScoreHistoryInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 积分明细: the paged points history under MineScoreActivity's totals, one row per income or
 * expense.
 */
public class MineScoreListFragment extends BaseRecyclerFragment<GsonObject<ScoreHistoryInfo>> {

    public static MineScoreListFragment newInstance() {
        return new MineScoreListFragment();
    }

    @Override
    protected void setupPageConfig() {
        // Returns early when the fragment is not added; otherwise night mode picks page_bg_night
        // and day mode picks page_bg_day.
        if (!isAdded()) return;
        setMainBackground(SkinManager.getInstance().isNightMode() ? R.color.page_bg_night : R.color.page_bg_day);
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {

            @Override
            public Type getDataType() {
                // An anonymous TypeToken subclass keeps the nested generic arguments, so Gson can
                // build the full wrapper type.
                return new TypeToken<NetGsonBean<GsonObject<ScoreHistoryInfo>>>() {
                }.getType();
            }

            // No gap above the first row and none between rows; the overrides below also mark the
            // list size as fixed.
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
                return R.string.api_score_history_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                // Only the page number and size, which the base adds.
                return new HashMap<>();
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new MineScoreListAdapter(getActivity());
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_studyrecord_icon;
            }
        };
        // readSettings runs on the anonymous subclass, so all the overrides above are already in
        // place.
        pageConfig.readSettings();
        return pageConfig;
    }

    @Override
    protected void bindData(GsonObject<ScoreHistoryInfo> data, int pageMode) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (!isAdded()) return;
        // Set before the rows are handed on, from the flag that each page carries.
        setHasNextPage(data.hasNextPage);
        onDataReceived(data, "还没有积分记录哦~");
    }
}
