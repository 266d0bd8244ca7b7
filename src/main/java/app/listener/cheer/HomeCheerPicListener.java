/*
 * Routes the result of a QiniuCloudUtil picture upload through one shared object, since the
 * private constructor leaves INSTANCE as the only instance. On success the list goes to
 * HomeCheerFrag.setFirstPhoto, and on failure this listener is handed to UploadFailHandler.onFail.
 */
package app.listener.cheer;

import com.evtara.fws.mvp.ui.cheerA.HomeCheerFrag;
import com.evtara.fws.util.QiniuCloudUtil;

import app.core.main.util.UploadFailHandler;

import java.util.List;

public final class HomeCheerPicListener implements QiniuCloudUtil.PostPicResultListener {
    public static final HomeCheerPicListener INSTANCE = new HomeCheerPicListener();

    private HomeCheerPicListener() {
    }

    @Override
    public final void onSuccess(List result) {
        HomeCheerFrag.setFirstPhoto(result);
    }

    @Override
    public void onFail() {
        UploadFailHandler.onFail(this);
    }
}
