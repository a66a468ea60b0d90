/*
 * Robolectric tests of the fuel and gas bill flow: two meter photos are uploaded, and the figures
 * the server returns for them fill the bill screen, which is then submitted. The @Before method
 * logs in, grants location, camera and storage, and seeds two vehicles, a default vehicle and an
 * upload answer that every upload returns unchanged. choose opens a meter's photo-source popup and
 * returns only the activity that this choice starts; albumPhoto feeds a PictureSelector result
 * back into it. The fee screen is reached from the home map's 记账 panel, from a from_type extra, or
 * from the parking dialog.
 */
package com.evlavio.haodaoda.main.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.main.view.camera.CameraSurfaceView;
import com.evlavio.haodaoda.main.view.dialog.ParkingDialog;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class OilFeeActivityTest extends AppTest {

    static final String UPLOAD = "api/hdd/userCenter/v1/uploadOilMeter";
    static final String BILL = "api/hdd/userCenter/v1/addUserBill";
    /**
     * This is a JSON fragment, not a complete object; it is spliced into the seed string between
     * other entries.
     */
    static final String DEFAULT_CAR = "\"api/hdd/vehicle/v2/user/vehicle/default/get\":{\"id\":\"7\",\"vehicleId\":\"7\","
            + "\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1,\"powerTypeName\":\"柴油\"}";

    @Before
    public void user() {
        login();
        AppCache.setFirst(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Vehicle 7 is the default and vehicle 8 is the one the first test switches to. The upload
        // answer's totalAmount, price, totalMeter and mileage reappear in the bill request.
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle\":[{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1},"
                + "{\"id\":\"8\",\"vehicleId\":\"8\",\"vehicleNo\":\"京B54321\"}]," + DEFAULT_CAR + ",\"" + UPLOAD + "\":{\"imageUrl\":\"http://img.test/m.jpg\","
                + "\"totalAmount\":\"500\",\"totalMeter\":\"70.4\",\"price\":\"7.10\",\"mileage\":\"120000\"}}");
    }

    private ShadowActivity.IntentForResult choose(Activity oil, int meter, int source) throws InterruptedException {
        Thread.sleep(850); // PictureSelector ignores a start within 800 ms (wall clock) of the last
        // Each getNextStartedActivityForResult call removes the entry it returns, so this empty
        // loop ends once the queue has been drained.
        while (shadowOf(oil).getNextStartedActivityForResult() != null) {
            // only what this choice starts counts
        }
        click(oil.findViewById(meter));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(source));
        return shadowOf(oil).getNextStartedActivityForResult();
    }

    /** The meter photo picked from the album (cropped), as PictureSelector hands it back. */
    private void albumPhoto(Activity oil, int meter) throws InterruptedException {
        ShadowActivity.IntentForResult album = choose(oil, meter, R.id.tv_album);
        LocalMedia media = new LocalMedia();
        // The crop path names a file that does not exist, yet the upload is still expected to
        // carry a PNG data URL, as the first test asserts.
        media.setCutPath(app.getCacheDir() + "/missing-crop.png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult builds the result intent PictureSelector returns, and receiveResult
        // delivers it to the request that choose captured.
        shadowOf(oil).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Opens a fee entry of the 记账 panel on the home map. */
    private Activity homeEntry(int entry) {
        Activity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.ll_account));
        click(home.findViewById(entry));
        return follow();
    }

    @Test
    public void homeFuelEntryRecordsBillFromTwoMeterPhotos() throws Exception {
        OilFeeActivity oil = (OilFeeActivity) homeEntry(R.id.ll_oil_fee);
        assertTrue(texts(oil.getWindow().getDecorView()).contains("加油记账"));
        albumPhoto(oil, R.id.ll_youbiao_photograph);
        albumPhoto(oil, R.id.ll_biaopan_photograph);
        List<com.evlavio.stub.server.StubServer.Received> uploads = requests(UPLOAD);
        // Type 1 is sent for the ll_youbiao photo and type 2 for the ll_biaopan photo, in the
        // order they were taken.
        assertEquals(1, uploads.get(0).params.get("type").getAsInt());
        assertEquals(2, uploads.get(1).params.get("type").getAsInt());
        assertTrue(uploads.get(0).params.get("oilMeter").getAsString().startsWith("data:image/png;base64,"));

        // One second lets the screen move on to the bill form after the second upload.
        idleFor(1000);
        UploadOilFeeActivity bill = (UploadOilFeeActivity) follow();
        assertEquals("500", ((TextView) bill.findViewById(R.id.ed_total_fee)).getText().toString());
        assertEquals("120000", ((TextView) bill.findViewById(R.id.ed_total_mileage)).getText().toString());
        assertEquals("津A12345", ((TextView) bill.findViewById(R.id.tv_select_car)).getText().toString());
        click(bill.findViewById(R.id.tv_select_car));
        // Choosing 京B54321 switches the bill to vehicle 8.
        pickInPopup("京B54321");
        idleFor(1000); // taps closer together count as one
        click(bill.findViewById(R.id.tv_time));
        click(bill.findViewById(R.id.tv_finish));
        idleFor(10000); // a location fix arrives
        click(bill.findViewById(R.id.tv_commit));

        JsonObject sent = requests(BILL).get(0).params;
        // billType is 4 for fuel. extraInfo joins price, totalMeter and mileage from the upload
        // answer with commas, giving 7.10,70.4,120000. imageUrl joins the URLs returned by the two
        // uploads.
        assertEquals(4, sent.get("billType").getAsInt());
        assertEquals("500", sent.get("billAmount").getAsString());
        assertEquals("7.10,70.4,120000", sent.get("extraInfo").getAsString());
        assertEquals("8", sent.get("vehicleId").getAsString());
        assertTrue(sent.has("billTime"));
        assertEquals("http://img.test/m.jpg,http://img.test/m.jpg", sent.get("imageUrl").getAsString());
        // The toast text starts with a space, and the assertion needs it exactly.
        assertEquals(" 添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(bill.isFinishing());
    }

    @Test
    public void cameraChoiceTakesPictureOnPhotographScreen() throws Exception {
        // from_type 5 opens the screen in its gas mode, titled 加气记账.
        Intent intent = new Intent(app, OilFeeActivity.class).putExtra("from_type", 5);
        OilFeeActivity oil = launch(OilFeeActivity.class, intent);
        assertTrue(texts(oil.getWindow().getDecorView()).contains("加气记账"));
        ShadowActivity.IntentForResult camera = choose(oil, R.id.ll_biaopan_photograph, R.id.tv_camera);
        assertEquals(PhotographActivity.class.getName(), camera.intent.getComponent().getClassName());

        PhotographActivity photo = launch(PhotographActivity.class, camera.intent);
        CameraSurfaceView preview = photo.findViewById(R.id.cameraSurfaceView);
        // surfaceCreated is called by hand so the preview has a surface before the take-picture
        // tap.
        preview.surfaceCreated(preview.getHolder());
        click(photo.findViewById(R.id.tv_takePic));
        assertTrue(photo.isFinishing());
        // The photograph screen's result code and intent are handed back to the fee screen by
        // hand, against the intent that choose captured.
        shadowOf(oil).receiveResult(camera.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());

        // A camera photo of the ll_biaopan meter uploads with type 2, the same as the album path.
        assertEquals(2, requests(UPLOAD).get(0).params.get("type").getAsInt());
    }

    @Test
    public void parkingDialogFuelChoiceBooksFuel() throws Exception {
        Activity host = launch(Activity.class);
        new ParkingDialog(host).show();
        click(latestDialog().findViewById(R.id.rb_parking_oil));
        OilFeeActivity oil = (OilFeeActivity) follow();
        albumPhoto(oil, R.id.ll_youbiao_photograph);
        albumPhoto(oil, R.id.ll_biaopan_photograph);
        idleFor(1000);
        // From the parking dialog the bill screen is started with from_type 4, after both uploads.
        assertEquals(4, startedActivities().get(0).getIntExtra("from_type", -1));
    }
}
