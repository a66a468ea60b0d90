/*
 * Drives the fine-record screen opened from the Mine tab's tools. A fake server is seeded with one
 * rejected penalty report and a trip detail, the rejected tab is picked, and that report is
 * reopened for resubmission. One test resubmits it with a new description and checks the modify
 * request. The other removes the ticket photo and checks that nothing is sent. Both start from
 * openRejected, which returns the details screen.
 */
package com.evlavio.account.ui.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PenaltyRecordActivityTest extends MineTabTestBase {

    private static final String MODIFY = "userCenter/app/penaltyReport/modifyPenaltyReport";

    /**
     * Seeds one report with auditStatus 2 and remark 照片模糊, which the list must show as the
     * rejection reason. Returns the screen that 重新上报 opens, whose arrival time comes from the
     * seeded travelDetailInfo answer.
     */
    private Activity openRejected() {
        server.seedJson("{\"userCenter/app/penaltyReport/PenaltyReport\":[{\"id\":\"p1\",\"travelId\":\"t1\",\"vehicleNo\":\"津A12345\","
                + "\"startName\":\"天津港\",\"endName\":\"北京站\",\"penaltyFile\":\"http://127.0.0.1:9/t.png\",\"penaltyId\":\"f1\","
                + "\"auditStatus\":2,\"auditRemark\":\"照片模糊\"}],"
                + "\"routeplan/api/net/route/travelDetailInfo\":{\"height\":\"4\",\"actualArriveTime\":\"2024-05-01 11:00\"}}");
        Activity records = openTool("违章记录", "/account/PenaltyRecordActivity");
        click(withText(records, "已驳回"));
        // Index 1 is the list request made by the tab click, after the one made when the screen
        // opened; it must carry auditStatus 2.
        assertEquals(2, requests("userCenter/app/penaltyReport/listPenaltyReport").get(1).params.get("auditStatus").getAsInt());
        assertNotNull(withText(records, "驳回原因：照片模糊"));
        click(withText(records, "重新上报"));
        return follow();
    }

    /** A rejected fine report is resubmitted with a new description. */
    @Test
    public void rejectedReportIsResubmitted() throws Exception {
        Activity details = openRejected();
        assertTrue(texts(details.getWindow().getDecorView()).contains("到达时间：2024-05-01 11:00"));
        // an extra photo whose upload failed leaves the grid, so it cannot be deleted as one of the record's
        server.seedJson("{\"userCenter/app/penaltyReport/uploadOtherPenalty\":\"unreadable\"}");
        RecyclerView extras = details.findViewById(R.id.recycler);
        // The seeded upload answer is a bare string, so the extra photo's upload is requested
        // exactly once and then dropped, leaving the grid at one item.
        takePhoto(details, extras.getChildAt(0).findViewById(R.id.fiv));
        assertEquals(1, requests("userCenter/app/penaltyReport/uploadOtherPenalty").size());
        assertEquals(1, extras.getAdapter().getItemCount());
        ((EditText) details.findViewById(R.id.ed_desc)).setText("已补拍清晰照片");
        click(details.findViewById(R.id.tv_commit));
        JsonObject sent = requests(MODIFY).get(0).params;
        assertEquals("p1", sent.get("id").getAsString());
        // penaltyFile carries the seeded penaltyId f1, not the photo URL, so the record's existing
        // ticket photo is sent back by its id.
        assertEquals("f1", sent.get("penaltyFile").getAsString());
        assertEquals("已补拍清晰照片", sent.get("desc").getAsString());
        // Confirming the success dialog is what finishes the details screen.
        click(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
        assertTrue(details.isFinishing());
    }

    /** Removing the ticket photo blocks the resubmission. */
    @Test
    public void resubmitWithoutTicketPhotoIsRefused() {
        Activity details = openRejected();
        // Deleting the ticket photo makes commit stop at the toast, before any modify request is
        // made.
        click(details.findViewById(R.id.iv_del));
        click(details.findViewById(R.id.tv_commit));
        assertEquals("交管违章图片不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(MODIFY).isEmpty());
    }
}
