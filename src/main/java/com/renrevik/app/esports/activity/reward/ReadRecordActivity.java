/*
 * Lists the records returned by the api_task_read_list request in a RecyclerView. onCreate binds
 * views, registers with EventBus, sets up the adapter, then fetches with the loading view shown;
 * the data callback hides that view and hands the list to the adapter. A ReadChangeEvent refetches
 * without showing the loading view. A failed fetch shows a tap-to-retry error that refetches with
 * the loading view.
 */
package com.renrevik.app.esports.activity.reward;

import com.renrevik.app.esports.R;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.ReadWorkAdapter;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.RewardWorkInfo;
import com.renrevik.app.esports.event.ReadChangeEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadRecordActivity extends AppBaseActivity {

    LoadingEmptyView mEmptyLoading;
    RecyclerView recyclerView;

    ReadWorkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_record_view);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; from here until then, each ReadChangeEvent
        // triggers a fetch.
        EventBus.getDefault().register(this);
        setTitleText("阅读时长奖励");
        setDividerVisible(false);

        // setupViews must come first so the adapter exists before any data is delivered to it.
        setupViews();
        fetchRecords(true);
    }

    private void setupViews() {
        setupList();
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    /**
     * isShow decides whether the loading view covers the list while the request runs; the params
     * map is sent empty.
     */
    private void fetchRecords(boolean isShow) {
        HashMap<String, String> params = new HashMap<>();

        if (isShow) showLoading();

        // The returned request is kept in the inherited request field. The dialog argument is
        // null, so progress is shown only through mEmptyLoading.
        request = NetClient.Companion.getInstance().requestWithDialog(
                R.string.api_task_read_list, params,
                new BetterListener<List<RewardWorkInfo>>() {
                    @Override
                    public Type getDataType() {
                        // The TypeToken gives Gson the full generic type
                        // NetGsonBean<List<RewardWorkInfo>>, which erased generics would otherwise
                        // lose.
                        return new TypeToken<NetGsonBean<List<RewardWorkInfo>>>(){}.getType();
                    }

                    @Override
                    public void onData(List<RewardWorkInfo> data) {
                        mEmptyLoading.setVisibility(View.GONE);
                        onRecordsLoaded(data);
                    }

                    @Override
                    public void onFailure() {
                        // A failure shows this error view even on a silent refresh, and its retry
                        // always fetches with the loading view.
                        mEmptyLoading.showNetworkError(getString(R.string.load_failed_tap_retry),
                                new LoadingEmptyView.ClickCallback() {
                                    @Override
                                    public void onClick() {
                                        fetchRecords(true);
                                    }
                                });
                    }
                }, null);
    }

    private void setupList() {
        adapter = new ReadWorkAdapter(this);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, adapter);
    }

    private void onRecordsLoaded(List<RewardWorkInfo> infoList) {
        updateWorkList(infoList);
    }

    private void updateWorkList(List<RewardWorkInfo> infoList) {
        adapter.setData(infoList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReadChangeEvent event) {
        fetchRecords(false);
    }
}
