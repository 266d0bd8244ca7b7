/*
 * Single shared upload callback: success forwards the result list to the static
 * HomeFrag.storeResultUrl, while failure passes this instance to UploadFailHandler.onFail.
 */
package app.listener.home;

import com.evtara.fws.mvp.ui.moduleB.HomeFrag;
import com.evtara.fws.util.QiniuCloudUtil;

import app.core.main.util.UploadFailHandler;

import java.util.List;

public final class HomePicListener implements QiniuCloudUtil.PostPicResultListener {
    public static final HomePicListener INSTANCE = new HomePicListener();

    private HomePicListener() {
    }

    @Override
    public final void onSuccess(List result) {
        HomeFrag.storeResultUrl(result);
    }

    @Override
    public void onFail() {
        UploadFailHandler.onFail(this);
    }
}
