/*
 * Second shared HomeFrag upload callback, differing from HomePicListener only in sending a
 * successful result list to HomeFrag.appendUploadedPhotos. Failure likewise hands this INSTANCE to
 * UploadFailHandler.onFail.
 */
package app.listener.home;

import com.evtara.fws.mvp.ui.moduleB.HomeFrag;
import com.evtara.fws.util.QiniuCloudUtil;

import app.core.main.util.UploadFailHandler;

import java.util.List;

public final class HomeSecondPicListener implements QiniuCloudUtil.PostPicResultListener {
    public static final HomeSecondPicListener INSTANCE = new HomeSecondPicListener();

    private HomeSecondPicListener() {
    }

    @Override
    public final void onSuccess(List result) {
        HomeFrag.appendUploadedPhotos(result);
    }

    @Override
    public void onFail() {
        UploadFailHandler.onFail(this);
    }
}
