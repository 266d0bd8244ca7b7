/*
 * Walks AddShopActivity's form after entering it from ClaimShopActivity's add button, checking
 * that each required field is demanded in turn and that the finished shop reaches the server.
 * next() taps Next and returns the latest toast, so each field's message is read before that field
 * is filled. pick() drives the wheel dialogs, awaitUpload() waits for an upload dialog to close
 * and cell() lays out the photo list so its view holders exist. Along the way the AMap device
 * location is stubbed, one photo upload is made to fail by spoiling the upload token, and the
 * first submit fails by breaking the server's shop list.
 */
package com.evtara.fws.mvp.ui.start;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** 从认领门店页新增门店：逐项检查表单，选地区、定位地址、营业时间、类型与主营业务，上传照片，提交到服务端后去企业认证 */
@RunWith(RobolectricTestRunner.class)
public class AddShopActivityTest {
    /**
     * No users or shops to start with, and three tags: one of type 2 and two of type 3.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[],\"shops\":[],\"tags\":["
            + "{\"id\":1,\"title\":\"洗车\",\"type\":2},{\"id\":3,\"title\":\"维修\",\"type\":3},{\"id\":4,\"title\":\"钣金\",\"type\":3}]}");

    private AddShopActivity activity;

    @After
    public void tearDown() {
        // setDeviceLocation is static; clearing it keeps this test's location out of later tests.
        AMapLocationClient.setDeviceLocation(null);
    }

    /** 点“下一步”，返回提示 */
    private String next() {
        click(activity.mBtnNext);
        // If Next shows no new toast, this returns the text of an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    /** 在最后打开的滚轮选择框里选中各列的下标并确定 */
    private void pick(int... values) {
        // Expects the dialog content's first child to be a vertical LinearLayout whose child 1
        // holds one NumberPicker per column and whose child 0 is a header row.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        LinearLayout root = (LinearLayout) content.getChildAt(0);
        LinearLayout columns = (LinearLayout) root.getChildAt(1);
        // Columns past the given values keep their current value, so pick() with no arguments
        // confirms the defaults.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        }
        // The third child of the header row is the button clicked to confirm.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /** 等“上传中...”框因上传结束而关闭 */
    private void awaitUpload() {
        // Takes the latest dialog at call time, so it must run right after a photo pick has opened
        // the upload dialog.
        Dialog uploading = ShadowDialog.getLatestDialog();
        StubServerRule.await(() -> !uploading.isShowing());
    }

    /** 店内照片列表第 position 格里的 id 视图 */
    private View cell(int position, int id) {
        activity.mRecycler.measure(0, 0);
        // Without a measure and layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        activity.mRecycler.layout(0, 0, 1000, 1000);
        return activity.mRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void registeringAShopChecksEachFieldAndReachesTheServer() throws Exception {
        Ui.loggedIn(server.login("13800000002"));
        ClaimShopActivity claim = Robolectric.buildActivity(ClaimShopActivity.class).setup().get();
        click(claim.findViewById(R.id.btn_add_shop));
        Intent intent = shadowOf(claim).getNextStartedActivity();
        activity = Robolectric.buildActivity(AddShopActivity.class, intent).setup().get();
        // One chip means the tags for the starting type have loaded.
        StubServerRule.await(() -> activity.mFluidLayout.getChildCount() == 1);

        assertEquals("请输入门店名称", next());
        activity.mEtShopName.setText("新开汽修店");
        assertEquals("请选择所在地区", next());
        click(activity.mEtShopArea);
        // Confirming the defaults gives the area "北京市 - 北京市 - 东城区".
        pick();
        assertEquals("北京市 - 北京市 - 东城区", activity.mEtShopArea.getText().toString());
        assertEquals("请输入详细地址", next());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.91);
        here.setLongitude(116.40);
        here.setAddress("北京市东城区东长安街 1 号");
        // The address tap reads this stubbed location, which is why both location permissions are
        // granted first.
        AMapLocationClient.setDeviceLocation(here);
        click(activity.mTvShopAddress);
        assertEquals("北京市东城区东长安街 1 号", activity.mTvShopAddress.getText().toString());
        assertEquals("请选择营业时间", next());
        click(activity.mEtShopTime);
        // Columns are start hour, start minute, end hour and end minute: 8, 30, 18, 0 show as
        // "8:30 - 18:00", with the zero minute padded to two digits.
        pick(8, 30, 18, 0);
        assertEquals("8:30 - 18:00", activity.mEtShopTime.getText().toString());
        assertEquals("请输入营业电话", next());
        activity.mEtShopPhone.setText("010-80000001");
        // Selecting the first chip here gives the later type change a selection to drop.
        click(activity.mFluidLayout.getChildAt(0));
        assertEquals("请选择服务商类型", next());
        // 选了洗美店的主营业务后改成没有主营业务的检测站：旧标签不再留着
        click(activity.mTvServiceType);
        pick(4);
        // Wheel index 4 is a type that loads no chips; Next then asks for the main business again,
        // so the earlier selection did not survive.
        StubServerRule.await(() -> activity.mFluidLayout.getChildCount() == 0);
        assertEquals("请选择主营业务", next());
        click(activity.mTvServiceType);
        pick(1);
        assertEquals("修理厂", activity.mTvServiceType.getText().toString());
        StubServerRule.await(() -> activity.mFluidLayout.getChildCount() == 2);
        assertEquals("请选择主营业务", next());
        // Chip 1 of the two loaded for 修理厂 is the one saved later as tagsId ["4"].
        click(activity.mFluidLayout.getChildAt(1));
        assertEquals("请上传门头照片", next());
        Ui.pickPhoto(activity, activity.mIvAddShop, "old-front.jpg");
        awaitUpload();
        // Deleting the uploaded front photo puts the form back to asking for one.
        click(activity.mIvDelete);
        assertEquals("请上传门头照片", next());
        Ui.pickPhoto(activity, activity.mIvAddShop, "front.jpg");
        awaitUpload();
        assertEquals("请至少上传一张店内照片", next());
        // 店内照片分两次选（一次两张），再删掉第一张
        Ui.pickPhoto(activity, cell(0, R.id.iv_add), "inside-a.jpg", "inside-b.jpg");
        awaitUpload();
        // 一张没传上（凭证已失效）：它不留在预览里，第 2 格仍是添加格，之后用新凭证上传
        String expired = ((String) ReflectionHelpers.getField(activity, "uploadToken")).replaceFirst(":.*:", ":expired:");
        ReflectionHelpers.setField(activity, "uploadToken", expired);
        Ui.pickPhoto(activity, cell(2, R.id.iv_add), "inside-lost.jpg");
        awaitUpload();
        // The failed upload leads the activity to fetch a new token; waiting for it to differ lets
        // the next upload use it.
        StubServerRule.await(() -> !expired.equals(ReflectionHelpers.getField(activity, "uploadToken")));
        Ui.pickPhoto(activity, cell(2, R.id.iv_add), "inside-c.jpg");
        awaitUpload();
        // Removing cell 0 drops inside-a, leaving inside-b and inside-c, the two inside photos
        // expected on the server.
        click(cell(0, R.id.iv_delete));

        // 第一次提交服务端出错（500），再点一次
        server.server.state().add("shops", new JsonPrimitive("down"));
        click(activity.mBtnNext);
        StubServerRule.await(() -> "服务器发生错误".equals(ShadowToast.getTextOfLatestToast()));
        server.server.state().add("shops", new JsonArray());
        click(activity.mBtnNext);
        StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CertificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject shop = server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject();
        assertEquals("新开汽修店", shop.get("name").getAsString());
        assertEquals("东城区", shop.get("district").getAsString());
        assertEquals("39.91", shop.get("latitude").getAsString());
        assertEquals("[\"4\"]", shop.get("tagsId").toString());
        // businessType 3 comes from the 修理厂 choice.
        assertEquals(3, shop.get("businessType").getAsInt());
        String[] photos = {"front.jpg", "inside-b.jpg", "inside-c.jpg"};
        assertEquals(photos.length, shop.getAsJsonArray("picture").size());
        for (int i = 0; i < photos.length; i++) {
            String url = shop.getAsJsonArray("picture").get(i).getAsString();
            // The storage key lies between the last '/' and the '?' of the picture URL.
            String key = url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'));
            assertEquals("jpeg " + photos[i], new String(server.server.file(key)));
        }
        assertEquals(1, server.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("shopId").getAsInt());
    }
}
