/*
 * Shows a full-width drop-down window listing games fetched from the server, and marks the one
 * whose gid equals the gameId given at construction. The constructor inflates and binds the
 * layout, attaches a GameItemAdapter that receives the caller's EmptyListener, and starts a
 * request right away; show() requests again only when the adapter still holds no rows. Results go
 * from the network callback into bindData, which fills the adapter and selects the match. Whenever
 * the window is dismissed, the host Activity's window alpha is set back to 1.
 */
package com.renrevik.app.esports.view2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.GameItemAdapter;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.RecyclerSetup;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AllGamePopWindow extends PopupWindow {
    LinearLayout llGameContent;
    RecyclerView gameRecyler;
    private final Activity context;
    View contentView;
    EmptyListener listener;
    GameItemAdapter adapter;
    String gameId;

    /**
     * gameId may be null or empty; in that case no row is preselected and the loading dialog gets
     * a tip text.
     */
    public AllGamePopWindow(Activity context, EmptyListener miniPopListener, String gameId) {
        super(context);
        this.context = context;
        listener = miniPopListener;
        this.gameId = gameId;
        initView();
        loadData();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_all_game_popup, null);
        // Binding must run before initAdapter and the night-mode skin step, because it fills
        // llGameContent and gameRecyler from the inflated layout.
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //刷新状态
        this.update();
        this.setBackgroundDrawable(new BitmapDrawable());
        // A touch that reaches the content view's own listener dismisses the window; returning
        // false leaves the event unconsumed, so other handlers still see it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                close();
                return false;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applySkin(llGameContent);
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter = new GameItemAdapter(context, listener);
        RecyclerSetup.setupList(gameRecyler, CommonUtils.dipToPx(0f), true, true, adapter);
    }

    /**
     * If the adapter is empty or was never filled, a new request starts before the window is
     * anchored below the given view, so an earlier load that produced no rows is tried again on
     * the next show.
     */
    public void show(View view) {
        if(adapter.getData() == null || adapter.getData().size() == 0){
            loadData();
        }
        showAsDropDown(view);
    }

    public void close() {
        this.dismiss();
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private BetterDialog loadingDialog;

    //加载全部游戏列表
    public void loadData() {
        // The dialog is created once and reused by every later request from this window.
        if (loadingDialog == null) {
            loadingDialog = new BetterDialog(context);
        }
        if (TextUtils.isEmpty(gameId)) {
            loadingDialog.setTip("正在加载数据");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("display", "1");
        // The request asks only for games with display set to 1.
        NetClient.Companion.getInstance().requestWithDialog(R.string.get_all_games, params, new BetterListener<List<GameTabInfo>>() {
            @Override
            public Type getDataType() {
                // The TypeToken gives the network layer the full generic type of the response
                // envelope, which type erasure would otherwise lose.
                return new TypeToken<NetGsonBean<List<GameTabInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<GameTabInfo> data) {
                super.onData(data);
                bindData(data);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }, loadingDialog);
    }


    /**
     * Each row whose gid equals gameId is passed to selectGame in list order; when nothing
     * matches, nothing is selected.
     */
    private void bindData(List<GameTabInfo> data) {
        adapter.setData(data);
        if (!TextUtils.isEmpty(gameId)) {
            for (GameTabInfo tabInfo : data
                    ) {
                if (gameId.equals(tabInfo.gid)) {
                    adapter.selectGame(tabInfo);
                }
            }
        }
    }
}
