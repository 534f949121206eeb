/*
 * Shows reading-task rows built from RewardWorkInfo: task name, a hint text, reward points, a
 * progress bar and an action button. Tapping the button on an unfinished task closes the host
 * activity and posts JumpEvent(0). Tapping it on a finished but unclaimed task sends a claim
 * request through NetClient, with the shared BetterDialog. A successful claim marks the item
 * complete, redraws the list, posts UpdateViewEvent(1) and builds a MessageDialog2 naming the
 * points gained.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.bean.RewardWorkInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.MessageDialog2;
import com.renrevik.app.esports.event.JumpEvent;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ReadWorkAdapter extends RecyclerAdapter {
    /**
     * Kept so a tap on an unfinished task can finish this activity.
     */
    Activity activity;

    public ReadWorkAdapter(Activity act) {
        super(act);
        activity = act;
        // One dialog is created per adapter and reused by every claim request.
        dialog=new BetterDialog(act);
    }
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_read_record_work_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected void bindViewHolder(Object holder, Object data, int position) {
        // The casts throw unless the holder came from createViewHolder(View, int) and the data is a
        // RewardWorkInfo.
        ViewHolder viewHolder=(ViewHolder)holder;
        RewardWorkInfo workInfo=(RewardWorkInfo)data;
        viewHolder.mTvContent.setText(workInfo.name);//任务
        // Recycled holders may still carry the disabled state or claim background of a completed
        // item, so both are reset on every bind before the branches below.
        viewHolder.mBtnWork.setEnabled(true);
        //有脏数据
        if(workInfo.userNum>workInfo.finishNum){
            // The clamp is written back into the shared item, so the branches, the click handler
            // and the progress bar all see the capped value. For example, userNum 700 with
            // finishNum 600 is stored as 600, which selects the ready-to-claim branch and a full
            // bar.
            workInfo.userNum=workInfo.finishNum;
        }
        viewHolder.mBtnWork.setBackgroundResource(R.drawable.selector_work_doing_btn);
        // A completed flag wins regardless of the counts. Otherwise, after the clamp, userNum is
        // either below finishNum (still reading) or equal to it (ready to claim).
        if(workInfo.iscomplete==1){
            viewHolder.mBtnWork.setEnabled(false);
            viewHolder.mBtnWork.setText("已完成");
            viewHolder.mTvAlert.setText("阅读已完成");
        }else if(workInfo.userNum<workInfo.finishNum) {
            // The remaining amount is passed to formatSeconds. For example, finishNum 600 and
            // userNum 420 pass 180.
            String time = CommonUtils.formatSeconds(workInfo.finishNum-workInfo.userNum);
            viewHolder.mTvAlert.setText("再阅读" + time + "可领取奖励");
            viewHolder.mBtnWork.setText("去完成");
        }else {
            viewHolder.mTvAlert.setText("完成阅读，领取奖励");
            viewHolder.mBtnWork.setText("待领取");
            viewHolder.mBtnWork.setBackgroundResource(R.drawable.selector_receive_work_btn);
        }
        // Zero points hides the label, but its text is still set.
        viewHolder.mTvAtm.setVisibility((workInfo.integral==0) ? View.GONE : View.VISIBLE);
        viewHolder.mTvAtm.setText("+"+workInfo.integral);
        // A new listener is attached on each bind and captures this bind's item, so a recycled
        // button always acts on its current row.
        viewHolder.mBtnWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleWorkClick(workInfo);
            }
        });

        // The float cast avoids integer division. For example, 420 / 600f * 100 gives 70. When
        // both values are 0 the result is NaN, which the int cast turns into 0.
        float progress=workInfo.userNum/(float)workInfo.finishNum*100;
        viewHolder.progressBar.setProgress((int)progress);


        // Only the container and the task name are re-skinned; the other row views are left as
        // inflated.
        if(SkinManager.getInstance().isSkinEnabled()){
            SkinManager.getInstance().applySkin(viewHolder.mLlContent);
            SkinManager.getInstance().applySkin(viewHolder.mTvContent);
        }
    }
    /**
     * An unfinished task finishes the activity, then posts a JumpEvent(0). A finished task is
     * claimed only while iscomplete is 0, so a tap on an already claimed task does nothing.
     */
    private void handleWorkClick(RewardWorkInfo workInfo){
        if(workInfo.userNum<workInfo.finishNum){
            activity.finish();
            EventBus.getDefault().post(new JumpEvent(0));
        }else {
            //领取积分
            if(workInfo.iscomplete==0) {
                claimReward(workInfo);
            }
        }
    }
    private BetterDialog dialog;
    /**
     * Sends the task's taskcode under the key "taskid", and passes the shared dialog to
     * requestWithDialog after setting its tip text. The failure callback is empty, so a failed
     * claim leaves the item unchanged and its button still shows the claim state.
     */
    public void claimReward(final RewardWorkInfo workInfo){
        //领取积分
        dialog.setTip("正在领取");
        HashMap<String,String> param =new HashMap<String,String>();
        param.put("taskid",workInfo.taskcode+"");
        NetClient.getInstance().requestWithDialog(R.string.api_task_claim, param, new BetterListener<String>() {
            @Override
            public void onData(String data) {
                // The item is flagged before notifyDataSetChanged, so the rebind takes the
                // completed branch and disables the button.
                workInfo.iscomplete=1;
                notifyDataSetChanged();
                showRewardDialog(workInfo);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public Type getDataType() {
                // Tells the client to read the response as a NetGsonBean wrapping a String
                // payload.
                return new TypeToken<NetGsonBean<String>>(){}.getType();
            }
        },dialog);
    }

    /**
     * Posts UpdateViewEvent(1) before building the dialog, and uses the context inherited from
     * RecyclerAdapter for it.
     */
    private void showRewardDialog(RewardWorkInfo workInfo){
        EventBus.getDefault().post(new UpdateViewEvent(1));
        String msg = "恭喜获得" + workInfo.integral + "积分";
        // The dialog object is not kept, and both listener overrides only defer to
        // DefaultListener.
        new MessageDialog2(context, msg, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout mLlContent;
        TextView mTvContent;
        TextView mTvAlert;
        TextView mTvAtm;
        TextView mBtnWork;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by ButterKnife.bind is discarded, so the view fields stay set
            // for the holder's lifetime.
            ButterKnife.bind(this,itemView);
        }
    }
}
