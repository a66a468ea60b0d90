/*
 * One Robolectric test that opens a fine record's details with a main photo and one other photo,
 * taps the photo, and checks the full-screen browser's page counter. The seeded travelDetailInfo
 * answer gives the details screen its trip data. The counter shows position over total, so two
 * photos start at 1/2 and paging to index 1 shows 2/2.
 */
package com.evlavio.haodaoda.common.view.imagebrowse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.evlavio.account.ui.penalty.PenaltyDetailsActivity;
import com.evlavio.account.bean.penalty.PenaltyImage;
import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.R;

import java.util.Collections;

import org.junit.Test;

public class ImageBrowseActivityTest extends AppTest {

    /** The photos of a fine report open full screen at the tapped one and page through. */
    @Test
    public void reportPhotosAreBrowsed() {
        login();
        server.seedJson("{\"routeplan/api/net/route/travelDetailInfo\":{\"height\":\"4\"}}");
        PenaltyRecordBean record = new PenaltyRecordBean();
        record.setTravelId("t1");
        record.setPenaltyFile("http://127.0.0.1:1/ticket.png");
        PenaltyImage other = new PenaltyImage();
        other.setOtherPenaltyFile("http://127.0.0.1:1/scene.png");
        // penaltyFile plus this single otherPenaltyFiles entry give two images in total.
        record.setOtherPenaltyFiles(Collections.singletonList(other));
        Activity details = launch(PenaltyDetailsActivity.class, new Intent(app, PenaltyDetailsActivity.class).putExtra("model", record));

        click(details.findViewById(R.id.fiv));
        Activity browse = follow();
        assertTrue(browse instanceof ImageBrowseActivity);
        assertNotNull(withText(browse, "1/2"));
        ((ViewPager) browse.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the page change reach the counter before it is read.
        idle();
        assertNotNull(withText(browse, "2/2"));
    }
}
