package com.evlavio.account.ui.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddPenaltyActivityTest extends MineTabTestBase {

    /** A member reports a fine for a trip: the ticket photo is required, uploaded, then the report is sent. */
    @Test
    public void memberReportsFineWithTicketPhoto() throws Exception {
        server.seedJson("{\"routeplan/api/net/route/userTravel\":[{\"travelId\":\"t1\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\","
                + "\"startName\":\"天津港\",\"endName\":\"北京站\",\"height\":\"4\",\"showReport\":true,\"canReport\":true}],"
                + "\"userCenter/app/penaltyReport/checkUserBindStatus\":{\"validMember\":true,\"weChatValid\":true,\"weChatBindStatus\":true}}");
        Activity trips = openTool("我的行程", "/account/TripActivity");
        click(withText(trips, "违章上报"));
        Activity form = follow();
        assertTrue(form instanceof AddPenaltyActivity);
        assertTrue(texts(form.getWindow().getDecorView()).contains("车高：4米"));

        click(form.findViewById(R.id.tv_commit));
        assertEquals("违章1交管违章图片不能为空！", ShadowToast.getTextOfLatestToast());

        ListView rows = form.findViewById(R.id.lv_penalty);
        click(rows.getChildAt(0).findViewById(R.id.fiv));
        PopupWindow source = shadowOf(app).getLatestPopupWindow();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(withText(source.getContentView(), "拍照"));
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(AppCache.getImageFile(app))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        JsonObject ocr = requests("userCenter/app/penaltyReport/uploadOcrPenalty").get(0).params;
        assertTrue(ocr.get("uploadData").getAsString().startsWith("data:image/png;base64,"));

        click(form.findViewById(R.id.tv_commit));
        JsonObject report = requests("userCenter/app/penaltyReport/addPenaltyReport").get(0).params;
        assertEquals("t1", report.get("travelId").getAsString());
        String ticketId = server.get("userCenter/app/penaltyReport/OcrPenalty").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(ticketId, report.getAsJsonArray("penaltyReportImagesParamList").get(0).getAsJsonObject().get("penaltyFile").getAsString());
        click(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }
}
