/*
 * Shows RealPlayerInfo rows in a RecyclerView, with either a hero block or an equipment block
 * visible in each row. getItemViewType takes each row's type from the bean, or uses a default when
 * the bean gives none. createViewHolder and getLayoutResId turn type 1 into the tab layout with
 * ViewHolderOne, and any other type into the item layout with ViewHolderTwo. bindViewHolder then
 * dispatches on the holder's class to the matching bind method. tabIndex is read during every
 * bind, and in the equipment tab ViewHolderTwo rows get their icons built by bindEquips.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.EquipInfo;
import com.renrevik.app.esports.bean.RealPlayerInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

import java.util.List;

public class RealPlayerAdapter extends RecyclerAdapter {
    /**
     * Only 0 is tested: 0 shows llPlayer, and any other value shows llEquip. The value is read at
     * bind time, so rows change only when they are rebound after setTabIndex.
     */
    int tabIndex;//0=英雄 1=装备
    /**
     * Used for items whose bean.viewType is 0. The value 2 selects adapter_real_player_item_view
     * and ViewHolderTwo.
     */
    int playerViewType = 2;//默认视图类型

    public RealPlayerAdapter(Context c) {
        super(c);
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Header positions come before the items, so position serves directly as an index into
            // headerTypes.
            return headerTypes.keyAt(position);
        } else {
            // Items are offset by the header count: with 2 headers, position 3 reads items.get(1).
            // Every item must be a RealPlayerInfo for the cast to succeed.
            RealPlayerInfo bean = (RealPlayerInfo) items.get(position - getHeaderCount());
            if (bean.viewType != 0) {
                return bean.viewType;
            } else {
                return playerViewType;
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Must stay in step with getLayoutResId. A holder whose required ids are absent from the
        // layout inflated for its type throws while it is being created.
        if (viewType == 1) {
            return new ViewHolderOne(view);
        } else {
            return new ViewHolderTwo(view);
        }
    }

    /**
     * Type 1 gets its own layout, and type 2 and every other type share the default one. This
     * matches createViewHolder(view, viewType), which builds ViewHolderTwo for everything except 1.
     */
    @Override
    protected int getLayoutResId(int viewType) {
        int layoutId = R.layout.adapter_real_player_item_view;
        switch (viewType) {
            case 1:
                layoutId = R.layout.adapter_real_player_tab_view;
                break;
            case 2:
                layoutId = R.layout.adapter_real_player_item_view;
                break;
        }
        return layoutId;
    }

    @Override
    protected void bindViewHolder(Object holder, Object data, int position) {
        RealPlayerInfo bean = (RealPlayerInfo) data;
        // Dispatch goes by holder class rather than by view type, and a holder of any other class
        // is left unbound.
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne viewHolder = (ViewHolderOne) holder;
            bindPlayerOne(bean, viewHolder, position);
        } else if (holder instanceof ViewHolderTwo) {
            ViewHolderTwo viewHolder = (ViewHolderTwo) holder;
            bindPlayerTwo(bean, viewHolder, position);
        }
    }

    //绑定ViewHolder一
    private void bindPlayerOne(RealPlayerInfo bean, ViewHolderOne viewHolder, int position) {
        viewHolder.tvName.setText(bean.player_name);
        ImageLoader.loadAvatar(context, bean.player_avatar, R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon);
        // isblue picks one of two text colours. Both branches set a colour, so a recycled holder
        // never keeps the previous row's colour.
        viewHolder.tvName.setTextColor(ContextCompat.getColor(context, bean.isblue ? R.color.team_blue_text : R.color.team_red_text));
        viewHolder.tvDalong.setText(bean.big_dragon_count);
        viewHolder.tvXiaolong.setText(bean.small_dragon_count);
        viewHolder.tvTa.setText(bean.tower_success_count);
        // Each branch sets the visibility of both blocks, so a recycled row that switches tabs
        // shows exactly one of them.
        if (tabIndex == 0) {//英雄
            viewHolder.llPlayer.setVisibility(View.VISIBLE);
            viewHolder.llEquip.setVisibility(View.GONE);
        } else {
            viewHolder.llPlayer.setVisibility(View.GONE);
            viewHolder.llEquip.setVisibility(View.VISIBLE);
        }
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(viewHolder.tvName);
            SkinManager.getInstance().applySkin(viewHolder.tvLevel);
            SkinManager.getInstance().applySkin(viewHolder.tvKda);
            SkinManager.getInstance().applySkin(viewHolder.tvShuchu);
            SkinManager.getInstance().applySkin(viewHolder.tvMoney);
            SkinManager.getInstance().applySkin(viewHolder.tvDalong);
            SkinManager.getInstance().applySkin(viewHolder.tvXiaolong);
            SkinManager.getInstance().applySkin(viewHolder.tvTa);
            SkinManager.getInstance().applySkin(viewHolder.llContent);
        }
    }

    private void bindPlayerTwo(RealPlayerInfo bean, ViewHolderTwo viewHolder, int position) {
        // The top line is hidden for position 0 and shown for every other position. Both states
        // are set explicitly because holders are reused.
        viewHolder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvName.setText(bean.player_name);
        ImageLoader.loadAvatar(context, bean.hero_avatar, R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon);
        viewHolder.tvLevel.setText(bean.hero_level);
        viewHolder.tvKda.setText(bean.kda);
        // Concatenating with "" hands setText a string, so a numeric count is shown as text rather
        // than taken as a resource id.
        viewHolder.tvShuchu.setText(bean.damage_count + "");
        viewHolder.tvMoney.setText(bean.money_count + "");
        if (tabIndex == 0) {//英雄
            viewHolder.llPlayer.setVisibility(View.VISIBLE);
            viewHolder.llEquip.setVisibility(View.GONE);
        } else {
            viewHolder.llPlayer.setVisibility(View.GONE);
            viewHolder.llEquip.setVisibility(View.VISIBLE);
            //设置装备
            bindEquips(viewHolder.llEquip, bean.equipList);
        }
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(viewHolder.vTopLine);
            SkinManager.getInstance().applySkin(viewHolder.tvName);
            SkinManager.getInstance().applySkin(viewHolder.tvLevel);
            SkinManager.getInstance().applySkin(viewHolder.tvKda);
            SkinManager.getInstance().applySkin(viewHolder.tvShuchu);
            SkinManager.getInstance().applySkin(viewHolder.tvMoney);
            SkinManager.getInstance().applySkin(viewHolder.llContent);
        }
    }

    /**
     * Pixel size and right margin of each equipment icon. Both stay 0 until the first bindEquips
     * call converts 18 dp and 7 dp, and equipSize being 0 marks them as not yet computed.
     */
    int equipSize;
    int equipMargin;

    private void bindEquips(LinearLayout llEquip, List<EquipInfo> equipList) {
        // Old icons are removed first because a recycled holder still carries the previous row's
        // icons. Without this they would pile up.
        llEquip.removeAllViews();
        if (equipSize == 0) {
            equipMargin = CommonUtils.dipToPx(7);
            equipSize = CommonUtils.dipToPx(18);
        }
        // equipList must not be null, because the for-each dereferences it, and an empty list
        // leaves llEquip empty. Each entry adds one square icon of equipSize with equipMargin on
        // its right, in list order.
        for (EquipInfo equip : equipList) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(equipSize, equipSize);
            params.setMargins(0, 0, equipMargin, 0);
            ImageLoader.loadAvatar(context, equip.image, R.drawable.home_mation_defult_icon, iv);
            llEquip.addView(iv, params);
        }
    }

    //ViewHolder一：viewType为1
    class ViewHolderOne extends RecyclerView.ViewHolder {
        ImageView ivTeamIcon;
        TextView tvName;
        TextView tvLevel;
        TextView tvKda;
        TextView tvShuchu;
        TextView tvMoney;
        TextView tvDalong;
        TextView tvXiaolong;
        TextView tvTa;
        LinearLayout llPlayer;
        LinearLayout llEquip;
        LinearLayout llContent;

        /**
         * ButterKnife.bind fills the fields above from view through
         * RealPlayerAdapter$ViewHolderOne_ViewBinding, so they are set once construction finishes.
         */
        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //ViewHolder二：其他viewType
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        ImageView ivTeamIcon;
        TextView tvName;
        TextView tvLevel;
        TextView tvKda;
        TextView tvShuchu;
        TextView tvMoney;
        LinearLayout llPlayer;
        LinearLayout llEquip;
        LinearLayout llContent;
        View vTopLine;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
