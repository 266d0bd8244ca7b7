/*
 * Opens ContractStatusActivity straight from an Intent after writing the login into SpManager by
 * hand, then waits until the contract text reads 暂无合同 for the shop's empty contract list. Tapping
 * submit must show 提交成功 and set the shop's isContract to 1 on the server.
 */
package com.evtara.fws.mvp.ui.start;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 招募合同的查看与提交（界面无入口，按 Intent 启动） */
@RunWith(RobolectricTestRunner.class)
public class ContractStatusActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shopId\":1,\"shops\":[1]}],"
            + "\"shops\":[{\"id\":1,\"name\":\"示例店\",\"contract\":[]}]}");
    private ActivityController<ContractStatusActivity> controller;

    @After
    public void close() {
        // The controller is kept so the activity is paused, stopped and destroyed after the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void showsNoContractThenSubmits() throws Exception {
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("IS_LOGIN_", true);
        // The login is stored under the keys IS_LOGIN_ and "none" directly instead of through
        // Ui.loggedIn.
        sp.put("none", server.login("13800000001"));
        // ToastUtils.toast is static and is reset before the activity starts.
        ToastUtils.toast = null;
        controller = Robolectric.buildActivity(ContractStatusActivity.class).setup();
        TextView contract = controller.get().findViewById(R.id.tv_contract);
        StubServerRule.await(() -> "暂无合同".equals(contract.getText().toString()));
        JsonObject shop = server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject();
        controller.get().findViewById(R.id.tv_submit).performClick();
        StubServerRule.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shop.get("isContract").getAsInt());
    }
}
