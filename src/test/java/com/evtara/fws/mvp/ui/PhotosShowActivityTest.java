/*
 * Opens the detail of service S3, whose two pictures come from the server, taps the second
 * picture, and builds PhotosShowActivity from the Intent that tap started. It checks that the
 * n/total counter tracks the pager and that a tap on the photo finishes the page. A one-picture
 * list built by hand hides the counter.
 */
package com.evtara.fws.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.mvp.ui.moduleD.ServiceDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** 全屏查看照片，显示页码 */
@RunWith(RobolectricTestRunner.class)
public class PhotosShowActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule(("{'users':[{'userId':1,'mobile':'13800000001','shops':[1],'shopId':1}],'shops':[{'id':1}],"
            + "'services':[{'serviceId':'S3','shopId':1,'serviceType':6,'servicStatus':3,"
            + "'serviceOrderPictureList':['https://images.example/a.jpg','https://images.example/b.jpg']}]}").replace('\'', '"'));

    @Test
    public void photoOpensFullScreenWithPageNumber() throws Exception {
        Ui.loggedIn(server.login("13800000001"));
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("serviceId", "S3").putExtra("statusType", 1)).setup().get();
        // Both values come from the asynchronous detail load, so the test waits for the status and
        // for two picture rows.
        StubServerRule.await(() -> detail.status == 3 && detail.mRecycler.getChildCount() == 2);
        // Row 1 is the second picture, so the pager opens at item 1 and the counter reads 2/2,
        // because the text counts from 1.
        Ui.click(detail.mRecycler.getChildAt(1).findViewById(R.id.pic));
        Intent show = shadowOf(detail).getNextStartedActivity();
        PhotosShowActivity a = Robolectric.buildActivity(PhotosShowActivity.class, show).setup().get();
        assertEquals("2/2", a.imageNumTv.getText().toString());
        assertEquals(View.VISIBLE, a.imageNumTv.getVisibility());
        assertEquals(1, a.imgListVp.getCurrentItem());
        a.imgListVp.setCurrentItem(0);
        assertEquals("1/2", a.imageNumTv.getText().toString());
        // 点图片退出
        a.currentPhotoView.performClick();
        // Advances the clock half a second so that a finish posted with a delay up to that long
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.isFinishing());

        // 只有一张时不显示页码
        ArrayList<ImgOptionEntity> one = new ArrayList<>();
        // With one entry there is nothing to page through, so the counter must be GONE.
        one.add(new ImgOptionEntity(0, 0, 80, 80, "https://images.example/a.jpg"));
        PhotosShowActivity single = Robolectric.buildActivity(PhotosShowActivity.class,
                new Intent().putParcelableArrayListExtra("urls", one)).setup().get();
        assertEquals(View.GONE, single.imageNumTv.getVisibility());
    }
}
