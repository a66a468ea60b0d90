/*
 * Tests adding and editing vehicles through CarListActivity, seeded with one car by list(). The
 * add entry or a row of the list opens AddCarActivity. Picker fields are filled by choose, which
 * taps the field, waits and picks a value in the popup, while text fields are set directly. The
 * add test follows the saved truck back into the list, and the refusal test checks a missing
 * plate. The edit test feeds an album pick and a camera shot into the licence images and checks
 * that they are sent as base64 data URIs.
 */
package com.evlavio.haodaoda.main.ui.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class AddCarActivityTest extends AppTest {

    /**
     * Package-visible car record; id 7 and length 11 are what the edit test expects to be loaded
     * and sent back.
     */
    static final String CAR = "{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1,"
            + "\"plateColor\":\"黄牌\",\"powerTypeName\":\"柴油\",\"brand\":\"东风\",\"vehicleClassification\":\"厢式\","
            + "\"totalWeight\":\"49\",\"approveWeight\":\"30\",\"vehicleLength\":\"11\",\"vehicleWidth\":\"2.5\","
            + "\"vehicleHeight\":\"4\",\"axes\":\"六轴及以上\"}";

    private CarListActivity list() {
        login();
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle\":[" + CAR + "]}");
        return launch(CarListActivity.class);
    }

    private AddCarActivity openAdd(CarListActivity list) {
        click(list.findViewById(R.id.ll_add_car));
        return (AddCarActivity) follow();
    }

    private void choose(Activity activity, int field, String value) {
        click(activity.findViewById(field));
        // Lets the popup opened by the tap appear before pickInPopup searches it.
        idleFor(150);
        pickInPopup(value);
    }

    private void type(Activity activity, int field, String value) {
        ((TextView) activity.findViewById(field)).setText(value);
    }

    /**
     * No length or classification is typed, yet the add request carries 17.5 and 平板, so those
     * follow from the choices made here.
     */
    private void fillNewTruck(AddCarActivity add) {
        choose(add, R.id.tv_car_style, "重型货车");
        choose(add, R.id.tv_car_numb_color, "黄牌");
        choose(add, R.id.tv_car_use, "拖挂");
        choose(add, R.id.tv_car_axis, "六轴及以上");
        choose(add, R.id.tv_car_fuel, "柴油");
        choose(add, R.id.tv_car_discharge, "国六");
        type(add, R.id.ed_car_weight, "49");
        type(add, R.id.ed_car_loads, "30");
        type(add, R.id.ed_car_width, "2.5");
        type(add, R.id.ed_car_height, "4");
    }

    @Test
    public void addFromListSavesTruckAndListShowsIt() {
        CarListActivity list = list();
        AddCarActivity add = openAdd(list);
        fillNewTruck(add);
        // Typed in lower case; the request carries 京A12345, so the plate is upper-cased before
        // sending.
        type(add, R.id.view_car_code, "京a12345");
        click(add.findViewById(R.id.tv_save));

        JsonObject sent = requests("api/hdd/vehicle/v2/user/vehicle/add").get(0).params;
        assertEquals("京A12345", sent.get("vehicleNo").getAsString());
        assertEquals("六轴及以上", sent.get("axes").getAsString());
        assertEquals("柴油", sent.get("powerTypeName").getAsString());
        assertEquals("国六", sent.get("emissionStandard").getAsString());
        assertEquals("17.5", sent.get("vehicleLength").getAsString());
        assertEquals("平板", sent.get("vehicleClassification").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        // The list started the add screen for a result; delivering RESULT_OK to it makes the list
        // show two rows, including the new plate.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, ((ViewGroup) list.findViewById(R.id.swipeRecycler)).getChildCount());
        assertNotNull(withText(list, "京A12345"));
    }

    @Test
    public void emptyPlateIsRefused() {
        AddCarActivity add = openAdd(list());
        fillNewTruck(add);
        click(add.findViewById(R.id.tv_save));

        // The refusal is a dialog rather than a toast, and the screen stays open.
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "请输入车牌号"));
        assertTrue(requests("api/hdd/vehicle/v2/user/vehicle/add").isEmpty());
        assertFalse(add.isFinishing());
    }

    /**
     * Writes a real 40x30 JPEG at quality 90, so the screen has actual bytes to read and encode.
     */
    private File picture(String path) throws Exception {
        File file = new File(path);
        // Creates the parent folders, so a path under a folder that does not exist yet still
        // works.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Each licence image opens a popup, and its album or camera row starts the activity returned
     * here.
     */
    private ShadowActivity.IntentForResult pickFrom(AddCarActivity edit, int licence, int source) {
        click(edit.findViewById(licence));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(source));
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    @Test
    public void rowOpensEditWhichSendsLicencePhotosAsBase64() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CarListActivity list = list();
        // the row itself, inside the swipe menu frame
        click((View) list.findViewById(R.id.ll_select).getParent().getParent());
        AddCarActivity edit = (AddCarActivity) follow();
        // Opening a row first loads that car's details by its id.
        assertEquals("7", requests("api/hdd/vehicle/v2/user/vehicle/detail/byid").get(0).params.get("id").getAsString());
        assertEquals("编辑车辆", ((TextView) edit.findViewById(R.id.tv_actionbar_center)).getText().toString());
        assertEquals("11", ((TextView) edit.findViewById(R.id.ed_car_input_length)).getText().toString());
        type(edit, R.id.ed_car_weight, "45");

        // album: PictureSelector hands back the chosen (compressed) file
        ShadowActivity.IntentForResult album = pickFrom(edit, R.id.im_carLicenseFront, R.id.tv_album);
        assertEquals(PictureSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        File front = picture(app.getCacheDir() + "/front.jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(front.getPath());
        // compressPath points at the same file, so whichever path the screen reads gives the same
        // bytes.
        media.setCompressPath(front.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // camera: the photo lands in the file the popup stored in AppCache
        ShadowActivity.IntentForResult camera = pickFrom(edit, R.id.im_carLicenseBack, R.id.tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data, so the picture must already be in the AppCache image
        // file when the result is delivered.
        picture(AppCache.getImageFile(app));
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        click(edit.findViewById(R.id.tv_save));

        JsonObject sent = requests("api/hdd/vehicle/v2/user/vehicle/update").get(0).params;
        assertEquals("7", sent.get("vehicleId").getAsString());
        assertEquals("45", sent.get("totalWeight").getAsString());
        // Only the weight was edited, so the length goes back as loaded.
        assertEquals("11", sent.get("vehicleLength").getAsString());
        String frontData = sent.get("drivingLicenceFront").getAsString();
        assertArrayEquals(Files.readAllBytes(front.toPath()),
                Base64.decode(frontData.substring(frontData.indexOf(";base64,") + 8), Base64.DEFAULT));
        // The back image is checked only for a PNG data-URI prefix followed by a non-empty
        // payload.
        assertTrue(sent.get("drivingLicenceBack").getAsString().matches("data:image/png;base64,.+"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
