/*
 * Tests adding a bill: picking a type from the grid, entering an amount and a date, attaching a
 * receipt photo, and submitting. The @Before method seeds bill types, a default vehicle and the
 * photo-upload answer for every test. pickType and pickToday repeat the grid and date-picker
 * steps. Tests that submit wait for a location fix first, and one test shows that a fix received
 * while an earlier add screen was open is carried by the next one.
 */
package com.evlavio.account.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.main.ui.account.OilFeeActivity;
import com.evlavio.haodaoda.main.ui.account.RoadFeeActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class AddBookActivityTest extends MineTabTestBase {

    /**
     * Path of the request listing bill types for costs (incomeCostType 1) or income (0); tests
     * read its parameters back.
     */
    static final String TYPES = "api/hdd/userCenter/v1/getBillTypeByIncomeOrCost";
    /**
     * Path of the submit request whose parameters the tests check.
     */
    static final String BILL = "api/hdd/userCenter/v1/addUserBill";

    @Before
    public void types() {
        // Seeds three cost types and one income type (运费), default vehicle 7, and an upload answer
        // whose URL the bill must carry later.
        server.seedJson("{\"api/hdd/userCenter/v1/BillType\":["
                + "{\"billType\":4,\"billTypeName\":\"加油\",\"incomeCostType\":1},{\"billType\":6,\"billTypeName\":\"过路费\",\"incomeCostType\":1},"
                + "{\"billType\":8,\"billTypeName\":\"维修\",\"incomeCostType\":1},{\"billType\":20,\"billTypeName\":\"运费\",\"incomeCostType\":0}],"
                + "\"api/hdd/vehicle/v2/user/vehicle/default/get\":{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1},"
                + "\"api/hdd/userCenter/v1/uploadOilMeter\":{\"imageUrl\":\"http://img.test/r.jpg\"}}");
    }

    private void pickType(Activity add, String name) {
        GridView grid = add.findViewById(R.id.gridview);
        View cell = withText(grid, name);
        // withText finds the text view inside a grid item, so its parent's index in the grid gives
        // the position that performItemClick needs.
        grid.performItemClick(cell, grid.indexOfChild((View) cell.getParent()), 0);
        idle();
    }

    private void pickToday(Activity add) {
        click(add.findViewById(R.id.tv_time));
        // Opens the date picker and accepts its initial selection.
        click(add.findViewById(R.id.tv_finish));
    }

    @Test
    public void repairBillWithPhotoIsSavedAndLedgerReloads() throws Exception {
        // Uses BookActivityTest's ledger data so that the return to the ledger can be counted
        // through its month request.
        server.seedJson(BookActivityTest.LEDGER);
        grantLocationAndStorage();
        BookActivity book = (BookActivity) openTool("我的账本", "/account/BookActivity");
        click(book.findViewById(R.id.ll_add_book));
        AddBookActivity add = (AddBookActivity) follow();
        // The add screen starts on costs, so its first type request asks for incomeCostType 1.
        assertEquals("1", requests(TYPES).get(0).params.get("incomeCostType").getAsString());
        pickType(add, "维修");
        ((TextView) add.findViewById(R.id.ed_billAmount)).setText("300");
        pickToday(add);
        // The default vehicle fills the car field without any tap.
        assertEquals("津A12345", ((TextView) add.findViewById(R.id.tv_select_car)).getText().toString());

        // The first cell of the photo list opens a sheet with an album option.
        click(((ViewGroup) add.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.fiv));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
        File photo = new File(app.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The album's answer is built as the picker library expects: a LocalMedia whose compress
        // path points to a real JPEG, which the screen then reads and uploads.
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        JsonObject upload = requests("api/hdd/userCenter/v1/uploadOilMeter").get(0).params;
        // The upload is sent as soon as the photo comes back, with type 8, the same number as the
        // billType of the picked 维修.
        assertEquals(8, upload.get("type").getAsInt());
        assertTrue(upload.get("oilMeter").getAsString().matches("data:image/.*;base64,.+"));

        idleFor(10000); // a location fix arrives
        // The month count is taken just before submitting, so the later +1 can only come from the
        // submit's return to the ledger.
        int reads = requests(BookActivityTest.MONTH).size();
        click(add.findViewById(R.id.tv_commit));

        JsonObject sent = requests(BILL).get(0).params;
        assertEquals("300", sent.get("billAmount").getAsString());
        assertEquals(8, sent.get("billType").getAsInt());
        assertEquals(1, sent.get("incomeCostType").getAsInt());
        assertEquals("7", sent.get("vehicleId").getAsString());
        // The bill carries the URL from the upload's answer, not the local file path.
        assertEquals("http://img.test/r.jpg", sent.get("imageUrl").getAsString());
        assertTrue(sent.get("billTime").getAsLong() > 0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals("the ledger reads the month again", reads + 1, requests(BookActivityTest.MONTH).size());
    }

    @Test
    public void billOpenedAfterALocationFixCarriesIt() {
        login();
        grantLocationAndStorage();
        launch(AddBookActivity.class);
        idleFor(10000); // the app gets a location fix
        // The first screen's wait gives the app a fix. The second screen is launched at once and
        // still sends that fix, so the location outlives the screen that was open when it arrived.
        AddBookActivity add = launch(AddBookActivity.class); // before the next fix reaches it
        pickType(add, "维修");
        ((TextView) add.findViewById(R.id.ed_billAmount)).setText("300");
        pickToday(add);
        click(add.findViewById(R.id.tv_commit));
        // The location is sent as one comma-joined string of the fix's two coordinates.
        assertEquals("116.39747,39.908823", requests(BILL).get(0).params.get("location").getAsString());
    }

    @Test
    public void emptyAmountIsRefused() {
        login();
        grantLocationAndStorage();
        AddBookActivity add = launch(AddBookActivity.class);
        pickType(add, "维修");
        pickToday(add);
        idleFor(10000);
        // Type and date are set but the amount is left empty, so the bill is refused before any
        // request.
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请输入记账金额", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(BILL).isEmpty());
    }

    @Test
    public void feeTypesOpenTheirScreensAndIncomeTabListsIncomeTypes() {
        login();
        AddBookActivity add = launch(AddBookActivity.class);
        // 加油 and 过路费 open their own fee screens instead of filling this form; the fuel screen gets
        // the picked billType 4 as from_type.
        pickType(add, "加油");
        Intent fuel = startedActivities().get(0);
        assertEquals(OilFeeActivity.class.getName(), fuel.getComponent().getClassName());
        assertEquals(4, fuel.getIntExtra("from_type", 0));
        pickType(add, "过路费");
        assertEquals(RoadFeeActivity.class.getName(), startedActivities().get(0).getComponent().getClassName());

        // Switching to 收入 sends a second type request with incomeCostType 0, and the grid then
        // lists the income type.
        click(withText(add, "收入"));
        assertEquals("0", requests(TYPES).get(1).params.get("incomeCostType").getAsString());
        assertTrue(withText(add.findViewById(R.id.gridview), "运费") != null);
    }
}
