/*
 * Checks driver authentication, where three photos taken through the photo sheet are sent with the
 * user id. The first test goes through the Mine tab so it can also see the tab's badge switch to
 * 已认证 once the server reports haveAuth. The second test launches the screen directly and leaves
 * one photo out, so the submit is blocked.
 */
package com.evlavio.account.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

/** Three photos to driver authentication; the Mine tab's badge follows the account. */
public class AuthActivityTest extends MineTabTestBase {

    @Test
    public void threePhotosAreSubmittedAndTheBadgeFollows() throws IOException {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = mineTab();
        AuthActivity auth = (AuthActivity) open(home.findViewById(R.id.tv_account_auth));
        // Opening the screen reads the user's current authentication exactly once.
        assertEquals(1, requests("api/hdd/account/v1/driver/getUserDrivingAuth").size());
        takePhoto(auth, auth.findViewById(R.id.im_idCardFront));
        takePhoto(auth, auth.findViewById(R.id.im_driverLicenseFront));
        takePhoto(auth, auth.findViewById(R.id.im_driverLicenseBack));
        // the server's verdict on the photos
        server.seedJson("{\"api/hdd/account/v1/user\":[{\"id\":\"1\",\"token\":\"seed-token\",\"nickName\":\"老王\",\"sex\":\"男\",\"haveAuth\":true}]}");
        // The user record is reseeded before this click, so any account read after the submit sees
        // haveAuth true.
        click(auth.findViewById(R.id.tv_account_auth));

        JsonObject sent = requests("api/hdd/account/v1/driver/authenticate").get(0).params;
        for (String photo : new String[] {"idCardFront", "driverLicenseFront", "driverLicenseBack"}) {
            // Each photo travels as a base64 data URL declared as image/png, although takePhoto
            // wrote a JPEG, so the app re-encodes the image before sending.
            assertTrue(photo, sent.get(photo).getAsString().startsWith("data:image/png;base64,iVBOR"));
        }
        assertEquals("1", sent.get("userId").getAsString());
        assertTrue(auth.isFinishing());
        assertTrue(texts(home.findViewById(R.id.ll_popup)).contains("已认证"));
    }

    @Test
    public void aMissingPhotoStopsTheSubmit() throws IOException {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AuthActivity auth = launch(AuthActivity.class);
        takePhoto(auth, auth.findViewById(R.id.im_idCardFront));
        takePhoto(auth, auth.findViewById(R.id.im_driverLicenseBack));
        click(auth.findViewById(R.id.tv_account_auth));
        // The driving licence front is the photo left out, and the toast names it; no authenticate
        // request is sent.
        assertEquals("请上传驾驶证正面照", toast());
        assertTrue(requests("api/hdd/account/v1/driver/authenticate").isEmpty());
    }
}
