package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.MineScoreInfo;
import com.renrevik.app.esports.fragment.MineScoreListFragment;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Points screen. It has its own back icon under a transparent status bar in place of the title
 * bar, totals fetched from the server, and a list fragment below.
 */
public class MineScoreActivity extends AppBaseActivity {

    TextView mTvAllScore;
    TextView mTvScore;
    TextView mTvAtm;
    ImageView mScoreIvBack;
    LoadingEmptyView mEmptyLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score);
        setTitleBarVisible(false);
        setDividerVisible(false);
        StatusBarUtils.setTransparent(this);
        ButterKnife.bind(this);
        // setupViews wires the back icon and attaches the list fragment. loadScore then
        // requests the totals.
        setupViews();
        loadScore();
    }

    private void setupViews() {
        mScoreIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addScoreListFragment();
    }

    private void loadScore() {
        requestScoreInfo();
    }

    /**
     * Reached only through the binding's listener on right_button, since this class does not
     * implement View.OnClickListener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_button:
                Navigator.openConvertScore(this);
                break;
        }
    }

    private void requestScoreInfo() {
        HashMap<String, String> params = new HashMap<>();
        NetClient.getInstance().requestWithDialog(R.string.get_score, params, new BetterListener<MineScoreInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MineScoreInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MineScoreInfo data) {
                showScoreInfo(data);
            }
        }, null);
    }

    private void showScoreInfo(MineScoreInfo data) {
        mTvAllScore.setText(data.userIntegral);
        // A plus sign is added only to positive values: 5 shows "+5", 0 shows "0" and -3 shows
        // "-3".
        mTvScore.setText((data.todayIntegral > 0 ? "+" : "") + data.todayIntegral);
        mTvAtm.setText(data.totalIncome);
    }

    /**
     * Looking up the fragment by tag first stops a recreated activity from adding a second copy.
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void addScoreListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        MineScoreListFragment fragment = (MineScoreListFragment) fm.findFragmentByTag("TAB101");
        FragmentTransaction tx = fm.beginTransaction();
        if (fragment == null) {
            fragment = MineScoreListFragment.newInstance();
            tx.add(R.id.mScoreFrgmLayout, fragment, "TAB101");
            tx.commitAllowingStateLoss();
        }
    }

}
