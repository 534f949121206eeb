/*
 * Lists new-hand tasks and lets the user claim each task's reward. bindViewHolder picks the
 * button's label and look from the task's progress and completion. A click goes through
 * claimIfReady to claimReward, which sends the task code with a progress dialog, marks the task
 * complete on success and refreshes the list. It then builds a reward dialog whose dismissal
 * removes the row. The BetterDialog is created once and reused for every claim.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.RewardWorkInfo;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.MessageDialog2;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

//新手任务列表
public class NewHandAdapter extends RecyclerAdapter {

    private BetterDialog dialog;

    public NewHandAdapter(Context context) {
        super(context);
        dialog = new BetterDialog(context);

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_new_hand;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object viewHolder, Object object, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final RewardWorkInfo workInfo = (RewardWorkInfo) object;
        ImageLoader.loadAvatar(context, workInfo.imgUrl, R.drawable.icon_placeholder, holder.mIvIcon);
        holder.mTvContent.setText(workInfo.name);
        holder.mTvAlert.setText(workInfo.summary);
        // The enabled state and background are reset first because the holder may be recycled from
        // a completed row.
        holder.mBtnWork.setEnabled(true);
        int userNum = workInfo.userNum;
        int finishNum = workInfo.finishNum;
        // Progress is capped at the goal and written back into the item. For example, userNum 5
        // with finishNum 3 becomes 3, which then reads as ready to claim.
        if (userNum > finishNum) {
            workInfo.userNum = finishNum;

        }
        holder.mBtnWork.setBackgroundResource(R.drawable.bottom_blue_shape_2);
        // Completed tasks are disabled and unfinished ones show their point value. Tasks that
        // reached the goal but are unclaimed show the claim label with the highlighted background.
        if (workInfo.iscomplete == 1) {
            holder.mBtnWork.setEnabled(false);
            holder.mBtnWork.setText("已完成");
        } else if (workInfo.userNum < workInfo.finishNum) {
            holder.mBtnWork.setText(workInfo.integral + "积分");
        } else {
            holder.mBtnWork.setText("待领取");
            holder.mBtnWork.setBackgroundResource(R.drawable.bottom_blue_shape);
        }
        holder.mBtnWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                claimIfReady(workInfo, position);
            }
        });
    }

    private void claimIfReady(RewardWorkInfo item, int position) {
        // Clicks on unfinished or already-claimed tasks are ignored.
        if (item.userNum >= item.finishNum && item.iscomplete == 0) {
            claimReward(item, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContent;
        TextView mTvAlert;
        TextView mBtnWork;
        ImageView mIvIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes a task and keeps the positions of the remaining rows consistent.
     */
    @Override
    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
        // Rows behind the gap are rebound so their click listeners get the new positions. With 5
        // items and index 1, this refreshes positions 1 to 3. Removing the last row skips the
        // refresh.
        if (index != items.size()) {
            notifyItemRangeChanged(index, items.size() - index);
        }
    }

    /**
     * 领取奖励
     */
    public void claimReward(final RewardWorkInfo workInfo, final int position) {
        dialog.setTip("正在领取");
        HashMap<String, String> map = new HashMap<>();
        // The task code is sent as a string under the key taskid.
        map.put("taskid", workInfo.taskcode + "");
        NetClient.getInstance().requestWithDialog(R.string.api_task_claim, map, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                // Only a successful response sets iscomplete; on failure the item stays as it was.
                workInfo.iscomplete = 1;
                notifyDataSetChanged();
                showRewardDialog(workInfo, position);
            }

            @Override
            public void onFailure() {

            }
        }, dialog);
    }

    private void showRewardDialog(RewardWorkInfo workInfo, final int position) {
        String msg = "恭喜获得" + workInfo.integral + "积分";
        MessageDialog2 dialog2 = new MessageDialog2(context, msg, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();

            }
        });
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Removes the row at the position captured when the task was bound.
                removeItem(position);
            }
        });
    }

}
