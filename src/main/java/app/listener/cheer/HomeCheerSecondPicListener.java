/*
 * Shared upload callback that passes a successful result list to the static
 * HomeCheerFrag.addPendingPhotos, so it holds no fragment reference. On failure it passes itself,
 * the one INSTANCE, to UploadFailHandler.onFail.
 */
package app.listener.cheer;

import com.evtara.fws.mvp.ui.cheerA.HomeCheerFrag;
import com.evtara.fws.util.QiniuCloudUtil;

import app.core.main.util.UploadFailHandler;

import java.util.List;

public final class HomeCheerSecondPicListener implements QiniuCloudUtil.PostPicResultListener {
    public static final HomeCheerSecondPicListener INSTANCE = new HomeCheerSecondPicListener();

    private HomeCheerSecondPicListener() {
    }

    @Override
    public final void onSuccess(List result) {
        HomeCheerFrag.addPendingPhotos(result);
    }

    @Override
    public void onFail() {
        UploadFailHandler.onFail(this);
    }
}
