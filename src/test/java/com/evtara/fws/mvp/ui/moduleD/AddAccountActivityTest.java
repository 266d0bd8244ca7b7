/*
 * Walks the owner from the mine page through the sub-account list into the add screen, checks that
 * adding is refused until a verification code has been requested, then confirms that the server
 * stores the new account and that the list shows it after a resume. Each screen is built from the
 * intent the previous click queued, so the steps must run in this order.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.click;
import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 店主添加子账号，子账号列表随之更新 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {
    /**
     * Seeds the owner (userId 1) and one more user (userId 3), both bound to shop 1, which userId
     * 1 owns.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1},"
            + "{\"userId\":3,\"mobile\":\"13800000003\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例店\",\"authStatus\":3,\"serviceType\":2}]}");

    @Test
    public void subAccountAddedAndListed() throws Exception {
        MainActivity main = MineFragTest.openMine(server, "13800000001");
        Intent intent = clickOpens(main, main.findViewById(R.id.mLayoutAddAccount));
        ActivityController<AddAccountManagerActivity> manager = Robolectric.buildActivity(AddAccountManagerActivity.class, intent).setup();
        // With these two seeded users on the shop, the list must hold exactly one entry before
        // anything is added.
        StubServerRule.await(() -> manager.get().accountAdapter.getData().size() == 1);
        intent = clickOpens(manager.get(), manager.get().findViewById(R.id.tvAddChild));
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, intent).setup().get();

        add.mEtPhoneNumber.setText("13800000004");
        click(add.mTvAdd);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        click(add.mTvGetCode);
        StubServerRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back the code the server issued for that mobile, so the right code is typed
        // without knowing its value.
        add.mEtCode.setText(server.server.lastCode("13800000004"));
        click(add.mTvAdd);
        StubServerRule.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Matches a whole serialized record, so the new user must get userId 4 with empty name and
        // avatar, and its fields must serialize in exactly this order.
        assertTrue(server.server.state().toString().contains("{\"userId\":4,\"mobile\":\"13800000004\",\"name\":\"\",\"avatar\":\"\",\"shops\":[1],\"shopId\":1}"));

        // 回到列表页时重新拉取
        manager.pause().resume();
        // After the resume there are two entries, and the new mobile comes second, at index 1.
        StubServerRule.await(() -> manager.get().accountAdapter.getData().size() == 2);
        assertEquals("13800000004", manager.get().accountAdapter.getData().get(1).getMobile());
    }
}
