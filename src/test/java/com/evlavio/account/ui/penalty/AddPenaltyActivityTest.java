/*
 * Follows a fine report from the Mine tab's trips list through to submission. One reportable trip
 * and a member with WeChat bound are seeded. The form refuses to submit without the ticket photo
 * and uploads a taken photo as a base64 PNG for recognition. It drops an extra photo whose upload
 * answer can't be read, sends a report that references the recognised ticket's id, and returns
 * RESULT_OK once its dialog is dismissed.
 */
package com.evlavio.account.ui.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddPenaltyActivityTest extends MineTabTestBase {

    /** A member reports a fine for a trip: the ticket photo is required, uploaded, then the report is sent. */
    @Test
    public void memberReportsFineWithTicketPhoto() throws Exception {
        // showReport and canReport both true give the trip its report button, and the bind status
        // marks the member and WeChat as valid.
        server.seedJson("{\"routeplan/api/net/route/userTravel\":[{\"travelId\":\"t1\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\","
                + "\"startName\":\"天津港\",\"endName\":\"北京站\",\"height\":\"4\",\"showReport\":true,\"canReport\":true}],"
                + "\"userCenter/app/penaltyReport/checkUserBindStatus\":{\"validMember\":true,\"weChatValid\":true,\"weChatBindStatus\":true}}");
        Activity trips = openTool("我的行程", "/account/TripActivity");
        click(withText(trips, "违章上报"));
        Activity form = follow();
        assertTrue(form instanceof AddPenaltyActivity);
        // The trip's height of 4 is shown in metres.
        assertTrue(texts(form.getWindow().getDecorView()).contains("车高：4米"));

        click(form.findViewById(R.id.tv_commit));
        // The message names row 1's ticket image as missing.
        assertEquals("违章1交管违章图片不能为空！", ShadowToast.getTextOfLatestToast());

        ListView rows = form.findViewById(R.id.lv_penalty);
        takePhoto(form, rows.getChildAt(0).findViewById(R.id.fiv));
        JsonObject ocr = requests("userCenter/app/penaltyReport/uploadOcrPenalty").get(0).params;
        // The photo is sent as a PNG data URI.
        assertTrue(ocr.get("uploadData").getAsString().startsWith("data:image/png;base64,"));

        // an extra photo whose upload failed leaves the grid, so it cannot be deleted as an uploaded one
        server.seedJson("{\"userCenter/app/penaltyReport/uploadOtherPenalty\":\"unreadable\"}");
        RecyclerView extras = rows.getChildAt(0).findViewById(R.id.recycler);
        takePhoto(form, extras.getChildAt(0).findViewById(R.id.fiv));
        // The failing upload is tried once.
        assertEquals(1, requests("userCenter/app/penaltyReport/uploadOtherPenalty").size());
        // The failed photo leaves the grid, so one item remains.
        assertEquals(1, extras.getAdapter().getItemCount());

        click(form.findViewById(R.id.tv_commit));
        JsonObject report = requests("userCenter/app/penaltyReport/addPenaltyReport").get(0).params;
        assertEquals("t1", report.get("travelId").getAsString());
        // The ticket id is read back from what the recognition upload stored under OcrPenalty.
        String ticketId = server.get("userCenter/app/penaltyReport/OcrPenalty").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        // The first image entry of the report refers to that stored ticket id.
        assertEquals(ticketId, report.getAsJsonArray("penaltyReportImagesParamList").get(0).getAsJsonObject().get("penaltyFile").getAsString());
        click(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
        // The result is set to RESULT_OK before the form finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }
}
