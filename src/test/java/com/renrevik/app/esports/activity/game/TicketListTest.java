/*
 * Gives a signed-in user 150 points, opens one game's ticket list, exchanges a ticket through the
 * exchange form, and checks the user's record on the test server. The points drop from 150 to 50,
 * so the exchange costs 100.
 */
package com.renrevik.app.esports.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

public class TicketListTest extends AppTestCase {

    @Test
    public void aGamesTicketIsExchangedFromItsList() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900000061");
        State.User user = RewardEndpoints.user(server, "13900000061");
        // Points are granted directly on the server's user record, with a reason label, before the
        // list opens.
        RewardEndpoints.addPoints(user, 150, "每日签到");
        // The game's id, type and name come as extras; the name shows as the screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketListActivity.class)
                .putExtra("game_id", "101").putExtra("game_type", 2).putExtra("game_name", "英雄联盟");
        AppDriver app = AppDriver.startAt(intent);
        assertTrue(app.screen(), app.screen().contains("\"英雄联盟\""));
        // The server offers this game two tickets.
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());

        app.step("tap iv_ticket");
        assertEquals(ExchangeActivity.class, app.top().getClass());
        app.step("type et_account 12345678");
        app.step("type et_game_id 玩家一号");
        app.step("type et_area 艾欧尼亚");
        app.step("type et_mobile 13900000061");
        // After OK the form closes, the list is back on top and a dialog shows over it.
        String screen = app.step("tap btn_ok");
        assertEquals(TicketListActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("[window] dialog"));
        assertEquals(50, user.points);
        assertEquals("t1", user.reward.tickets.get(0).get("ticketId").getAsString());
        // The user's first ticket is t1 with status 3.
        assertEquals(3, user.reward.tickets.get(0).get("status").getAsInt());
    }
}
