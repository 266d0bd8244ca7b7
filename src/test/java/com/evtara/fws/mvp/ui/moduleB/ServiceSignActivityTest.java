/*
 * Tests ServiceSignActivity on its own, opened with the title 客户签字. The happy path uses the base
 * class's sign() to draw a stroke and submit. It then checks that sign.png was written, that the
 * result is RESULT_OK, and that the URL in the sign extra points at a decodable image stored on
 * the stub server. Submitting an empty pad must show a prompt, keep the page open and send no
 * upload.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 签名——画在签名板上，存成 PNG、压缩、上传七牛，把地址作为 sign 返回 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSignActivityTest extends ServiceRecordTestBase {
    /**
     * The title extra is expected to appear as visible text on the page.
     */
    private final Intent intent = new Intent(app, ServiceSignActivity.class).putExtra("title", "客户签字");

    @Test
    public void signatureIsSavedUploadedAndReturned() throws Exception {
        ServiceSignActivity sign = sign(intent);
        assertTrue(shows(sign, "客户签字"));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The signature is saved as sign.png in the app's external files directory before upload;
        // decoding it with a positive width shows it is a real image.
        File saved = new File(sign.getExternalFilesDir(null), "sign.png");
        assertTrue(saved.isFile());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
        // The sign extra holds the uploaded image URL; key() turns it into the stub server's
        // storage key, and the stored bytes must also decode.
        byte[] uploaded = server.server.file(key(shadowOf(sign).getResultIntent().getStringExtra("sign")));
        assertTrue(BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth() > 0);
    }

    @Test
    public void emptyCanvasAsksForASignature() {
        ServiceSignActivity sign = Robolectric.buildActivity(ServiceSignActivity.class, intent).setup().get();
        // The submit click is made only after the token arrives, so the refusal comes from the
        // empty pad and not from a missing token.
        StubServerRule.await(() -> sign.qiniuToken != null);
        click(sign.findViewById(R.id.tv_submit));
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        // The stub server recorded no request starting with POST / , so nothing was uploaded.
        assertTrue(server.server.requests().stream().noneMatch(r -> r.startsWith("POST / ")));
    }
}
