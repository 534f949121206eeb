/*
 * Game review detail screen built on BaseDetailActivity, where a sliding-up panel sits over a top
 * header and the panel's slide drives both the header's fade and a growing top margin on the
 * detail area. setupViews looks up every view and only then wires the back icons and the panel,
 * because both read the fields it sets. Panel height and parallax are set in a posted runnable
 * once layout has measured the views, and that runnable also hands the inherited scrollView to the
 * panel. bindDetail fills the image, names, browse count and relative creation time before passing
 * the info to the base class.
 */
package com.renrevik.app.esports.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseDetailActivity;
import com.renrevik.app.esports.bean.MationDetailInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.renrevik.app.esports.view2.NestedScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * 游戏评测详情页面
 */

public class EvaluateDetailActivity extends BaseDetailActivity {

    TextView gameNameTitle;
    RelativeLayout headerLayout;
    SlidingUpPanelLayout slidingPanel;
    RelativeLayout panelHeaderLayout;
    RelativeLayout detailLayout;
    ImageView gameImage;
    ImageView backIcon;
    ImageView closeIcon;
    TextView gameNameText;
    TextView createTimeView;
    TextView browseCountView;

    /**
     * Pixel value from CommonUtils.dipToPx(70.0F); it is both the largest top margin
     * applyPanelOffset gives the detail area and the amount subtracted from the header height for
     * the parallax offset.
     */
    int panelOffsetPx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setupViews looks up views with findViewById, so it runs only after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        setTitleBarVisible(false);
        setDividerVisible(false);
        setupViews();
    }

    private void findViews() {
        headerLayout = findViewById(R.id.rl_top_header);
        slidingPanel = findViewById(R.id.rl_sliding_panel);
        panelHeaderLayout = findViewById(R.id.rl_title_header);
        detailLayout = findViewById(R.id.rl_web_layout);
        gameImage = findViewById(R.id.game_img);
        backIcon = findViewById(R.id.iv_back_icon);
        closeIcon = findViewById(R.id.iv_close_icon);
        gameNameText = findViewById(R.id.tv_game_name);
        gameNameTitle = findViewById(R.id.header_game_name);
        createTimeView = findViewById(R.id.tv_mation_time);
        // Searched inside the panel header only, so this resolves the tv_browse_count within that
        // subtree.
        browseCountView = panelHeaderLayout.findViewById(R.id.tv_browse_count);
        setupBackButtons();
        setupSlidingPanel();
    }

    private void setupBackButtons() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void setupSlidingPanel() {
        panelOffsetPx = CommonUtils.dipToPx(70.0F);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Panel sizes are only known after layout
        slidingPanel.post(new Runnable() {
            @Override
            public void run() {
                // Collapsed height is what remains of the panel below its header, e.g. a 1800 px
                // panel with a 600 px header stays 1200 px tall when collapsed.
                slidingPanel.setPanelHeight(slidingPanel.getHeight() - panelHeaderLayout.getHeight());
                slidingPanel.setParallaxOffset(panelHeaderLayout.getHeight() - panelOffsetPx);
                attachScrollableView();
            }
        });
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The library reports 0 when collapsed and 1 when expanded, so the header is
                // invisible collapsed and opaque expanded.
                headerLayout.setAlpha(slideOffset);
                applyPanelOffset(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });
    }

    private void applyPanelOffset(float slideOffset){
        // Recomputed if still zero, since a zero value would pin the margin at 0 for every offset.
        if (panelOffsetPx == 0) {
            panelOffsetPx = CommonUtils.dipToPx(70.0F);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailLayout.getLayoutParams();
        // Margin scales with the slide, e.g. 210 px at offset 0.5 gives 105 px.
        layoutParams.topMargin = (int) (panelOffsetPx * slideOffset);
        detailLayout.setLayoutParams(layoutParams);
    }


    public void attachScrollableView() {
        slidingPanel.setScrollableView(scrollView);
        slidingPanel.setScrollableViewHelper(new NestedScrollableViewHelper());
    }

    private void setupViews() {
        setContentFitsSystemWindows(false);
        findViews();
        setTitleText("游戏评测");
    }

    @Override
    public void bindDetail(MationDetailInfo detailInfo) {
        // Own header views are filled first, then the info goes on to the base class.
        bindData(detailInfo);
        super.bindDetail(detailInfo);
    }

    private void bindData(MationDetailInfo detailInfo) {
        // Clears any margins on the inherited loading view so it sits with no offset.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmptyLoading.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mEmptyLoading.setLayoutParams(layoutParams);
        StatusBarUtils.setStatusBar(this);
        setTitleBarVisible(false);
        setDividerVisible(false);
        ImageLoader.loadAvatar(this, detailInfo.gameImg, R.drawable.default_head, gameImage);
        gameNameText.setText(detailInfo.gameName);
        gameNameTitle.setText(detailInfo.gameName);
        browseCountView.setText(detailInfo.browseNum);
        createTimeView.setText(CommonUtils.formatDateRelativeShort(detailInfo.createTime));
    }

    @Override
    protected int getDetailType() {
        return 2;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
