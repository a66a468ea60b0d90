/*
 * Tests MessageListActivity for one message category, passed as a MessageTypeBean under "model".
 * The stub server backs both the user and the system list with one shared store, so deletions made
 * through either endpoint show in that store. Type 1 lists its messages with swipe delete and
 * clear-all, each behind a confirmation dialog. Type 0 reads the system list and offers no
 * clear-all.
 */
package com.evlavio.haodaoda.message.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.message.R;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;

import org.junit.Test;

import java.util.List;

public class MessageListActivityTest extends AppTest {

    private static final String MESSAGES = "api/hdd/message/v1/message";

    /**
     * Seeds two type-1 messages and one type-0 message, then opens the list for the given type and
     * name.
     */
    private MessageListActivity open(int type, String name) {
        login();
        // the server's two list endpoints are views on one message store
        server.seedJson("{\"api/hdd/message/v1/userMessage\":{\"userMessageReList\":\"@" + MESSAGES + "\"},"
                + "\"api/hdd/message/v1/systemMessage\":{\"systemMessageReList\":\"@" + MESSAGES + "\"},"
                + "\"" + MESSAGES + "\":[{\"id\":\"m1\",\"type\":1,\"title\":\"到账\",\"content\":\"10元\"},"
                + "{\"id\":\"m2\",\"type\":1,\"title\":\"提现\",\"content\":\"5元\"},"
                + "{\"id\":\"m3\",\"type\":0,\"title\":\"系统升级\",\"content\":\"今晚\"}]}");
        MessageTypeBean model = new MessageTypeBean();
        model.setType(type);
        model.setName(name);
        return launch(MessageListActivity.class, new Intent(app, MessageListActivity.class).putExtra("model", model));
    }

    private void confirm() {
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void swipeDeletesOneAndClearAllEmptiesTheType() {
        MessageListActivity list = open(1, "余额消息");
        List<String> shown = texts(list.getWindow().getDecorView());
        // Only the type-1 rows show; the type-0 message is filtered out.
        assertTrue(shown.contains("到账") && shown.contains("提现") && !shown.contains("系统升级"));
        click((View) withText(list, "删除").getParent()); // the first row's swipe menu
        assertEquals("是否删除当前消息？", texts(latestDialog().getWindow().getDecorView()).get(0));
        confirm();
        // The first row is m1, so m1 is the id sent for single deletion, and its row disappears.
        assertEquals("m1", requests(MESSAGES + "/deleteById").get(0).params.get("id").getAsString());
        assertNull(withText(list, "到账"));
        click(withText(list, "全部删除"));
        confirm();
        assertEquals(1, requests(MESSAGES + "/deleteByType").get(0).params.get("type").getAsInt());
        assertNull(withText(list, "提现"));
        assertTrue(list.findViewById(R.id.tv_no_data).isShown());
        // Of three seeded messages, m1 and then the rest of type 1 (m2) are gone, which leaves
        // only m3 in the store.
        assertEquals(1, server.get(MESSAGES).getAsJsonArray().size());
    }

    @Test
    public void systemMessagesComeFromTheirOwnListWithoutClearAll() {
        MessageListActivity list = open(0, "系统消息");
        // The system list request carries type 0, and the type-0 message shows.
        assertEquals(0, requests("api/hdd/message/v1/systemMessage/list").get(0).params.get("type").getAsInt());
        assertTrue(texts(list.getWindow().getDecorView()).contains("系统升级"));
        assertNull(withText(list, "全部删除"));
    }
}
