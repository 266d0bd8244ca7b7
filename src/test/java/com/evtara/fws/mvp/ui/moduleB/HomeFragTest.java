/*
 * Exercises the shop-management tab of MainActivity against a stub server seeded with one
 * logged-in owner, that owner's shop, one technician and two tags. setUp must run in a fixed
 * order: clear HomeFrag's static upload URLs, log in, build MainActivity, switch to the second
 * page, then wait for the fragment's infoLoaded flag. Tests act through the fragment's views and
 * dialogs, then check both the UI and the stub server's state, read back through shop(). A change
 * therefore counts only once it has reached the server. The last test checks that each dialog
 * refuses incomplete input without sending any PUT or POST.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 门店管理标签（HomeFrag）：门店信息、营业开关与电话、技师增改删、门店预览，以及各弹窗的检查 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragTest {
    /**
     * The user's shops and shopId both point at shop 1. Its businessType 2 is shown as the
     * car-wash type label, and its tagsId selects only the first tag.
     */
    static final String SEED = "{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例汽车服务中心\",\"district\":\"西湖区\",\"address\":\"文三路 100 号\","
            + "\"realMobile\":\"13800000001\",\"businessTime\":\"08:00-18:00\",\"businessType\":2,\"serviceType\":2,\"authStatus\":3,"
            + "\"isShow\":0,\"score\":4.8,\"stars\":5,\"tagsId\":[\"1\"],\"picture\":[],\"initiationTime\":\"2024-01-01\","
            + "\"artisans\":[{\"id\":1,\"name\":\"王师傅\",\"mobile\":\"13900000001\",\"avatar\":\"https://images.example/w.jpg\"}]}],"
            + "\"tags\":[{\"id\":1,\"title\":\"洗车\",\"type\":2},{\"id\":2,\"title\":\"保养\",\"type\":2}]}";

    @Rule
    public StubServerRule server = new StubServerRule(SEED);
    ActivityController<MainActivity> main;
    MainActivity activity;
    HomeFrag frag;

    @Before
    public void setUp() throws Exception {
        // Both fields are static and outlive a test. Without this reset, an earlier upload URL
        // would make the staffAvatar wait in technicianAddedEditedAndDeleted pass at once.
        HomeFrag.staffAvatar = null;
        HomeFrag.shopPhotoUrl = null;
        Ui.loggedIn(server.login("13800000001"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        // menu2 moves the pager to index 1, the page whose fragment is taken from the adapter
        // next.
        Ui.click(activity.findViewById(R.id.menu2));
        frag = (HomeFrag) activity.pagerAdapter.getItem(1);
        // Every test reads shop fields from the fragment, so they all need infoLoaded to be set
        // first.
        StubServerRule.await(() -> frag.infoLoaded);
    }

    /**
     * Reads the first shop from the stub server's state. shopPhotosFollowServer edits what this
     * returns and expects the next fetch to reflect the edit.
     */
    JsonObject shop() {
        return server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    String text(int id) {
        return ((TextView) frag.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest dialog Robolectric recorded, so it relies on the click opening its dialog
     * before it returns.
     */
    Dialog open(View view) {
        Ui.click(view);
        return ShadowDialog.getLatestDialog();
    }

    void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** 技师格子第 i 行显示的姓名 */
    String staffName(int i) {
        // mGvJg holds one child per technician, in server order.
        return ((TextView) frag.mGvJg.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsServerShop() {
        // Index 1 confirms that the menu2 click switched the pager.
        assertEquals(1, activity.mViewpager.getCurrentItem());
        assertEquals("示例汽车服务中心", text(R.id.tv_shop_name));
        assertEquals("洗美店", text(R.id.tv_type_flag));
        assertEquals("13800000001", text(R.id.tv_shop_phone));
        assertEquals("08:00-18:00", text(R.id.tv_shop_time));
        // Only the first seed tag is selected, and trim drops any spacing the business text adds
        // around the title.
        assertEquals("洗车", text(R.id.tv_shop_business).trim());
        assertEquals("王师傅", staffName(0));
    }

    @Test
    public void closingShopAndChangingPhoneReachServer() {
        Ui.click(frag.mStBtn);
        // The server stores isShow 1 for a closed shop. The fragment shows this by dimming the
        // shop name to 0.5 alpha, which is what the wait watches.
        StubServerRule.await(() -> frag.mTvShopName.getAlpha() == 0.5f);
        assertEquals(1, shop().get("isShow").getAsInt());
        assertTrue(frag.mStBtn.getCheckStatus());

        Dialog dialog = open(frag.getView().findViewById(R.id.id_lo_phone));
        type(dialog, R.id.et_shop_phone, "0571-88886666");
        Ui.click(dialog.findViewById(R.id.tv_sure));
        StubServerRule.await(() -> shop().get("realMobile").getAsString().equals("0571-88886666"));
        // The phone dialog closes only after the new number has been saved on the server.
        assertFalse(dialog.isShowing());
        assertEquals("0571-88886666", text(R.id.tv_shop_phone));
    }

    @Test
    public void technicianAddedEditedAndDeleted() throws Exception {
        Dialog add = open(frag.getView().findViewById(R.id.id_lo_jg));
        Ui.pickPhoto(activity, add.findViewById(R.id.avatar), "staff.jpg");
        // Saving needs an uploaded avatar. The upload sets the static staffAvatar, and the saved
        // technician's avatar must equal it.
        StubServerRule.await(() -> HomeFrag.staffAvatar != null);
        type(add, R.id.et_staff_name, "李师傅");
        type(add, R.id.et_staff_mobile, "13900000002");
        Ui.click(add.findViewById(R.id.tv_save));
        // Two grid cells means the new technician was appended after the seeded one.
        StubServerRule.await(() -> frag.mGvJg.getChildCount() == 2);
        JsonArray staff = shop().getAsJsonArray("artisans");
        JsonObject added = staff.get(1).getAsJsonObject();
        assertEquals("李师傅", added.get("name").getAsString());
        assertEquals(HomeFrag.staffAvatar, added.get("avatar").getAsString());
        assertTrue(added.get("avatar").getAsString().startsWith("https://images.example/"));
        assertEquals("李师傅", staffName(1));

        Dialog edit = open(frag.mGvJg.getChildAt(0).findViewById(R.id.iv_editor));
        // The dialog present right after the click is not yet the edit form; the form is the next,
        // newer dialog.
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != edit);
        Dialog editing = ShadowDialog.getLatestDialog();
        assertEquals("王师傅", ((EditText) editing.findViewById(R.id.et_staff_name)).getText().toString());
        type(editing, R.id.et_staff_name, "王大师傅");
        Ui.click(editing.findViewById(R.id.tv_save));
        StubServerRule.await(() -> staffName(0).equals("王大师傅"));
        assertEquals("王大师傅", staff.get(0).getAsJsonObject().get("name").getAsString());
        // Renaming sends the existing avatar back unchanged, so the seeded avatar URL is still
        // stored.
        assertEquals("https://images.example/w.jpg", staff.get(0).getAsJsonObject().get("avatar").getAsString());

        Dialog before = ShadowDialog.getLatestDialog();
        // After a second click on row 0's edit icon, tv_ensure in the newer dialog removes that
        // technician.
        Ui.click(frag.mGvJg.getChildAt(0).findViewById(R.id.iv_editor));
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != before);
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        StubServerRule.await(() -> frag.mGvJg.getChildCount() == 1);
        assertEquals(1, shop().getAsJsonArray("artisans").size());
        // With the first technician gone, the one added earlier moves up to row 0.
        assertEquals("李师傅", staffName(0));
    }

    @Test
    public void previewShowsShop() {
        Ui.click(frag.getView().findViewById(R.id.tv_photo));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The preview screen is built from the intent the tv_photo click started, not opened by
        // the click itself.
        ShopDetailActivity preview = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        StubServerRule.await(() -> preview.mTvShopName.getText().length() > 0);
        assertEquals("示例汽车服务中心", preview.mTvShopName.getText().toString());
        assertEquals("评分：4.8", preview.mTvScore.getText().toString());
        assertEquals("营业中\t08:00-18:00", preview.mTvShopTime.getText().toString());
        assertEquals("洗车", ((TextView) preview.mLlContainer.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("1位", preview.mTvTotalArtisan.getText().toString());
        assertEquals("文三路 100 号", preview.mTvAddress.getText().toString());
        // isShown is true only if the view and all of its ancestors are visible, so each listed
        // view is actually displayed.
        for (View shown : new View[]{preview.mTvShopName, preview.mTvShopTime, preview.mTvAddress,
                preview.mLlContainer.getChildAt(0), preview.findViewById(R.id.tv_call)}) {
            assertTrue(shown.isShown());
        }
    }

    /** 门店照片随服务端变化：其余照片进格子；照片删到只剩一张时格子清空 */
    @Test
    public void shopPhotosFollowServer() {
        // With three pictures, the first is treated separately and the other two fill mGvDn, hence
        // the count of 2.
        JsonArray pictures = new JsonArray();
        pictures.add("https://images.example/m.jpg");
        pictures.add("https://images.example/a.jpg");
        pictures.add("https://images.example/b.jpg");
        shop().add("picture", pictures);
        // Pausing and resuming makes the fragment fetch the shop again, so it picks up the edited
        // picture array.
        main.pause().resume();
        StubServerRule.await(() -> frag.mGvDn.getChildCount() == 2);
        // Removing index 2 before index 1 keeps the second index valid, leaving only the first
        // picture.
        pictures.remove(2);
        pictures.remove(1);
        main.pause().resume();
        StubServerRule.await(() -> frag.mGvDn.getChildCount() == 0);
        assertEquals(0, frag.pictureUrls.size());
    }

    @Test
    public void dialogsCheckTheirInput() throws Exception {
        Dialog phone = open(frag.getView().findViewById(R.id.id_lo_phone));
        Ui.click(phone.findViewById(R.id.tv_sure));
        // The empty phone field is refused with a snackbar, and the dialog stays open.
        assertEquals("请输入营业电话", Ui.settledSnackbar(activity));
        assertTrue(phone.isShowing());

        Dialog business = open(frag.getView().findViewById(R.id.id_lo_business));
        // The first tag is the only business the seed selects, so clicking it leaves none
        // selected.
        Ui.click(((android.view.ViewGroup) business.findViewById(R.id.fluidLayout_tab)).getChildAt(0));
        Ui.click(business.findViewById(R.id.tv_confirm));
        assertEquals("请至少选择一个业务", ShadowToast.getTextOfLatestToast());
        assertTrue(business.isShowing());

        Dialog photo = open(frag.getView().findViewById(R.id.id_lo_photo));
        Ui.click(photo.findViewById(R.id.tv_save));
        // The photo dialog asks for the storefront photo first and only then for at least one
        // interior photo.
        assertEquals("请上传门头照片", Ui.settledSnackbar(activity));
        Ui.pickPhoto(activity, photo.findViewById(R.id.iv_picture), "front.jpg");
        Ui.click(photo.findViewById(R.id.tv_save));
        assertEquals("请至少上传一张店内照片", Ui.settledSnackbar(activity));

        Dialog staff = open(frag.getView().findViewById(R.id.id_lo_jg));
        Ui.click(staff.findViewById(R.id.tv_save));
        // The technician dialog checks avatar, name and mobile in that order, one message per
        // missing field.
        assertEquals("请上传头像", Ui.settledSnackbar(activity));
        Ui.pickPhoto(activity, staff.findViewById(R.id.avatar), "a.jpg");
        Ui.click(staff.findViewById(R.id.tv_save));
        assertEquals("请输入姓名", Ui.settledSnackbar(activity));
        type(staff, R.id.et_staff_name, "李师傅");
        Ui.click(staff.findViewById(R.id.tv_save));
        assertEquals("请输入手机号码", Ui.settledSnackbar(activity));
        assertTrue(staff.isShowing());
        // No PUT or POST to the provider endpoints was recorded, so every refusal above happened
        // before any request was sent.
        assertEquals(0, server.server.requests().stream().filter(r -> r.matches("(PUT|POST) /c1/carServiceProvider/.*")).count());
    }
}
