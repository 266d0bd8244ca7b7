/*
 * Covers withdrawing the shop balance to a bank card. The seed has two cards, the shared CARD plus
 * CARD2, and a balance shown as 300.00. One test picks the second card through BankListActivity,
 * withdraws 100 and opens the history. The other empties the cards and checks the refusals for a
 * missing card, an empty amount and an amount above the balance.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 余额提现到银行卡，选卡，提现记录 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    static final String CARD2 = "{\"id\":\"2\",\"userId\":1,\"bankId\":\"2\",\"bankName\":\"中国建设银行\",\"cardNumber\":\"6217000000005678\"}";

    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(InviteEarningActivityTest.CARD.replace("}]", "}," + CARD2 + "]")));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void withdrawToChosenCard() throws Exception {
        Mine.click(Mine.open(server).mTvAmount);
        WithDrawActivity w = Mine.next(WithDrawActivity.class);
        Mine.await(server, () -> w.infoLoaded);
        assertEquals("300.00", w.mTvCashMoney.getText().toString());
        assertEquals("6222020000001234", w.mTvBankCode.getText().toString());
        Mine.click(w.mLayoutBankInfo);
        // peek leaves the intent queued so Mine.next can still start the picker, and the same
        // intent is needed later to deliver the result.
        Intent pickRequest = shadowOf(w).peekNextStartedActivity();
        assertTrue(pickRequest.getBooleanExtra("isSelBank", false));
        BankListActivity pick = Mine.next(BankListActivity.class);
        Mine.await(server, () -> Mine.texts(pick).contains("6217000000005678"));
        Mine.clickText(pick, "6217000000005678");
        assertTrue(pick.isFinishing());
        // The picker's result intent is fed back to w with the original request, after which the
        // screen shows CARD2's number.
        shadowOf(w).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("6217000000005678", w.mTvBankCode.getText().toString());

        w.mEtMoney.setText("100");
        Mine.click(w.mTvBtnCash);
        Mine.next(WithDrawSucActivity.class);
        JsonObject shop = server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject();
        // 300 minus the 100 withdrawn leaves 200, and the record points at card id 2.
        assertEquals(200, shop.get("withdrawBalance").getAsDouble(), 0.001);
        JsonArray withdrawals = server.server.state().getAsJsonArray("withdrawals");
        assertEquals("2", withdrawals.get(0).getAsJsonObject().get("cardId").getAsString());

        Mine.click(w.getWindow().getDecorView().findViewById(R.id.iv_customer));
        WithDrawListActivity history = Mine.next(WithDrawListActivity.class);
        Mine.await(server, () -> Mine.texts(history).contains("提现金额\t\t100.00"));
    }

    @Test
    public void cardAndAmountAreChecked() throws Exception {
        JsonArray cards = server.server.state().getAsJsonArray("bankCards");
        // Removing index 1 before index 0 keeps both indexes valid and leaves the list empty.
        cards.remove(1);
        cards.remove(0);
        Mine.login(server, "13800000001");
        ActivityController<WithDrawActivity> c = Mine.start(WithDrawActivity.class, null);
        WithDrawActivity w = c.get();
        Mine.await(server, () -> w.infoLoaded);
        Mine.click(w.mTvBtnCash);
        assertTrue(Mine.texts(w), Mine.texts(w).contains("请选择提现银行卡"));
        cards.add(JsonParser.parseString(CARD2));
        // Pause and resume make the screen load again and pick up the newly added card.
        c.pause().resume();
        Mine.await(server, () -> "6217000000005678".equals(w.mTvBankCode.getText().toString()));
        Mine.click(w.mTvBtnCash);
        assertTrue(Mine.texts(w).contains("请输入提现金额"));
        w.mEtMoney.setText("1000");
        Mine.click(w.mTvBtnCash);
        Mine.await(server, () -> Mine.texts(w).contains("余额不足"));
        // 1000 exceeds 300, so the refusal leaves the balance unchanged.
        assertEquals(300, server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject().get("withdrawBalance").getAsDouble(), 0.001);
    }
}
