/*
 * Callback that receives the GameTabInfo of the tab the user selected.
 */
package com.renrevik.app.esports.callback;

import com.renrevik.app.esports.bean.GameTabInfo;

public interface GameTabCallback {
    void onTabSelected(GameTabInfo gameTabInfo);
}
