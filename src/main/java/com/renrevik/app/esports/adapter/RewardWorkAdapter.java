/*
 * Shows the reward task list, one row per RewardWorkInfo, and turns a tap on a row's button into
 * the action that task needs. bindViewHolder derives the progress text, points badge, button
 * label, background and enabled state from taskcode, userNum, finishNum and iscomplete, then
 * routes the click to handleWorkClick. That method checks login first, then opens a screen, posts
 * a JumpEvent and finishes the activity, or calls claimReward. claimReward sends the task code
 * through NetClient using the shared dialog and posts an ExchangeEvent with the reply and row
 * position; the adapter does not change the row itself.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.RewardWorkInfo;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.event.ExchangeEvent;
import com.renrevik.app.esports.event.JumpEvent;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RewardVideoAdManager;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import theme.skin.core.SkinManager;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 激励任务
 */
public class RewardWorkAdapter extends RecyclerAdapter {
    /**
     * Used for the login check, for navigation, and to finish the screen after posting a jump
     * event.
     */
    Activity activity;

    /**
     * One progress dialog is shared by every claim request made from this adapter.
     */
    private BetterDialog dialog;


    public RewardWorkAdapter(Activity c) {
        super(c);
        activity = c;
        dialog = new BetterDialog(c);

    }
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_adapter_rewardinfo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        final RewardWorkInfo workInfo = (RewardWorkInfo) item;



        // The divider is hidden only on the first row, so there is no line above the list.
        viewHolder.mvLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ImageLoader.loadAvatar(context, workInfo.imgUrl, R.drawable.ic_defult_rectangle, viewHolder.mIvIcon);

        // Reset on every bind because a recycled row may still carry the claim background set
        // further down.
        viewHolder.mBtnWork.setBackgroundResource(R.drawable.yellow_half_round_bg);

        // A finishNum above zero means the task tracks progress; otherwise only the name and the
        // done or not-done label are shown.
        if (workInfo.finishNum > 0) {
            String num = "";
            // Task code 6 shows no counter even when it has a target.
            if (workInfo.taskcode != 6) {
                //进度不超过目标次数
                if (workInfo.userNum > workInfo.finishNum) {
                    // Clamps progress before display, so userNum 5 with finishNum 3 shows "3/3".
                    // The clamp writes into the item itself, so later checks, including the click
                    // handler, see the clamped value.
                    workInfo.userNum = workInfo.finishNum;
                }
                num = workInfo.userNum + "/" + workInfo.finishNum;
            }
            viewHolder.mTvContent.setText(workInfo.name + num);
            // Checked in order: completed wins, then under target, and otherwise the target is
            // reached but not yet claimed, which gets the claim style.
            if (workInfo.iscomplete == 1) {
                //0 未完成 1完成

                viewHolder.mBtnWork.setText("已完成");
            } else if (workInfo.userNum < workInfo.finishNum) {
                if (workInfo.taskcode == 8 || workInfo.taskcode == 9) {
                    viewHolder.mBtnWork.setText("去阅读");
                } else {
                    viewHolder.mBtnWork.setText("去"+workInfo.statusInfo);
                }


            } else {
                //达到次数 可以领取
                viewHolder.mBtnWork.setBackgroundResource(R.drawable.receive_half_round_bg);
                viewHolder.mBtnWork.setText("去领取");
            }
        } else {
            viewHolder.mTvContent.setText(workInfo.name);

            // Without a target, the label is statusInfo prefixed with "go" while iscomplete is 0,
            // and with "done" otherwise.
            viewHolder.mBtnWork.setText(workInfo.iscomplete==0?"去"+workInfo.statusInfo:"已"+workInfo.statusInfo);
        }


        viewHolder.mTvAlert.setText(workInfo.summary);
        // The points badge is hidden when the task gives no points or is already completed.
        viewHolder.mTvAtm.setVisibility((workInfo.integral == 0||workInfo.iscomplete==1) ? View.GONE : View.VISIBLE);

        viewHolder.mTvAtm.setText("+" + workInfo.integral);

        // This block overrides the label set above for completed tasks. Codes 8 and 9 stay
        // tappable only while still under target, code 6 stays tappable to reopen points exchange,
        // and every other completed task is disabled.
        if (workInfo.iscomplete == 0) {
            viewHolder.mBtnWork.setEnabled(true);
        } else {
            //当前任务已经完毕

            int taskcode = workInfo.taskcode;
            if (taskcode == 8 || taskcode == 9) {
                if (workInfo.userNum >= workInfo.finishNum) {
                    viewHolder.mBtnWork.setEnabled(false);
                    viewHolder.mBtnWork.setText("已完成");
                } else {
                    viewHolder.mBtnWork.setEnabled(true);
                    viewHolder.mBtnWork.setText(workInfo.statusInfo);
                }
            } else if(taskcode==6){
                viewHolder.mBtnWork.setEnabled(true);
                viewHolder.mBtnWork.setText(workInfo.statusInfo);
            }else {
                viewHolder.mBtnWork.setEnabled(false);
            }

             }

        // The listener is replaced on each bind so that it uses this row's item and the position
        // captured at bind time.
        viewHolder.mBtnWork.setOnClickListener(v -> {
            handleWorkClick(workInfo, position);
        });

        // Skin is applied only when a skin is enabled, so the default look is left untouched
        // otherwise.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(viewHolder.mTvContent);
            SkinManager.getInstance().applySkin(viewHolder.mvLine);
            SkinManager.getInstance().applySkin(viewHolder.mBtnWork);
        }

    }





    private void handleWorkClick(RewardWorkInfo workInfo, int position) {
        // Nothing happens unless Navigator.requireLogin returns true.
        if (!Navigator.requireLogin(activity)) {
            return;
        }
        // Codes 1, 4 and 6 follow one pattern: under target opens the task's screen, and at target
        // with iscomplete 0 claims the reward. Any code not listed below does nothing.
        int taskCode = workInfo.taskcode;



        if (taskCode == 1) {
            if (workInfo.userNum < workInfo.finishNum) {

                EventBus.getDefault().post(new JumpEvent(0));
                activity.finish();

            } else {
                if (workInfo.iscomplete == 0) {
                    //领取奖励
                    claimReward(taskCode, position);
                }

            }
        } else if (taskCode == 4) {
            //输入兑换码
            if (workInfo.userNum < workInfo.finishNum) {

                //跳转输入兑换码页面
                Navigator.openWriteCode(activity);
            } else {
                if (workInfo.iscomplete == 0) {
                    //领取奖励
                    claimReward(taskCode, position);
                }

            }

        } else if (taskCode == 6) {

            if (workInfo.userNum < workInfo.finishNum) {

                //积分兑换
                Navigator.openConvertScore(activity);
            } else {
                // Unlike codes 1 and 4, a completed code 6 task reopens points exchange instead of
                // doing nothing.
                if (workInfo.iscomplete == 0) {
                    //领取奖励
                    claimReward(taskCode, position);
                }else{
                    //积分兑换
                    Navigator.openConvertScore(activity);
                }

            }


        } else if (taskCode == 8) {
            // Claims only on exact equality. This still works when the server reports more
            // progress: userNum 7 with finishNum 5 was clamped to 5 during bind.
            if (workInfo.userNum == workInfo.finishNum&&workInfo.iscomplete==0){
                claimReward(taskCode,position);
            }else{
                //阅读文章 跳转到资讯界面
                EventBus.getDefault().post(new JumpEvent(0));
                activity.finish();

            }


        } else if (taskCode == 9) {
            if (workInfo.userNum == workInfo.finishNum&&workInfo.iscomplete==0){
                claimReward(taskCode,position);
            }else{
                //阅读攻略 跳转到攻略界面
                EventBus.getDefault().post(new JumpEvent(1));
                activity.finish();
            }

        } else if (taskCode == 5) {
            //邀请好友

            Navigator.openInvite(activity);


        } else if (taskCode == 18) {


               // Code 18 always jumps to tab 0 and closes this screen, whatever its progress.
               EventBus.getDefault().post((new JumpEvent(0)));
               activity.finish();




        } else if (taskCode == 21) {
            //广告视频
            RewardVideoAdManager.getInstance().showRewardVideo(activity,workInfo.watchIntegral);
        } else if (taskCode == 23) {
            //热点申请
            Navigator.openHotApply(activity);
        }
    }

    /**
     * The task code is sent as "taskid". The tip is set before the request so the dialog shows it
     * while waiting.
     */
    public void claimReward(int teskcode, final int position) {
        dialog.setTip("正在领取");



        HashMap<String,String> map=new HashMap<>();
        map.put("taskid",teskcode+"");

       // The reply is parsed as NetGsonBean<String>. onData passes the message and the bound
       // position on as an ExchangeEvent, and failure needs no handling here.
       NetClient.getInstance().requestWithDialog(R.string.claimRewardNew, map, new BetterListener<String>() {
           @Override
           public Type getDataType() {
               return new TypeToken<NetGsonBean<String>>(){}.getType();
           }

           @Override
           public void onData(String message) {
               EventBus.getDefault().post(new ExchangeEvent(message,position));
           }

           @Override
           public void onFailure() {

           }
       },dialog);
    }


    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinding class, so the
     * ids and field names here must match that class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mv_line)
        View mvLine;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_alert)
        TextView mTvAlert;
        @BindView(R.id.tv_atm)
        TextView mTvAtm;
        @BindView(R.id.btn_work)
        TextView mBtnWork;

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
