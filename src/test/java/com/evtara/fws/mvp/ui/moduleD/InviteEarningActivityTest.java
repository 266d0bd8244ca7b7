/*
 * Covers invite earnings from the mine page. The balance comes from the seeded user's
 * inviteBalance, cashing out needs a bank card and a non-zero balance, and a cash-out appears as a
 * negative record whose detail shows the card. open waits until the withdraw data has loaded, and
 * the server state is edited directly to create the refusal cases.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 邀请收益、提现、收益记录与详情 */
@RunWith(RobolectricTestRunner.class)
public class InviteEarningActivityTest {
    /**
     * A single bank card for user 1, shared with BankListActivityTest; it starts with a comma so
     * it can be appended to Mine.seed.
     */
    static final String CARD = ",\"bankCards\":[{\"id\":\"1\",\"userId\":1,\"bankId\":\"1\",\"bankName\":\"中国工商银行\","
            + "\"cardNumber\":\"6222020000001234\",\"name\":\"张店长\"}]";

    /**
     * Adds one earlier +20.00 invite record to the history.
     */
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(CARD + ",\"balanceRecords\":[{\"id\":\"1\",\"userId\":1,\"type\":1,"
            + "\"typeText\":\"邀请收益\",\"balance\":20.0,\"incomeExpenses\":\"+20.00\",\"createTime\":\"2024-04-02 10:00:00\"}]"));

    @After
    public void close() {
        Mine.closeAll();
    }

    private InviteEarningActivity open() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutInviteEarning));
        InviteEarningActivity earning = Mine.next(InviteEarningActivity.class);
        Mine.await(server, () -> earning.initWithDraw != null);
        return earning;
    }

    @Test
    public void cashOutMovesBalanceAndShowsInRecords() throws Exception {
        InviteEarningActivity earning = open();
        // The seeded inviteBalance of 120.5 shows as "120.50".
        assertEquals("120.50", earning.mTvNewBalance.getText().toString());
        Mine.click(earning.findViewById(R.id.button_cash));
        InviteCashActivity cash = Mine.next(InviteCashActivity.class);
        // The card shows as the bank name followed by the full number.
        assertTrue(Mine.texts(cash), Mine.texts(cash).contains("中国工商银行 6222020000001234"));
        Mine.click(cash.findViewById(R.id.tv_submit));
        Mine.await(server, () -> cash.isFinishing());
        InviteCashResultActivity result = Mine.next(InviteCashResultActivity.class);
        assertEquals("120.50", result.mTvMoney.getText().toString());
        JsonObject user = server.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // Cashing out moves the whole balance, leaving inviteBalance at 0.
        assertEquals(0, user.get("inviteBalance").getAsDouble(), 0.001);
        Mine.clickText(result, "完成");
        assertTrue(result.isFinishing());

        Mine.click(earning.findViewById(R.id.button_all_earnings));
        InviteAllEarningsActivity all = Mine.next(InviteAllEarningsActivity.class);
        Mine.await(server, () -> Mine.texts(all).contains("-120.50"));
        Mine.clickText(all, "-120.50");
        InviteOrderDetailActivity detail = Mine.next(InviteOrderDetailActivity.class);
        // The detail shows the bank name with the last four digits of the card, here 1234.
        Mine.await(server, () -> Mine.texts(detail).contains("中国工商银行(1234)"));
    }

    @Test
    public void cashOutNeedsCardAndBalance() throws Exception {
        // With the only card removed before opening, submit must ask for a card first.
        server.server.state().getAsJsonArray("bankCards").remove(0);
        InviteEarningActivity earning = open();
        Mine.click(earning.findViewById(R.id.button_cash));
        InviteCashActivity cash = Mine.next(InviteCashActivity.class);
        Mine.click(cash.findViewById(R.id.tv_submit));
        assertEquals("请添加银行卡账户", ShadowToast.getTextOfLatestToast());
        server.server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("inviteBalance", 0);
        // substring(14, length - 1) skips the first 14 characters (the comma, the "bankCards" key,
        // the colon and the opening bracket) and drops the closing bracket, leaving the one card
        // object to add back.
        server.server.state().getAsJsonArray("bankCards").add(com.google.gson.JsonParser.parseString(CARD.substring(14, CARD.length() - 1)));
        // Reloads the withdraw data by hand so the screen shows the zero balance before the next
        // attempt.
        earning.loadInitWithDraw();
        Mine.await(server, () -> "0.00".equals(earning.mTvNewBalance.getText().toString()));
        Mine.click(earning.findViewById(R.id.button_cash));
        InviteCashActivity empty = Mine.next(InviteCashActivity.class);
        Mine.click(empty.findViewById(R.id.tv_submit));
        Mine.await(server, () -> "余额不足！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
