package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.MationInfo;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.junit.Test;

import standin.StandInServer;

/**
 * The user page's posts: paging and the review filter. (A class of its own: run after it in
 * one JVM, UserDetailTest's follow tap does nothing; the static state behind that is not found yet.)
 */
public class UserPostsPagingTest extends AppTestCase {

    @Test
    public void aPagesPostsComeByTenAndOnlyPublishedOnes() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800002222");
        AppDriver app = UserDetailTest.openUser("20001");
        RecyclerView list = app.top().findViewById(R.id.recyclerView);
        assertEquals(10, ((RecyclerAdapter) list.getAdapter()).getData().size());
        MessagesTest.loadMore(app);
        StringBuilder titles = new StringBuilder();
        for (Object row : ((RecyclerAdapter) list.getAdapter()).getData()) titles.append(((MationInfo) row).title).append('|');
        assertEquals(12, ((RecyclerAdapter) list.getAdapter()).getData().size());
        assertTrue(titles.toString(), titles.toString().endsWith("新赛季第一把五杀|今天上分成功，打野心得分享|"));
        assertFalse(titles.toString(), titles.toString().contains("审核") || titles.toString().contains("驳回"));
    }
}
