/*
 * Drives the deposit flow from the mine page. openPay reaches the pay screen once the standard
 * amount from params (1000) has loaded; one test then creates two unpaid orders and views them in
 * the detail list, while the other checks the input rules. Orders are read from the server's
 * earnests array.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 缴纳保证金（支付宝、微信均未支付），保证金明细 */
@RunWith(RobolectricTestRunner.class)
public class EarnestPayActivityTest {
    /**
     * earnestStandard 1000 is both the prefilled amount and the minimum the pay screen accepts.
     */
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(",\"params\":{\"earnestStandard\":\"1000\"}"));

    @After
    public void close() {
        Mine.closeAll();
    }

    private EarnestPayActivity openPay() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutEarnest));
        MyEarnestActivity mine = Mine.next(MyEarnestActivity.class);
        Mine.click(mine.mTvPayment);
        EarnestPayActivity pay = Mine.next(EarnestPayActivity.class);
        Mine.await(server, () -> pay.earnestAmount == 1000);
        return pay;
    }

    @Test
    public void orderIsCreatedAndLeftUnpaid() throws Exception {
        EarnestPayActivity pay = openPay();
        assertEquals("1000", pay.mEtMoney.getText().toString());
        // Ticking the agreement check first is needed; otherwise paying only shows the agreement
        // toast.
        Mine.click(pay.mBtnCheck);
        Mine.click(pay.mTvPay);
        EarnestFinishActivity finish = Mine.next(EarnestFinishActivity.class);
        assertEquals("1000", finish.mTvMoney.getText().toString());
        // Picks the channel with id device_ali_turn and then presses device_rent_buy; the payment
        // stays incomplete, so the toast reports it unfinished.
        Mine.click(finish.findViewById(R.id.device_ali_turn));
        Mine.click(finish.findViewById(R.id.device_rent_buy));
        Mine.await(server, () -> "支付未完成，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray orders = server.server.state().getAsJsonArray("earnests");
        JsonObject order = orders.get(0).getAsJsonObject();
        // The order keeps the amount with two decimals and has orderStatus 1.
        assertEquals("1000.00", order.get("amount").getAsString());
        assertEquals(1, order.get("orderStatus").getAsInt());
        Mine.click(finish.findViewById(R.id.device_weixin_turn));
        Mine.click(finish.findViewById(R.id.device_rent_buy));
        // orders is the server's live array, so the second order shows up in it; the last request
        // must carry the wechat pay channel.
        Mine.await(server, () -> orders.size() == 2);
        assertTrue(server.server.requests().get(server.server.requests().size() - 1).contains("\"payChannel\":\"wechat\""));

        // A fresh deposit screen is started directly to reach the detail list.
        Mine.click(Mine.start(MyEarnestActivity.class, null).get().mTvPayDetail);
        EarnestDetailActivity detail = Mine.next(EarnestDetailActivity.class);
        Mine.await(server, () -> Mine.texts(detail).contains("￥1000.00    已创建"));
    }

    @Test
    public void amountAgreementAndStandardAreChecked() throws Exception {
        EarnestPayActivity pay = openPay();
        // The checks run in this order: empty amount, unticked agreement, then an amount under the
        // standard (500 < 1000), which is shown in mTvError instead of a toast.
        pay.mEtMoney.setText("");
        Mine.click(pay.mTvPay);
        assertEquals("请输入金额!", ShadowToast.getTextOfLatestToast());
        pay.mEtMoney.setText("500");
        Mine.click(pay.mTvPay);
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        Mine.click(pay.mBtnCheck);
        Mine.click(pay.mTvPay);
        assertTrue(pay.mTvError.isShown());
        assertEquals("保证金不能低于标准金额", pay.mTvError.getText().toString());
        // A lone "." is also refused through mTvError, and no screen may start at all.
        pay.mEtMoney.setText(".");
        Mine.click(pay.mTvPay);
        assertTrue(pay.mTvError.isShown());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
