/*
 * Walks the invite screen reached from the Mine page. It decodes the QR code back to the seeded
 * invite URL, drives sharing and poster saving through their dialogs, and opens the invitee lists
 * two levels deep. The seed adds a direct invitee and one invited by that invitee, and inserts
 * invite fields into the user record. The last step edits server state and resumes the first list
 * to show it reloads.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/** 邀请二维码、分享到微信、保存海报；邀请的人与其下级 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCodeActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(",\"invitees\":["
            + "{\"id\":101,\"inviterId\":1,\"mobile\":\"138****0101\",\"regDate\":\"2024-04-01\",\"checkStatus\":1,\"earnings\":\"20.00\",\"type\":1},"
            + "{\"id\":102,\"inviterId\":101,\"mobile\":\"138****0102\",\"regDate\":\"2024-04-05\",\"checkStatus\":0,\"earnings\":\"0.00\",\"type\":1}]")
            .replace("\"inviteCode\"", "\"inviteUrl\":\"https://invite.example/A10001\",\"shareTitle\":\"邀请好友入驻\",\"withdrawalFlag\":1,\"inviteCode\""));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void qrCodeShareAndPoster() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutShareCode));
        ShareCodeActivity share = Mine.next(ShareCodeActivity.class);
        Mine.await(server, () -> share.mIvCode.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) share.mIvCode.getDrawable()).getBitmap();
        // Pixels are read row by row with a stride equal to the width, the layout
        // RGBLuminanceSource takes.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("https://invite.example/A10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
        assertTrue(Mine.texts(share), Mine.texts(share).contains("张店长|") && Mine.texts(share).contains("138****0101"));
        // Only invitee 101 names user 1 as inviter, so the count is 1; 102 belongs to 101's second
        // level.
        assertTrue(Mine.texts(share), Mine.texts(share).contains("邀请用户：1人"));

        Mine.click(share.mTvShareFriend);
        Mine.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friend));
        // The share attempt is expected to end in the unsupported-version toast.
        Mine.await(server, () -> "手机上微信版本不支持分享".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Mine.click(share.mTvSaveCode);
        Mine.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        Mine.await(server, () -> "图片保存至-ttfw-文件夹内".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file in the ttfw folder under the external cache dir shows the poster was
        // written once.
        assertEquals(1, new File(share.getExternalCacheDir(), "ttfw").list().length);

        Mine.click(share.mFlCheckAll);
        // The controller is kept so the list can be paused and resumed at the end.
        org.robolectric.android.controller.ActivityController<InviteListActivity> invitesController = Mine.nextController(InviteListActivity.class);
        InviteListActivity invites = invitesController.get();
        Mine.await(server, () -> Mine.texts(invites).contains("138****0101"));
        Mine.clickText(invites, "138****0101");
        InviteSecListActivity second = Mine.next(InviteSecListActivity.class);
        Mine.await(server, () -> Mine.texts(second).contains("138****0102"));

        Mine.click(share.findViewById(R.id.btn_cash));
        Mine.next(InviteEarningActivity.class);

        // 回到列表时重新加载：没有手机号的被邀请人不显示前一次绑定的号码
        server.server.state().getAsJsonArray("invitees").get(0).getAsJsonObject().remove("mobile");
        // Pause then resume makes the list reload. Invitee 101's row must then show its
        // registration date without the mobile from the earlier load.
        invitesController.pause().resume();
        Mine.await(server, () -> !Mine.texts(invites).contains("138****0101") && Mine.texts(invites).contains("2024-04-01"));
    }
}
