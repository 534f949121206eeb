/*
 * Shows one cell per SignDayDataInfo item, using a single layout and holder. bindViewHolder sets
 * each cell's background and labels from the day's status and isPrize flags. It then sets a click
 * that posts a SignEvent to EventBus for today's day with status 0, applies the skin, and sizes
 * the cell to a seventh of the screen width minus padding.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.SignDayDataInfo;
import com.renrevik.app.esports.event.SignEvent;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class RewardGoldAdapter extends RecyclerAdapter {

  public RewardGoldAdapter(Context c) {
    super(c);
  }

  @Override
  protected int getLayoutResId(int viewType) {
    return R.layout.adapter_reward_gold_item;
  }

  @Override protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
    return new ViewHolder(view);
  }

  @Override protected void bindViewHolder(Object holder, Object data, int position) {
    ViewHolder vh = (ViewHolder) holder;
    SignDayDataInfo dayDataInfo = (SignDayDataInfo) data;
    //一：设置显示
    if (dayDataInfo.isPrize) {
      // Prize days show only a background drawable, and their text is cleared. Other days show
      // awardIntegral on a gold background. In both cases status 1 picks the first drawable of the
      // pair.
      vh.tvNum.setBackgroundResource(dayDataInfo.status == 1?R.drawable.reward_top_prize_icon:R.drawable.reward_top_no_prize_icon);
      vh.tvNum.setText("");
    } else {
      vh.tvNum.setText(dayDataInfo.awardIntegral);
      vh.tvNum.setBackgroundResource(dayDataInfo.status == 1?R.drawable.reward_sign_gold:R.drawable.reward_no_sign_gold);
    }
    if(dayDataInfo.status == 1){
      vh.tvDay.setText("已领");
      vh.tvDay.setTextColor(ContextCompat.getColor(context,R.color.text_disabled));
    } else {
      vh.tvDay.setText(dayDataInfo.dayNum + "天");
      vh.tvDay.setTextColor(ContextCompat.getColor(context, R.color.text_enabled));
    }
    // A new listener is set on every bind, replacing the one left from the row this holder showed
    // before. It posts SignEvent(position) only when the day is today and its status is 0, so
    // clicks on other cells do nothing.
    vh.tvNum.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(dayDataInfo.today && dayDataInfo.status == 0) {
          EventBus.getDefault().post(new SignEvent(position));
        }
      }
    });
    //二：皮肤管理
    if(SkinManager.getInstance().isSkinEnabled()){
      SkinManager.getInstance().applySkin(vh.tvDay);
    }
    //三：调整宽度
    setItemWidth(vh);
  }

  private void setItemWidth(ViewHolder vh) {
    // The cast holds only while llContent is the row's root view, whose params come from the
    // RecyclerView.
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) vh.llContent.getLayoutParams();
    final int PADDING = CommonUtils.dipToPx(60);
    // Integer division spreads seven cells over the screen width minus 60 dp. For example, a 1080
    // px screen where 60 dp is 180 px gives (1080 - 180) / 7 = 128 px per cell.
    params.width = (CommonUtils.getScreenWidth() - PADDING)/7;
    vh.llContent.setLayoutParams(params);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    LinearLayout llContent;
    TextView tvNum;
    TextView tvDay;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this,view);
    }
  }
}
