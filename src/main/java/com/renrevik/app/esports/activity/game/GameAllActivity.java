/*
 * Loads a list of games and shows them in a grid, with loading, empty and error states drawn by a
 * LoadingEmptyView. The type extra chooses both the endpoint and what a tap does. Type 1, the
 * default, requests game_moblie_pc with display=1 and opens a game's screen by name and gid. Any
 * other type requests game_pc with no parameters and navigates by skipType and id. A failed
 * request shows a retry button that simply calls loadGames again.
 */
package com.renrevik.app.esports.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.GameTabGridAdapter;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.callback.GameTabCallback;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GameAllActivity extends AppBaseActivity {
    GridView gridView;
    LoadingEmptyView mEmptyLoading;
    int gameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_game);
        ButterKnife.bind(this);
        gameType = getIntent().getIntExtra("type", 1);
        setTitleText("全部游戏");
        loadGames();
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    /**
     * Each call resets the view to the loading state before issuing a fresh request, which is how
     * the retry path restarts from scratch.
     */
    public void loadGames() {
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        if (gameType == 1) {
            param.put("display", "1");
        }
        request = NetClient.Companion.getInstance().requestNoDialog(gameType == 1 ? R.string.game_moblie_pc : R.string.game_pc,
                param, new BetterListener<List<GameTabInfo>>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<List<GameTabInfo>>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(List<GameTabInfo> data) {
                        super.onData(data);
                        // A null list and an empty list both end in the empty state; only a
                        // non-empty list hides the overlay and fills the grid.
                        if (data == null || data.size() == 0) {
                            mEmptyLoading.showEmptyWithIcon("页面空空如也", R.drawable.empty_bk);
                        } else {
                            mEmptyLoading.setVisibility(View.GONE);
                            setupGridView(data);
                        }
                    }

                    @Override
                    public void onFailure() {
                        mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                            @Override
                            public void onClick() {
                                loadGames();
                            }
                        });
                    }

                    // Unlike onFailure, a server-reported error offers no retry and only hides the
                    // overlay.
                    @Override
                    public void onError(String httpCode, String msg) {
                        mEmptyLoading.setVisibility(View.GONE);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
        });
    }

    /**
     * A new adapter is built for each successful load, and the callback reads gameType at tap time
     * to pick the navigation.
     */
    private void setupGridView(List<GameTabInfo> gameTabList) {
        GameTabCallback mCallBack=new GameTabCallback() {
            @Override
            public void onTabSelected(GameTabInfo tabInfo) {
                if (gameType == 1) {
                    Navigator.openGameMation(GameAllActivity.this, tabInfo.gamename, tabInfo.gid);
                } else {
                    Navigator.openByType(GameAllActivity.this, tabInfo.skipType, tabInfo.id);
                }
            }

        };
        GameTabGridAdapter mMoreServiceAdapter=new GameTabGridAdapter(mCallBack,gameTabList,this);
        gridView.setAdapter(mMoreServiceAdapter);
    }

}
