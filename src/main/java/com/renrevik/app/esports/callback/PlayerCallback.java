/*
 * Callback that receives the PlayerInfo of the player the user selected.
 */
package com.renrevik.app.esports.callback;

import com.renrevik.app.esports.bean.PlayerInfo;

public interface PlayerCallback {
    void onPlayerSelected(PlayerInfo player);
}
