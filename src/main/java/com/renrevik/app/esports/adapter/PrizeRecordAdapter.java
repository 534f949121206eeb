/*
 * Lists prize records of a single status (unused, in use or expired) and lets the user act on
 * them. bindItem sets each row's margins, image, validity text and title, wires the button to
 * onPrizeClick, and ends with applyStatusStyle, which sets the colours, the button text and the
 * expired mark from prizeStatus. A click either opens CouponDialog for a record that has a code or
 * calls submitPrizeStatus. That call sends a status change request and, on success, posts a
 * PrizeChangeEvent.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.bean.PrizeRecordInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.CouponDialog;
import com.renrevik.app.esports.event.PrizeChangeEvent;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PrizeRecordAdapter extends RecyclerAdapter {
    /**
     * Holds 14 dp converted to pixels. It is used for the left, right and bottom margins of every
     * row and for the top margin of the first row.
     */
    int itemPadding;
    // 1 未使用，2 使用中，3 已失效
    private int prizeStatus;
    /**
     * Created on the first submitPrizeStatus call and reused for every later request.
     */
    private BetterDialog loadingDialog;
    Activity activity;

    /**
     * prizeStatus fixes the mode for the whole list, so one adapter shows and acts on records of a
     * single status.
     */
    public PrizeRecordAdapter(Activity context, int prizeStatus) {
        super(context);
        itemPadding = CommonUtils.dipToPx(14.0f);
        this.activity = context;
        getItemWidth();
        this.prizeStatus = prizeStatus;
    }

    @Override
    protected int getLayoutResId(int viewType) {
      return R.layout.adapter_prize_record_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new PrizeRecordAdapter.ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object object, Object ft, int positon) {
        PrizeRecordAdapter.ViewHolder holder = (PrizeRecordAdapter.ViewHolder)object;
        PrizeRecordInfo ticketInfo = (PrizeRecordInfo)ft;
        bindItem(holder, ticketInfo, positon);
    }

    private void bindItem(PrizeRecordAdapter.ViewHolder holder, PrizeRecordInfo ticketInfo, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.mLlContent.getLayoutParams();
        // Example: with itemPadding p, row 0 gets margins (p, p, p, p) and every later row gets
        // (p, 0, p, p). Rows are therefore spaced by p, with p also above the first row.
        params.setMargins(itemPadding, position == 0 ? itemPadding : 0, itemPadding, itemPadding);

        ImageLoader.loadAvatar(activity, ticketInfo.image, R.drawable.home_mation_defult_icon, holder.ivTicket);
        holder.mTvTime.setText(formatValidity(ticketInfo));
        // couponName is shown when it is non-empty; otherwise the plain name is used.
        holder.tvTitle.setText(TextUtils.isEmpty(ticketInfo.couponName) ? ticketInfo.name : ticketInfo.couponName);
        // 点击
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrizeClick(ticketInfo,position);
            }
        });

        // applyStatusStyle runs later and sets the button's visibility again for statuses 1, 2 and
        // 3. This line therefore decides it only for other status values.
        holder.tvButton.setVisibility(prizeStatus == 2 ? View.GONE:View.VISIBLE);

        if(SkinManager.getInstance().isSkinEnabled()){
            SkinManager.getInstance().applySkin(holder.mLlContent);
        }

        applyStatusStyle(holder);
    }

    private void applyStatusStyle(PrizeRecordAdapter.ViewHolder holder) {
        // Status 1 colours the title according to the skin state and shows the "click to use"
        // button. Status 2 greys the title and shows the "restore" button. Status 3 greys the
        // title, hides the button and shows ivShixiao. Any other value leaves these views as they
        // were.
        switch (prizeStatus) {
            case 1:
                if(SkinManager.getInstance().isSkinEnabled()){
                    holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
                }else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_enabled));
                }
                holder.tvButton.setVisibility(View.VISIBLE);
                holder.ivShixiao.setVisibility(View.GONE);
                holder.tvButton.setText("点击使用");
                break;
            case 2:
                holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled));
                holder.tvButton.setVisibility(View.VISIBLE);
                holder.ivShixiao.setVisibility(View.GONE);
                holder.tvButton.setText("还原");
                break;
            case 3:
                holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled));
                holder.tvButton.setVisibility(View.GONE);
                holder.ivShixiao.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private String formatValidity(PrizeRecordInfo ticketInfo) {
        return CommonUtils.formatDateRangeCompact(ticketInfo.addDate, ticketInfo.expires);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContent;
        ImageView ivTicket;
        ImageView ivShixiao;
        TextView mTvTime;
        TextView tvTitle;
        TextView tvButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private int getItemWidth(){
        int padding = CommonUtils.dipToPx(14.0f);
        int itemWidth = CommonUtils.getScreenWidth() - padding * 4;
        return itemWidth;
    }

    private void onPrizeClick(PrizeRecordInfo prizeInfo, int position) {
        // A non-empty code sends the user to the code dialog. Otherwise the status change is
        // submitted to the server using the record's couponId.
        if (!TextUtils.isEmpty(prizeInfo.code)) {
            showCodeDialog(prizeInfo);
        } else {
            submitPrizeStatus(prizeInfo.couponId,position);
        }
    }

    public void submitPrizeStatus(String recordId,int position) {
        if (loadingDialog == null) {
            loadingDialog = new BetterDialog(activity);
        }
        // The tip reads "using" when prizeStatus is 1 and "cancelling" for every other status.
        loadingDialog.setTip("正在" + (prizeStatus == 1 ? "使用" : "取消"));
        HashMap<String, String> params = new HashMap<>();
        params.put("skinId",recordId);
        // status is "1" only for the unused list (prizeStatus 1) and "0" for any other list.
        params.put("status",prizeStatus == 1 ? "1" : "0");

        // The request runs with loadingDialog. getDataType tells the client to parse the reply as
        // a NetGsonBean wrapping a String.
        NetClient.getInstance().requestWithDialog(R.string.api_prize_skin_status,params, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                // The returned string is shown as a toast. A PrizeChangeEvent carrying this list's
                // status is then posted on the default EventBus.
                ToastUtil.showShort(data, 0);
                EventBus.getDefault().post(new PrizeChangeEvent(prizeStatus));
            }

            @Override
            public void onFailure() {

            }
        }, loadingDialog);
    }


    private void showCodeDialog(PrizeRecordInfo prizeInfo) {
        // The dialog receives the record's validity and code. Its onReset opens prizeInfo.link in
        // a web page titled "代金券" (voucher).
        new CouponDialog(activity, prizeInfo.validity, prizeInfo.code, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();

            }

            @Override
            public void onReset() {
                super.onReset();
                Navigator.openWeb(activity, "代金券", prizeInfo.link);
            }
        });
    }

}
