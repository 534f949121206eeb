package com.renrevik.app.esports.callback;

import com.renrevik.app.esports.bean.TicketGameInfo;

/**
 * Receives the package type together with the selected TicketGameInfo.
 */
public interface TicketCallback {
    void onTicketSelected(int packageType, TicketGameInfo item);
}
