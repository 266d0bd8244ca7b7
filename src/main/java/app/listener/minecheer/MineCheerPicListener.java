/*
 * Upload callback that keeps the MineCheerFrag given to its constructor and forwards a successful
 * result list to that fragment's onImageUploaded. On failure it passes this listener, not the
 * fragment, to UploadFailHandler.onFail.
 */
package app.listener.minecheer;

import com.evtara.fws.mvp.ui.cheerB.MineCheerFrag;
import com.evtara.fws.util.QiniuCloudUtil;

import app.core.main.util.UploadFailHandler;

import java.util.List;

public final class MineCheerPicListener implements QiniuCloudUtil.PostPicResultListener {
    private final MineCheerFrag mineCheerFrag;

    public MineCheerPicListener(MineCheerFrag mineCheerFrag) {
        this.mineCheerFrag = mineCheerFrag;
    }

    @Override
    public final void onSuccess(List result) {
        mineCheerFrag.onImageUploaded(result);
    }

    @Override
    public void onFail() {
        UploadFailHandler.onFail(this);
    }
}
