/*
 * Tests the message category screen. Each category from the front-page endpoint shows a red mark
 * when its "red" flag is true. Tapping a category opens MessageListActivity with that category's
 * type and name. When that list is destroyed, the categories load again, so the list request count
 * goes from one to two. With nothing seeded, the empty notice shows.
 */
package com.evlavio.haodaoda.message.ui.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.message.R;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;
import com.evlavio.haodaoda.message.ui.list.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageTypeActivityTest extends AppTest {

    private static final String TYPES = "api/hdd/message/v1/frontPageMessage";

    @Test
    public void categoriesOpenTheirListAndReloadOnReturn() {
        login();
        server.seedJson("{\"" + TYPES + "\":[{\"type\":0,\"name\":\"系统消息\",\"red\":true},{\"type\":1,\"name\":\"余额消息\"}]}");
        MessageTypeActivity types = launch(MessageTypeActivity.class);
        View system = (View) withText(types, "系统消息").getParent();
        View balance = (View) withText(types, "余额消息").getParent();
        assertEquals(View.VISIBLE, system.findViewById(R.id.image_red).getVisibility());
        // The balance category has no "red" field, and a missing flag hides the mark as GONE
        // rather than INVISIBLE.
        assertEquals(View.GONE, balance.findViewById(R.id.image_red).getVisibility());
        click(balance);
        Intent list = startedActivities().get(0);
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
        MessageTypeBean model = (MessageTypeBean) list.getSerializableExtra("model");
        assertEquals(1, model.getType());
        assertEquals("余额消息", model.getName());
        // leaving the list tells the categories to reload their unread marks
        Robolectric.buildActivity(MessageListActivity.class, list).setup().pause().stop().destroy();
        idle();
        // One list request when the screen opens, plus one after the message list closes.
        assertEquals(2, requests(TYPES + "/list").size());
    }

    @Test
    public void noCategoriesShowsTheEmptyNotice() {
        login();
        MessageTypeActivity types = launch(MessageTypeActivity.class);
        assertTrue(types.findViewById(R.id.tv_no_data).isShown());
    }
}
