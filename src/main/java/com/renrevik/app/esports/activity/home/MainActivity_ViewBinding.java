package com.renrevik.app.esports.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeIvLive2 = Utils.findRequiredViewAsType(source, R.id.home_iv_live_2, "field 'homeIvLive2'", ImageView.class);
    target.homeTvLive2 = Utils.findRequiredViewAsType(source, R.id.home_tv_live_2, "field 'homeTvLive2'", TextView.class);
    target.homeRlLive2 = Utils.findRequiredViewAsType(source, R.id.home_rl_live_2, "field 'homeRlLive2'", RelativeLayout.class);
    target.homeIvChapter2 = Utils.findRequiredViewAsType(source, R.id.home_iv_chapter_2, "field 'homeIvChapter2'", ImageView.class);
    target.homeTvChapter2 = Utils.findRequiredViewAsType(source, R.id.home_tv_chapter_2, "field 'homeTvChapter2'", TextView.class);
    target.homeRlChapter2 = Utils.findRequiredViewAsType(source, R.id.home_rl_chapter_2, "field 'homeRlChapter2'", RelativeLayout.class);
    target.homeIvLive = Utils.findRequiredViewAsType(source, R.id.home_iv_live, "field 'homeIvLive'", ImageView.class);
    target.homeTvLive = Utils.findRequiredViewAsType(source, R.id.home_tv_live, "field 'homeTvLive'", TextView.class);
    target.homeRlLive = Utils.findRequiredViewAsType(source, R.id.home_rl_live, "field 'homeRlLive'", RelativeLayout.class);
    target.homeIvMine = Utils.findRequiredViewAsType(source, R.id.home_iv_mine, "field 'homeIvMine'", ImageView.class);
    target.homeTvMine = Utils.findRequiredViewAsType(source, R.id.home_tv_mine, "field 'homeTvMine'", TextView.class);
    target.homeRlMine = Utils.findRequiredViewAsType(source, R.id.home_rl_mine, "field 'homeRlMine'", RelativeLayout.class);
    target.homeIvVideo2 = Utils.findRequiredViewAsType(source, R.id.home_iv_video_2, "field 'homeIvVideo2'", ImageView.class);
    target.homeTvVideo2 = Utils.findRequiredViewAsType(source, R.id.home_tv_video_2, "field 'homeTvVideo2'", TextView.class);
    target.homeRlVideo2 = Utils.findRequiredViewAsType(source, R.id.home_rl_video_2, "field 'homeRlVideo2'", RelativeLayout.class);
    target.mainTvNum = Utils.findRequiredViewAsType(source, R.id.main_tv_num, "field 'mainTvNum'", TextView.class);
    target.mTvPop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'mTvPop'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRlPrize = Utils.findRequiredViewAsType(source, R.id.rl_prize, "field 'mRlPrize'", RelativeLayout.class);
    target.mIvPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'mIvPrize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIvLive2 = null;
    target.homeTvLive2 = null;
    target.homeRlLive2 = null;
    target.homeIvChapter2 = null;
    target.homeTvChapter2 = null;
    target.homeRlChapter2 = null;
    target.homeIvLive = null;
    target.homeTvLive = null;
    target.homeRlLive = null;
    target.homeIvMine = null;
    target.homeTvMine = null;
    target.homeRlMine = null;
    target.homeIvVideo2 = null;
    target.homeTvVideo2 = null;
    target.homeRlVideo2 = null;
    target.mainTvNum = null;
    target.mTvPop = null;
    target.mRlContent = null;
    target.mRlPrize = null;
    target.mIvPrize = null;
  }
}
