/*
 * Drives CertificationActivity's submit checks in order, picks three photos through Ui.pickPhoto
 * and confirms the server record. Each text field is left empty until submit has named it in a
 * toast, which proves every field before it passed the check; each photo is then awaited until its
 * path field is set. The final submit must open StatusActivity, move the shop's authStatus from 1
 * to 2 and store the legal name and uploaded images in its certification.
 */
package com.evtara.fws.mvp.ui.start;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 企业认证：逐项检查资料，照片经七牛上传，提交到服务端后进入审核状态页 */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"新开汽修店\",\"authStatus\":1,\"serviceType\":2}],\"tags\":[]}");

    @Test
    public void certifyingChecksEachFieldAndOpensTheStatus() throws Exception {
        Ui.loggedIn(server.login("13800000001"));
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // The upload token is needed before any photo is picked, and the shop name shows that the
        // shop has loaded.
        StubServerRule.await(() -> activity.qiNiuToken != null && activity.mTvShopName.getText().toString().equals("新开汽修店"));

        // fields, messages and values are parallel arrays whose order must match the order in
        // which the activity checks them: index i holds the toast shown while field i is the first
        // empty one.
        EditText[] fields = {activity.mEtCreditCode, activity.mEtLegalPerson, activity.mEtLegalNumber, activity.mEtLegalPhone,
                activity.mEtBusinessAccount, activity.mEtBankName, activity.mEtBankAddress, activity.mEtBusinessName};
        String[] messages = {"请输入统一社会信用代码", "请输入法人姓名", "请输入法人身份证号", "请输入法人手机号", "请输入对公账号",
                "请输入开户银行", "请输入开户行地址", "请输入企业名称"};
        String[] values = {"91330100MA2000000X", "张三", "330100199001010000", "13800000001", "1202000000000000",
                "工商银行", "杭州市西湖区", "杭州新开汽修有限公司"};
        for (int i = 0; i < fields.length; i++) {
            click(activity.findViewById(com.evtara.fws.R.id.btn_submit));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(values[i]);
        }
        ImageView[] photos = {activity.mIvBusiness, activity.mIvAdd1, activity.mIvAdd2};
        String[] photoMessages = {"请上传营业执照", "请上传身份证正面", "请上传身份证反面"};
        for (int i = 0; i < photos.length; i++) {
            click(activity.findViewById(com.evtara.fws.R.id.btn_submit));
            assertEquals(photoMessages[i], ShadowToast.getTextOfLatestToast());
            Ui.pickPhoto(activity, photos[i], "cert" + i + ".jpg");
            // A copy of i, because the lambda below can only capture an effectively final
            // variable.
            int uploaded = i;
            // Photo 0 sets businessLicensePath, photo 1 idCardFrontPath and photo 2
            // idCardBackPath.
            StubServerRule.await(() -> (uploaded == 0 ? activity.businessLicensePath
                    : uploaded == 1 ? activity.idCardFrontPath : activity.idCardBackPath) != null);
        }

        click(activity.findViewById(com.evtara.fws.R.id.btn_submit));
        StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject shop = server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject();
        assertEquals(2, shop.get("authStatus").getAsInt());
        JsonObject cert = shop.getAsJsonObject("certification");
        assertEquals("张三", cert.get("legalName").getAsString());
        String license = cert.get("businessLicense").getAsString();
        // The stub stores "jpeg " plus the picked name, so the license key must hold the first
        // picked photo, cert0.jpg.
        assertEquals("jpeg cert0.jpg", new String(server.server.file(license.substring(license.lastIndexOf('/') + 1, license.indexOf('?')))));
        // legalAuthPicture is a JSON array encoded inside a string, so it is parsed before
        // counting its two entries.
        assertEquals(2, com.google.gson.JsonParser.parseString(cert.get("legalAuthPicture").getAsString()).getAsJsonArray().size());
    }
}
