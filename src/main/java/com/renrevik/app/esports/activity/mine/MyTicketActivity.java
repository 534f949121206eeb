/*
 * Shows the tickets the user has redeemed, filtered to one game chosen from a drop-down popup.
 * loadGameFilters fetches the game list. On a non-empty result, onTicketsLoaded splits it into PC
 * and mobile lists, and buildFilterPopup builds the popup, whose category row switches between the
 * two game grids. Each TicketGameInfo holds the Button drawn for it, and that button's selected
 * flag is the only record of the chosen game until OK is tapped. applyFilter then reads that flag,
 * closes the popup and shows or retargets a single TicketListFragment.
 */
package com.renrevik.app.esports.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.TicketGameInfo;
import com.renrevik.app.esports.callback.TicketCallback;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.fragment.TicketListFragment;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.FlowLayout;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTicketActivity extends AppBaseActivity {
    @BindView(R.id.ll_check_game)
    LinearLayout llCheckGame;
    @BindView(R.id.tv_check_game)
    TextView tvCheckGame;
    @BindView(R.id.empty_loading)
    LoadingEmptyView mEmptyLoading;
    /**
     * The category entry (PC or mobile) last picked in the popup. selectGameTab sets it, and
     * applyFilter reads it to decide which game list to search.
     */
    TicketGameInfo selectedGame;
    /**
     * Stays null until the game list has loaded with at least one entry, so showFilterPopup does
     * nothing before then.
     */
    PopupWindow filterPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ticket);
        ButterKnife.bind(this);
        setTitleText("已兑换点券");
        notifyCreated();
        loadGameFilters();
    }

    private void notifyCreated() {
    }

    /**
     * Adds one TicketListFragment under the tag TAB101 on the first call and only changes its game
     * id on later calls, so repeated filtering reuses the same fragment instead of stacking new
     * ones. The selector text then shows the chosen game's name.
     */
    private void showGameFragment(String gameId, String gameName) {
        mEmptyLoading.setVisibility(View.GONE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TicketListFragment ticketFragment = (TicketListFragment) supportFragmentManager.findFragmentByTag("TAB101");
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (ticketFragment == null) {
            ticketFragment = TicketListFragment.newInstance(gameId);
            fragmentTransaction.add(R.id.fl_root, ticketFragment, "TAB101");
            // Allows the commit even if the activity's state has already been saved, at the cost
            // of the transaction possibly being lost when that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            ticketFragment.setGameId(gameId);
        }
        tvCheckGame.setText(gameName);
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    /**
     * Requests the game list without a blocking dialog while the loading view covers the screen. A
     * null or empty list shows the empty state and leaves filterPopup null. A failure shows a
     * retry button that calls this method again.
     */
    public void loadGameFilters() {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        request = NetClient.getInstance().requestNoDialog(R.string.api_game_filters, hashMap, new BetterListener<List<TicketGameInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<TicketGameInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<TicketGameInfo> tabInfos) {
                super.onData(tabInfos);
                if (tabInfos == null || tabInfos.size() == 0) {
                    mEmptyLoading.showEmptyWithIcon("暂无已兑换点券", R.mipmap.img_empty);
                    return;
                } else {
                    mEmptyLoading.setVisibility(View.GONE);
                    onTicketsLoaded(tabInfos);
                }
            }

            @Override
            public void onFailure() {
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadGameFilters();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Reveals the game selector row and sorts games by gametype: 2 goes to the PC list and any
     * other value goes to the mobile list. It is only called with a non-empty list, so at least
     * one of the two lists has an entry.
     */
    private void onTicketsLoaded(final List<TicketGameInfo> data) {
        mEmptyLoading.showEmpty("查看已兑换点劵", "筛选", R.mipmap.img_empty, new LoadingEmptyView.ClickCallback() {
            @Override
            public void onClick() {
                showFilterPopup();
            }
        });
        llCheckGame.setVisibility(View.VISIBLE);

        final List<TicketGameInfo> pcData = new ArrayList<>();
        final List<TicketGameInfo> mobileData = new ArrayList<>();
        for (TicketGameInfo tabInfo : data) {
            if (tabInfo.gametype == 2) { // pc game
                pcData.add(tabInfo);
            } else {
                mobileData.add(tabInfo);
            }
        }
        buildFilterPopup(pcData, mobileData);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_game:
                showFilterPopup();
                break;
        }
    }


    /**
     * Inflates the popup and wires its three grids. The category grid gets one synthetic entry per
     * non-empty list, PC (gametype 2) first and then mobile (gametype 1). Because one list is
     * always non-empty, tabData.get(0) exists and preselects the first category. The game buttons
     * have no-op callbacks because renderTabs already updates their selection. Clear deselects
     * every game in both lists, and OK hands over to applyFilter.
     */
    private void buildFilterPopup(final List<TicketGameInfo> pcData, final List<TicketGameInfo> mobileData) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_filter, null);
        filterPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        FlowLayout flowTab = contentView.findViewById(R.id.flow_tab);
        final FlowLayout flowPc = contentView.findViewById(R.id.flow_pc);
        final FlowLayout flowMobile = contentView.findViewById(R.id.flow_mobile);
        Button btnClear = contentView.findViewById(R.id.btn_clear);
        Button btnOk = contentView.findViewById(R.id.btn_ok);

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(pcData, -1);
                updateSelection(mobileData, -1);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(pcData, mobileData);
            }
        });


        final List<TicketGameInfo> tabData = new ArrayList<>();
        if (pcData != null && pcData.size() > 0) {
            TicketGameInfo tabInfo = new TicketGameInfo();
            tabInfo.gamename = "电脑游戏";
            tabInfo.gametype = 2;
            tabData.add(tabInfo);
        }
        if (mobileData != null && mobileData.size() > 0) {
            TicketGameInfo tabInfo = new TicketGameInfo();
            tabInfo.gamename = "手机游戏";
            tabInfo.gametype = 1;
            tabData.add(tabInfo);
        }
        renderTabs(flowTab, tabData, new TicketCallback() {
            @Override
            public void onTicketSelected(int pos, TicketGameInfo data) {
                selectGameTab(data, flowPc, flowMobile);
            }
        });
        renderTabs(flowPc, pcData, new TicketCallback() {
            @Override
            public void onTicketSelected(int pos, TicketGameInfo data) {
            }
        });
        renderTabs(flowMobile, mobileData, new TicketCallback() {
            @Override
            public void onTicketSelected(int pos, TicketGameInfo data) {
            }
        });

        selectGameTab(tabData.get(0), flowPc, flowMobile);
        // A touch on the popup's root view, outside any button, closes it; returning false leaves
        // the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                filterPopup.dismiss();
                return false;
            }
        });


        // Every dismissal, whether from OK or from a touch, restores the down arrow and gray text.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCheckGameState(false);
            }
        });

        filterPopup.setTouchable(true);
    }

    /**
     * Searches only the list for the current category, so a game left selected in the other
     * category is ignored. Example: with mobile chosen and the third mobile button selected, pos
     * becomes 2, and that game's gid and name go to showGameFragment. If nothing is selected, for
     * instance right after Clear, a toast is shown and the popup stays open.
     */
    private void applyFilter(List<TicketGameInfo> pcData, List<TicketGameInfo> mobileData) {
        int pos = -1;
        List<TicketGameInfo> currData = selectedGame.gametype == 1 ? mobileData : pcData;
        for (TicketGameInfo data : currData) {
            if (data.checkBtn.isSelected()) {
                pos = currData.indexOf(data);
                break;
            }
        }
        if (pos == -1) {
            ToastUtil.show("请选择游戏名称", Toast.LENGTH_SHORT);
        } else {
            filterPopup.dismiss();
            showGameFragment(currData.get(pos).gid, currData.get(pos).gamename);
        }

    }

    /**
     * Marks the category button as selected, records it, and shows only the matching game grid:
     * gametype 1 is mobile and anything else is PC.
     */
    private void selectGameTab(TicketGameInfo info, FlowLayout flowPc, final FlowLayout flowMobile) {
        info.checkBtn.setSelected(true);
        this.selectedGame = info;
        if (info.gametype == 1) {
            flowMobile.setVisibility(View.VISIBLE);
            flowPc.setVisibility(View.GONE);
            // After the next layout pass, replaces the grid's layout height with its measured
            // pixel height, fixing its size at that value.
            flowMobile.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = flowMobile.getLayoutParams();
                    layoutParams.height = flowMobile.getHeight();
                    flowMobile.setLayoutParams(layoutParams);
                }
            });
        } else {
            flowMobile.setVisibility(View.GONE);
            flowPc.setVisibility(View.VISIBLE);
            flowPc.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = flowPc.getLayoutParams();
                    layoutParams.height = flowPc.getHeight();
                    flowPc.setLayoutParams(layoutParams);
                }
            });
        }

    }

    /**
     * Points the selector arrow up and drops the popup just below the selector row.
     */
    private void showFilterPopup() {
        if (filterPopup != null) {
            setCheckGameState(true);
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.showAsDropDown(llCheckGame);
        }
    }

    /**
     * The open state uses the main text color and an up arrow; the closed state uses gray and a
     * down arrow. Bounds must be set because setCompoundDrawables draws with the drawable's own
     * bounds.
     */
    private void setCheckGameState(boolean ischeck) {
        int id;
        int color_id;
        if (ischeck) {
            color_id = R.color.text_main;
            id = R.mipmap.ic_arrow_up;
        } else {
            color_id = R.color.text_gray;
            id = R.mipmap.ic_arrow_down;
        }
        tvCheckGame.setTextColor(ContextCompat.getColor(this, color_id));
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCheckGame.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Replaces the grid's children with one single-line button per entry and stores each button in
     * that entry's checkBtn, which the selection methods rely on. A null or empty list returns
     * before clearing, so the grid keeps what it had. Tapping a button first makes it the only
     * selected one in its list, then passes its index to itemListener.
     */
    @SuppressLint("ResourceType")
    private void renderTabs(final FlowLayout searchFlow, final List<TicketGameInfo> dataList, final TicketCallback itemListener) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        // All buttons share one params object, with 14dp top and right margins; 15dp horizontal
        // and 6dp vertical padding are set per button below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int padding = CommonUtils.dipToPx(15);
        final int margin = CommonUtils.dipToPx(14);
        final int itemHeight = CommonUtils.dipToPx(6);
        layoutParams.setMargins(0, margin, margin, 0);
        if (searchFlow != null) {
            searchFlow.removeAllViews();
        }

        for (int i = 0; i < dataList.size(); i++) {
            final Button itemTab = new Button(this);
            final TicketGameInfo tabInfo = dataList.get(i);
            tabInfo.checkBtn = itemTab;
            itemTab.setPadding(padding, itemHeight, padding, itemHeight);
            itemTab.setText(tabInfo.gamename);
            itemTab.setEllipsize(TextUtils.TruncateAt.END);
            itemTab.setSingleLine();
            itemTab.setBackgroundResource(R.drawable.selector_filter_item);
            itemTab.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_filter_text));
            itemTab.setLayoutParams(layoutParams);
            itemTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Copied to a final local so each click listener captures its own iteration's index.
            final int finalI = i;
            itemTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSelection(dataList, finalI);
                    itemListener.onTicketSelected(finalI, dataList.get(finalI));
                }
            });
            searchFlow.addView(itemTab, layoutParams);
        }
    }


    /**
     * Keeps a single choice: clears every button in the list, then selects only the one at pos. A
     * pos of -1 just clears, and entries without a button are skipped.
     */
    public void updateSelection(List<TicketGameInfo> dataList, int pos) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (TicketGameInfo info : dataList) {
            if (info.checkBtn != null) {
                info.checkBtn.setSelected(false);
            }
        }
        if (pos == -1) {
            return;
        }
        if (dataList.get(pos).checkBtn == null) {
            return;
        }
        dataList.get(pos).checkBtn.setSelected(true);
    }
}
