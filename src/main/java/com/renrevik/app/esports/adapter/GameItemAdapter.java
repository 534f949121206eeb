/*
 * Lists games to pick from and shows a check mark on the chosen one. The isCheck flag on each item
 * is the only selection state. A row tap calls selectGame, which marks that item as the single
 * selection, reports it to the listener and redraws every row.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

/**
 * 游戏选择适配器
 */
public class GameItemAdapter extends RecyclerAdapter {
    /**
     * Receives the chosen GameTabInfo through onValue on every selection, so it must be non-null
     * before any row is tapped.
     */
    EmptyListener popListener;

    public GameItemAdapter(Context aty, EmptyListener miniPopListener) {
        super(aty);
        this.popListener = miniPopListener;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_game_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holdera, Object item, int position) {
        ViewHolder viewHolder = (ViewHolder) holdera;
        final GameTabInfo gameTabInfo = (GameTabInfo) item;
        // The check icon is shown only when isCheck is exactly 1; any other value hides it.
        viewHolder.mIvCheck.setVisibility(gameTabInfo.isCheck == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mTvName.setText(gameTabInfo.gamename);

        viewHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGame(gameTabInfo);
            }
        });

        if (SkinManager.getInstance().isSkinApplied()) {
            SkinManager.getInstance().applySkin(viewHolder.mTvName);
            SkinManager.getInstance().applySkin(viewHolder.mRlItem);
        }
    }

    /**
     * Marks before notifying, so the listener already sees the new isCheck values. With items
     * A(1), B(0), tapping B leaves A at 0 and B at 1 before onValue and the redraw.
     */
    public void selectGame(GameTabInfo gameTabInfo) {
        markChecked(gameTabInfo);

        popListener.onValue(gameTabInfo);
        notifyDataSetChanged();
    }

    /**
     * Single selection: every entry in items is reset to 0, then only the chosen item is set to 1.
     */
    private void markChecked(GameTabInfo gameTabInfo) {
        for (int i = 0; i < items.size(); i++) {
            ((GameTabInfo) items.get(i)).isCheck = 0;
        }
        gameTabInfo.isCheck = 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlItem;
        TextView mTvName;
        ImageView mIvCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
