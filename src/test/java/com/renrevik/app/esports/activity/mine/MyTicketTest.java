/*
 * Checks the game filter on the my-tickets screen, which lists only tickets that have been
 * redeemed. `open` seeds the given tickets with status 1 and always adds t4 with status 3, which
 * is in review and is not listed. Each test then picks a game in the popup and counts the rows
 * that follow. The popup offers only the platforms and games that redeemed tickets belong to.
 */
package com.renrevik.app.esports.activity.mine;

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

/** My tickets: the games of the user's redeemed tickets in a filter, the picked game's tickets. */
public class MyTicketTest extends AppTestCase {

    /**
     * Every phone starts a new server, so the tickets seeded for one test never show in another.
     */
    private static AppDriver open(String phone, String... doneTickets) throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, phone);
        State.User user = RewardEndpoints.user(server, phone);
        // Status 1 marks a redeemed ticket; t4 is seeded with status 3 so that every screen has
        // one ticket in review.
        for (String ticket : doneTickets) RewardEndpoints.addTicket(server, user, ticket, 1, "");
        RewardEndpoints.addTicket(server, user, "t4", 3, "");
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MyTicketActivity.class));
    }

    @Test
    public void pickingAGameShowsItsTickets() throws Exception {
        AppDriver app = open("13900000051", "t1", "t2", "t3");
        String screen = app.step("tap ll_check_game");
        assertTrue(screen, screen.contains("[window] popup"));
        // both games are PC games; the one mobile game's ticket is in review, so there is no mobile tab
        assertTrue(screen, screen.contains("\"电脑游戏\"") && screen.contains("\"DOTA2\"") && screen.contains("\"英雄联盟\""));
        assertTrue(screen, !screen.contains("\"手机游戏\"") && !screen.contains("王者荣耀"));

        app.step("tap \"电脑游戏\"");
        app.step("tap \"英雄联盟\"");
        screen = app.step("tap btn_ok");
        assertTrue(screen, screen.contains("tv_check_game TextView \"英雄联盟\""));
        // Two of the three redeemed tickets belong to 英雄联盟, and after 确定 the picked game's name is
        // shown in the header.
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());

        app.step("tap ll_check_game");
        app.step("tap \"电脑游戏\"");
        app.step("tap \"DOTA2\"");
        screen = app.step("tap btn_ok");
        assertTrue(screen, screen.contains("tv_check_game TextView \"DOTA2\""));
        // Picking again replaces the filter: DOTA2 shows its one ticket, not the three tickets
        // together.
        assertEquals(1, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void aGameMustBePickedAndTicketsInReviewDoNotCount() throws Exception {
        AppDriver app = open("13900000052", "t1");
        app.step("tap ll_check_game");
        // Clears the pick so that 确定 has nothing to apply; the popup stays open beside the refusal
        // toast, and `back` closes it.
        app.step("tap btn_clear");
        String screen = app.step("tap btn_ok");
        assertTrue(screen, screen.contains("[toast] 请选择游戏名称") && screen.contains("[window] popup"));
        app.step("back");

        // This user has only the t4 ticket, which is in review, so the screen shows its empty
        // message.
        app = open("13900000053");
        screen = app.screen();
        assertTrue(screen, screen.contains("暂无已兑换点券"));
    }
}
