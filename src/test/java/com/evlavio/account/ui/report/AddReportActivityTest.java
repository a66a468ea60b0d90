/*
 * Covers road-event reporting, reached either through the type grid or directly from navigation.
 * locate grants location and storage permissions and starts positioning, so the form can fill in
 * the address and coordinates. picture writes a small PNG into the cache dir; the first test uses
 * it as an album pick and the second as the map snapshot. Both tests end by reading the params of
 * the first save request.
 */
package com.evlavio.account.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddReportActivityTest extends MineTabTestBase {

    private static final String SAVE = "userCenter/app/restrictReport/save";

    /** Location granted and started, as the app's start does; then the next fix reaches open screens. */
    private void locate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new PermissionUtil().isGrantLocation(app);
    }

    /**
     * Writes a 40x30 PNG into the cache dir under the given name and returns the file. Its real
     * image bytes let the form encode it as a data:image/png URL.
     */
    private File picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Pick 限高, a photo is required, then the report with photo, description and position is listed. */
    @Test
    public void roadEventIsReportedAndListed() throws Exception {
        locate();
        // One road type, 限高 with type 1, and one location type; the grid's first cell is 限高, and
        // its type 1 is what the save request must carry.
        server.seedJson("{\"api/hdd/collection/v1/feedback/type/listV2\":{\"roadTypes\":[{\"type\":\"1\",\"name\":\"限高\"}],"
                + "\"locationTypes\":[{\"type\":\"9\",\"name\":\"检查站\"}]}}");
        Activity types = openTool("路况上报", "/account/ReportActivity");
        GridView road = types.findViewById(R.id.gridView);
        road.performItemClick(road.getChildAt(0), 0, 0);
        Activity form = follow();
        // Ten idle seconds let a location fix arrive, so the form shows the resolved address.
        idleFor(10000);
        assertNotNull(withText(form, "北京市东城区东长安街"));

        // Committing with no photo shows a dialog that names the chosen type instead of saving.
        click(form.findViewById(R.id.tv_commit));
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "请上传限高图片"));
        latestDialog().dismiss();

        RecyclerView photos = form.findViewById(R.id.recycler);
        // Tapping the photo cell opens a source popup; choosing the album starts an activity for
        // result, which the test answers with its own LocalMedia.
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        PopupWindow source = shadowOf(app).getLatestPopupWindow();
        click(withText(source.getContentView(), "从相册选择"));
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture("bridge.png").getPath());
        // The mime type png is what yields the data:image/png;base64, prefix checked below.
        media.setMimeType("png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ((EditText) form.findViewById(R.id.ed_desc)).setText("桥下限高3.5米");
        click(form.findViewById(R.id.tv_commit));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject sent = requests(SAVE).get(0).params;
        assertEquals("1", sent.get("type").getAsString());
        // The latitude is the located fix, the same 39.908823 that TaskActivityTest sees in its
        // coordinate.
        assertEquals(39.908823, sent.get("latitude").getAsDouble(), 1e-6);
        assertEquals("13800000000", sent.get("mobile").getAsString());
        assertTrue(sent.getAsJsonArray("fileBase64").get(0).getAsString().startsWith("data:image/png;base64,"));

        // The type screen stays open after the form finishes, so its record link leads to the
        // list, which shows the description with the 描述： prefix.
        click(withText(types, "上报记录"));
        Activity list = follow();
        assertNotNull(withText(list, "描述：桥下限高3.5米"));
    }

    /** From navigation the map snapshot and the reported position come along; nothing more is needed. */
    @Test
    public void reportFromNavigationSendsSnapshotAndPosition() throws Exception {
        login();
        locate();
        // The bean carries the nav flag, travel id, coordinates, address and snapshot path, so
        // commit needs no photo pick or description.
        ReportTypeBean type = new ReportTypeBean();
        type.setType("2");
        type.setName("限重");
        type.setNav(true);
        type.setTravelId("t9");
        type.setLat(39.1);
        type.setLon(117.2);
        type.setAddressDsc("天津市河西区");
        type.setImagePath(picture("snapshot.png").getPath());
        Intent intent = new Intent(app, AddReportActivity.class).putExtra("model", type).putExtra("model_id", "t9");
        Activity form = launch(AddReportActivity.class, intent);
        idleFor(10000);
        assertNotNull(withText(form, "天津市河西区"));
        click(form.findViewById(R.id.tv_commit));
        JsonObject sent = requests(SAVE).get(0).params;
        assertTrue(sent.get("nav").getAsBoolean());
        assertEquals("t9", sent.get("travelId").getAsString());
        // The latitude is the bean's 39.1, not the located fix, and the snapshot is the single
        // file sent.
        assertEquals(39.1, sent.get("latitude").getAsDouble(), 1e-6);
        assertEquals(1, sent.getAsJsonArray("fileBase64").size());
    }
}
