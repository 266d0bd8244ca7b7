/*
 * Shared setup for the serviceType 1 tests. SEED holds the server state. open logs the seeded user
 * in through the running server, stores the SpManager keys the app reads, builds MainCheerActivity
 * and switches to the requested bottom menu page. row reads one row of a server table.
 */
package com.evtara.fws.mvp.ui;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** 加油站版（serviceType 1）测试共用：种子，已登录（如 LoginActivity 所存）打开 MainCheerActivity 并切到某一页 */
public final class Cheer {
    /**
     * Written with single quotes so it fits in a Java literal. replace turns every one of them
     * into a double quote, so no value may contain an apostrophe.
     */
    public static final String SEED = ("{'users':[{'userId':1,'mobile':'13800000001','name':'李站长','avatar':'','shopId':1,'shops':[1]}],"
            + "'shops':[{'id':1,'ownerId':1,'name':'示例加油站','address':'文一路 1 号','serviceType':1,'businessType':1,"
            + "'authStatus':3,'isShow':0,'tagsId':['11'],'picture':['https://images.example/front.jpg','https://images.example/in1.jpg']}],"
            + "'tags':[{'id':11,'title':'92号汽油','type':1},{'id':12,'title':'95号汽油','type':1}],"
            + "'cars':[{'carNumber':'浙A12345','name':'朗逸','brand':'大众','vipCardCategoryTitle':'加油卡','gasolineType':'92号'}],"
            + "'services':[{'serviceId':'F1','shopId':1,'serviceType':1,'vipMemberStatus':3,'servicStatus':0,'createTime':'2025-03-01 10:00:00'},"
            + "{'serviceId':'F0','shopId':1,'serviceType':1,'servicStatus':3,'servicePrice':200,'oilLitre':'30','name':'朗逸',"
            + "'goodTitle':'加油','accidentFinishTime':'2025-02-01 09:30:00','createTime':'2025-02-01 09:00:00','cancelTime':'2025-02-01 09:30:00'}],"
            + "'params':{}}").replace('\'', '"');

    /** 最近打开的主页，测试结束时可销毁（其页面不再收 EventBus 事件） */
    public static ActivityController<MainCheerActivity> controller;

    private Cheer() {
    }

    public static MainCheerActivity open(StubServerRule server, int menuId) throws IOException {
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("IS_LOGIN_", true);
        // A token from a real login, so authenticated requests pass; the rule must have started
        // the server first.
        sp.put("none", server.login("13800000001"));
        sp.put("USER_SERVICE_TYPE", 1);
        sp.put("USER_AUTH_STATUS", 3);
        // The field is static, so it is cleared to keep a Toast from an earlier test out of this
        // one.
        ToastUtils.toast = null;
        controller = Robolectric.buildActivity(MainCheerActivity.class).setup();
        MainCheerActivity main = controller.get();
        // menu_home is the page already shown after setup, so only other ids are clicked.
        if (menuId != R.id.menu_home) Ui.click(main.findViewById(menuId));
        return main;
    }

    public static JsonObject row(StubServerRule server, String table, int i) {
        // i is zero-based; if the table is missing, getAsJsonArray returns null and this line
        // fails.
        return server.server.state().getAsJsonArray(table).get(i).getAsJsonObject();
    }
}
