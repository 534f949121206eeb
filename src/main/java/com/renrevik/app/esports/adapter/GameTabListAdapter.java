/*
 * Shows game tabs as compact icon-and-title rows in the mine_more_service_min_item layout and
 * passes the tapped GameTabInfo to a GameTabCallback. convert sets the title and applies the night
 * skin when needed. It loads the round image with a default icon and attaches the click to
 * llParent.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.callback.GameTabCallback;
import com.renrevik.app.esports.image.ImageLoader;

import java.util.List;

public class GameTabListAdapter extends CommonAdapter<GameTabInfo> {

    private GameTabCallback listener;

    public GameTabListAdapter(GameTabCallback grideClickListener, List mMoreList, Context mContext) {
        super(mContext, mMoreList, R.layout.mine_more_service_min_item);
        this.listener = grideClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final GameTabInfo bean, int position) {
        ImageView ivIcon = holder.getRootView().findViewById(R.id.ivIcon);
        TextView tvTitle = holder.getRootView().findViewById(R.id.tvTitle);
        tvTitle.setText(bean.gamename);

        // The skin is applied to the title only in night mode; in day mode the layout's own
        // styling stays.
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            theme.skin.core.SkinManager.getInstance().applySkin(tvTitle);
        }

        ImageLoader.loadAvatar(context, bean.circleimage, R.drawable.home_mation_defult_icon, ivIcon);

        holder.setOnClickListener(R.id.llParent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row's listener captures the bean bound at that time, and the callback
                // passed to the constructor must be non-null.
                listener.onTabSelected(bean);
            }
        });
    }
}
