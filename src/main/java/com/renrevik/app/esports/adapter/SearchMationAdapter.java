/*
 * Lists search results from MationInfo items in one of two modes fixed at construction. When
 * viewType is 1, rows are keywords and a tap posts a SearchEvent. With any other value, rows are
 * ranked articles and a tap opens the article. Both modes share one layout and holder, and
 * bindItem switches the visibility of the rank and the icons.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.event.SearchEvent;
import com.renrevik.app.esports.util.Navigator;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import theme.skin.core.SkinManager;

public class SearchMationAdapter extends RecyclerAdapter {

    private Activity activity;
    /**
     * Returned for every position, so all rows share one view type. It also selects the binding
     * mode and the click action.
     */
    private int viewType;

    public SearchMationAdapter(Activity activity,int viewType) {
       super(activity);
         this.activity = activity;
         this.viewType=viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MationHolder(view);
    }

    @Override
    protected void bindViewHolder(Object viewHolder, Object item, int position) {

        final MationInfo item1 = (MationInfo) item;
        final MationHolder holder= (MationHolder) viewHolder;
        bindItem(item1,holder,position);

    }

    private void bindItem(final MationInfo item, final MationHolder holder, int position) {


        // Falls back to keyname when title is null or empty.
        if (TextUtils.isEmpty(item.title)){
            holder.mTvTitle.setText(item.keyname);
        }else{
            holder.mTvTitle.setText(item.title);
        }


        // Mode 1 shows only the left icon. Other modes show the rank and the right icon.
        if (viewType==1){

            //关键字的时候不显示排名
            holder.mTvPosition.setVisibility(View.GONE);
            holder.mIvRight.setVisibility(View.GONE);
            holder.mIvLeft.setVisibility(View.VISIBLE);

        }else{
            //文章的时候显示排名
            holder.mTvPosition.setText(position+1+"");
            holder.mTvPosition.setVisibility(View.VISIBLE);
            holder.mIvRight.setVisibility(View.VISIBLE);
            holder.mIvLeft.setVisibility(View.GONE);
        }

        // A keyword tap sends the title currently shown, which is keyname when title was empty,
        // together with item.id.
        holder.mRlContent.setOnClickListener(v -> {

            if (viewType == 1) {
                EventBus.getDefault().post(new SearchEvent(holder.mTvTitle.getText().toString(), item.id));
            } else {

                Navigator.openMationInfo(activity,item);
            }
        });

        //设置主题
        SkinManager.getInstance().applySkin(holder.mTvTitle);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_item_search_mation;
    }

    /**
     * ButterKnife.bind fills these fields through SearchMationAdapter$MationHolder_ViewBinding, so
     * the ids here must match that class.
     */
    class MationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        RelativeLayout mRlContent;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_bottom)
        TextView mTvPosition;
        @BindView(R.id.iv_left)
        ImageView mIvLeft;
        @BindView(R.id.iv_right)
        ImageView mIvRight;

        public MationHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
