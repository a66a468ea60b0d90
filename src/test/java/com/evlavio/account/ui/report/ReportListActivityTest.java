/*
 * Checks the report-record list for one adopted report. The list is opened from the Mine tab's
 * tools, a row's photos open in the image browser, and 确认收款 is tried without WeChat. A simulated
 * WeChat reply, delivered through WXEntryActivity, then sends the receipt and reloads the list. A
 * second test switches status tabs and counts rows.
 */
package com.evlavio.account.ui.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.view.imagebrowse.ImageBrowseActivity;
import com.evlavio.haodaoda.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class ReportListActivityTest extends MineTabTestBase {

    /** A report's photos open in the browser; an adopted report's reward is confirmed in WeChat; its answer sends the receipt. */
    @SuppressWarnings("unchecked")
    @Test
    public void rewardReceiptIsConfirmed() {
        // processStatus 4 marks the report adopted, which gives it the 确认收款 button; mchId, appId
        // and wxPackage are the WeChat payment fields, and url holds two photo URLs joined by a
        // comma.
        server.seedJson("{\"userCenter/app/restrictReport/list\":[{\"id\":\"r1\",\"typeName\":\"限高\",\"address\":\"北京市东城区\","
                + "\"processStatus\":4,\"processStatusName\":\"已采纳\",\"mchId\":\"m1\",\"appId\":\"a1\",\"wxPackage\":\"pkg\",\"url\":\"http://img/a.jpg,http://img/b.jpg\"}]}");
        Activity list = openTool("上报记录", "/account/ReportListActivity");
        // The first list request, made on opening, asks for processStatus 0.
        assertEquals(0, requests("userCenter/app/restrictReport/list").get(0).params.get("processStatus").getAsInt());
        // the row's photos open in the image browser, in their order
        click(list.findViewById(R.id.image));
        Intent browser = startedActivities().get(0);
        assertEquals(ImageBrowseActivity.class.getName(), browser.getComponent().getClassName());
        List<ImageMediaBean> photos = (List<ImageMediaBean>) browser.getSerializableExtra("image_list");
        // The comma-separated url must arrive as two ImageMediaBean paths in the same order.
        assertEquals(List.of("http://img/a.jpg", "http://img/b.jpg"), photos.stream().map(ImageMediaBean::getPath).collect(Collectors.toList()));

        click(withText(list, "确认收款"));
        // no WeChat on this device: the code's own answer
        assertEquals("微信版本过低！", ShadowToast.getTextOfLatestToast());

        // A requestMerchantTransfer reply whose extMsg result is success must show 确认收款成功, post a
        // receipt for report r1 with that result, and trigger a second list request.
        WXOpenBusinessView.Resp answer = new WXOpenBusinessView.Resp();
        answer.businessType = "requestMerchantTransfer";
        answer.extMsg = "{\"result\":\"success\"}";
        launch(WXEntryActivity.class).onResp(answer);
        idle();
        assertEquals("确认收款成功", ShadowToast.getTextOfLatestToast());
        JsonObject receipt = requests("userCenter/app/restrictReport/receipt").get(0).params;
        assertEquals("r1", receipt.get("reportId").getAsString());
        assertEquals("success", receipt.get("result").getAsString());
        assertEquals(2, requests("userCenter/app/restrictReport/list").size());
    }

    @Test
    public void tabWithoutReportsLeavesNoRows() {
        // One report with processStatus 1, which the 审核中 tab shows as its one row.
        server.seedJson("{\"userCenter/app/restrictReport\":[{\"id\":\"r1\",\"typeName\":\"限高\",\"processStatus\":1}]}");
        Activity list = openTool("上报记录", "/account/ReportListActivity");
        RecyclerView rows = list.findViewById(R.id.recycler);
        click(withText(list, "审核中"));
        // A short idle lets the tab's reload settle before the rows are counted; after 未采纳 the
        // previous tab's row must be gone.
        idleFor(100);
        assertEquals(1, rows.getChildCount());
        click(withText(list, "未采纳"));
        idleFor(100);
        assertEquals(0, rows.getChildCount());
    }
}
