/*
 * Covers the bank-card screens reached from the mine page. One test adds a card through the picker
 * dialog and then deletes the seeded card; the other clicks confirm while fields are still empty
 * and checks the order of the toasts. Mine tracks every screen it starts, and close destroys them
 * after each test; the server state is read directly to check what was stored or removed.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 银行卡列表，添加银行卡，左滑删除 */
@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest {
    /**
     * Reuses the seeded card from InviteEarningActivityTest.CARD (id "1") and adds two banks for
     * the picker, which is why the add screen waits for a bank list of size 2.
     */
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(InviteEarningActivityTest.CARD
            + ",\"banks\":[{\"id\":\"1\",\"bankName\":\"中国工商银行\"},{\"id\":\"2\",\"bankName\":\"中国建设银行\"}]"));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void addThenDeleteCard() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutBank));
        ActivityController<BankListActivity> lc = Mine.nextController(BankListActivity.class);
        BankListActivity list = lc.get();
        Mine.await(server, () -> Mine.texts(list).contains("6222020000001234"));
        // The add button is looked up from the window's decor view.
        Mine.click(list.getWindow().getDecorView().findViewById(R.id.iv_add_pic));
        AddBankActivity add = Mine.next(AddBankActivity.class);
        Mine.await(server, () -> add.bankList.size() == 2);
        add.mEtCardName.setText("张店长");
        add.mEtCardCode.setText("6217000000005678");
        Mine.click(add.mTvSelBank);
        // A null text leaves the dialog's input untouched and only clicks the entry for the second
        // bank.
        Mine.typeInDialog(null, "中国建设银行");
        add.mEtDepositBank.setText("杭州分行");
        add.mEtCardPhone.setText("13800000001");
        Mine.click(add.mTvConfirm);
        Mine.await(server, add::isFinishing);
        // cards is the server's live array, so later asserts on it see the delete without
        // re-reading state; the new card lands at index 1, behind the seeded one.
        JsonArray cards = server.server.state().getAsJsonArray("bankCards");
        assertEquals("中国建设银行", cards.get(1).getAsJsonObject().get("bankName").getAsString());

        // Pausing and resuming makes the list reload, so the new card number appears.
        lc.pause().resume();
        Mine.await(server, () -> Mine.texts(list).contains("6217000000005678"));
        // Clicking the visible delete action removes the seeded card with id 1, which the DELETE
        // path checked below confirms.
        Mine.clickText(list, "删除");
        Mine.await(server, () -> !Mine.texts(list).contains("6222020000001234"));
        assertEquals(1, cards.size());
        assertEquals("6217000000005678", cards.get(0).getAsJsonObject().get("cardNumber").getAsString());
        assertTrue(server.server.requests().stream().anyMatch(r -> r.startsWith("DELETE /c1/bank/card/delete/1")));
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() throws Exception {
        Mine.login(server, "13800000001");
        AddBankActivity add = Mine.start(AddBankActivity.class, null).get();
        Mine.await(server, () -> add.bankList.size() == 2);
        String[] toasts = {"请填写持卡人姓名", "请填写银行卡号", "请选择发卡银行", "请填写开户银行", "请填写银行预留手机号"};
        Runnable[] fills = {() -> add.mEtCardName.setText("张店长"), () -> add.mEtCardCode.setText("6217000000005678"),
                () -> { Mine.click(add.mTvSelBank); Mine.typeInDialog(null, "中国工商银行"); },
                () -> add.mEtDepositBank.setText("杭州分行"), () -> { }};
        // Each pass clicks confirm, expects the toast for the first field that is still empty,
        // then fills that field; the fifth fill does nothing, so the last click ends on the mobile
        // toast.
        for (int i = 0; i < toasts.length; i++) {
            Mine.click(add.mTvConfirm);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // No add request may reach the server while any field is empty.
        assertFalse(server.server.requests().stream().anyMatch(r -> r.contains("/c1/bank/card/add")));
    }
}
