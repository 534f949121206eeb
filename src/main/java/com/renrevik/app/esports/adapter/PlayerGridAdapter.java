/*
 * Binds each PlayerInfo to the player_item layout through CommonAdapter, which receives the
 * context, items and layout id. Each bind sets the nickname and avatar and wires a tap on the mark
 * image to pass that player to the PlayerCallback.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.PlayerInfo;
import com.renrevik.app.esports.callback.PlayerCallback;
import com.renrevik.app.esports.image.ImageLoader;

import java.util.List;

/**
 * Grid of players with avatar and nickname
 */
public class PlayerGridAdapter extends CommonAdapter<PlayerInfo> {

    private PlayerCallback listener;

    public PlayerGridAdapter(PlayerCallback listener, List items,Context context) {
        super(context,items, R.layout.player_item);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final PlayerInfo bean,int position) {
        ImageView imageView = holder.getRootView().findViewById( R.id.image);
        TextView textView = holder.getRootView().findViewById(R.id.name_text);
        textView.setText(bean.nick_name);
        // In night mode the skin manager is asked to restyle the name text on every bind, so
        // reused rows pick up the night colors.
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applySkin(textView);
        }
        ImageLoader.loadAvatar(context,bean.avatar, R.drawable.ic_default_avatar, imageView);
        // Only the mark_image view carries the click, not the whole row, and the listener is
        // called without a null check, so it must be non-null.
        holder.setOnClickListener(R.id.mark_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlayerSelected(bean);
            }
        });
    }
}
