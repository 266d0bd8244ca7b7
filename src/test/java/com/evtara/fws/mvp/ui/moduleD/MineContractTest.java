/*
 * Checks the contract entry on the mine page. With no electronicContractUrl on the user it only
 * shows a toast; with one, it opens H5Activity with that url, where the page shows its exception
 * layout and hides the web view.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.belretra.esignsdk.h5.H5Activity;
import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 查看电子合同（无地址提示暂无合同；有地址时电子签 SDK 授权被拒） */
@RunWith(RobolectricTestRunner.class)
public class MineContractTest {
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(""));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void noContractUrl() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutContract));
        assertEquals("暂无合同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractPageStopsAtLicenceRefusal() throws Exception {
        // Sets the contract url on the seeded user before the mine page loads, so the page picks
        // it up.
        server.server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .addProperty("electronicContractUrl", "https://esign.example/contract/1");
        // Grants these three permissions so the flow is not stopped at a runtime permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MineFrag mine = Mine.open(server);
        // The click opens the page only once contractUrl has loaded.
        Mine.await(server, () -> mine.contractUrl != null);
        Mine.click(mine.getView().findViewById(R.id.mLayoutContract));
        H5Activity h5 = Mine.next(H5Activity.class);
        assertEquals("https://esign.example/contract/1", h5.getIntent().getStringExtra("url"));
        // A visible exception layout and a hidden web view mark where the flow stops after the
        // licence refusal.
        assertEquals(View.VISIBLE, h5.findViewById(R.id.ll_exception).getVisibility());
        assertEquals(View.GONE, h5.findViewById(R.id.webview).getVisibility());
    }
}
