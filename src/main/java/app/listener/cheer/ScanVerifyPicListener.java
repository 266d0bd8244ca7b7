/*
 * Upload callback bound at construction to one ScanVerifyStep3Frag: a successful result list goes
 * to that fragment's onImageSelected, and a failure passes this listener to
 * UploadFailHandler.onFail. A null fragment is not rejected up front and only throws a
 * NullPointerException when onSuccess runs.
 */
package app.listener.cheer;

import com.evtara.fws.mvp.ui.cheerA.ScanVerifyStep3Frag;
import com.evtara.fws.util.QiniuCloudUtil;

import app.core.main.util.UploadFailHandler;

import java.util.List;

public final class ScanVerifyPicListener implements QiniuCloudUtil.PostPicResultListener {
    private final ScanVerifyStep3Frag scanVerifyFrag;

    public ScanVerifyPicListener(ScanVerifyStep3Frag scanVerifyFrag) {
        this.scanVerifyFrag = scanVerifyFrag;
    }

    @Override
    public final void onSuccess(List result) {
        scanVerifyFrag.onImageSelected(result);
    }

    @Override
    public void onFail() {
        UploadFailHandler.onFail(this);
    }
}
