/*
 * Checks the feedback form's validation and submission. Reached through the Mine tab, the form
 * prefills the logged-in user's phone number. It refuses an empty description or a short phone
 * number with a toast and sends nothing. On success it posts the description and tel, finishes,
 * and the sent item appears on the records screen.
 */
package com.evlavio.account.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends MineTabTestBase {

    private static final String ADD = "api/hdd/collection/v1/feedbackQuestion/add";

    /** From the Mine tab, an empty description is refused; a described problem is sent and listed. */
    @Test
    public void feedbackIsSentAndListed() {
        Activity form = openTool("意见反馈", "/account/FeedBackActivity");
        EditText phone = form.findViewById(R.id.ed_feedback_phone);
        // Prefilled from the logged-in account.
        assertEquals("13800000000", phone.getText().toString());

        click(form.findViewById(R.id.tv_commit));
        assertEquals("意见反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Validation runs before any request, so none is recorded.
        assertTrue(requests(ADD).isEmpty());

        ((EditText) form.findViewById(R.id.ed_feedback_content)).setText("导航偏航");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("导航偏航", requests(ADD).get(0).params.get("description").getAsString());
        assertEquals("13800000000", requests(ADD).get(0).params.get("tel").getAsString());

        // The form is finishing but still takes the tap in the test, so its records link opens the
        // list.
        click(withText(form, "反馈记录"));
        Activity list = follow();
        assertTrue(texts(list.getWindow().getDecorView()).contains("导航偏航"));
    }

    @Test
    public void wrongPhoneIsRefused() {
        login();
        // Launched directly rather than through the Mine tab, only the phone rule is tested here.
        Activity form = launch(FeedBackActivity.class);
        ((EditText) form.findViewById(R.id.ed_feedback_content)).setText("导航偏航");
        ((EditText) form.findViewById(R.id.ed_feedback_phone)).setText("1380000");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(ADD).isEmpty());
    }
}
