/*
 * Collects a handwritten signature and returns it to the caller as an uploaded image URL. On start
 * the activity shows the title passed in the intent and asks the presenter for an upload token,
 * which arrives in getQiNiuResult and is kept in qiniuToken. A submit tap saves the canvas to a
 * PNG in the app's external files directory, compresses it with Luban, uploads the result through
 * QiniuCloudUtil and finishes with the first returned URL under the "sign" extra. The submitting
 * flag is shared by these asynchronous steps and blocks repeat submits until one of them ends.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.SignatureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 签名页：签名压缩后上传七牛，并把图片地址作为结果返回
 */
public class ServiceSignActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public TextView mTvTitle;
    public SignatureView mVSignature;

    /**
     * Set only by getQiNiuResult; while it is empty, a submit saves the signature but neither
     * compresses nor uploads it, and shows no message.
     */
    public String qiniuToken;
    /**
     * Reused as the one-element list for both compression and upload; each stage clears it before
     * adding its own file.
     */
    public ArrayList<String> picPaths = new ArrayList<>();
    public boolean submitting = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which is how
        // mPresenter gets set.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_sign;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            mTvTitle.setText(title);
        }
        requestQiniuToken();
    }

    /**
     * Also called after a failed upload, so a fresh token is fetched before the user taps submit
     * again.
     */
    public final void requestQiniuToken() {
        mPresenter.loadQiniuToken();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    public void onViewClicked(View view) {
        // Drops a repeat tap on the same view id that AntiShake judges too quick, on top of the
        // debouncing listener set by the binding class.
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_clear:
                mVSignature.clear();
                break;
            case R.id.tv_submit:
                // While submitting is true, further submit taps are ignored. It is reset on an
                // empty canvas, a missing token, a save or compress error and in both upload
                // callbacks.
                if (submitting) return;
                submitting = true;
                // An untouched canvas is never saved; the user gets a toast instead.
                if (mVSignature.getTouched()) {
                    try {
                        // Written to a fixed name, so each submit overwrites the previous
                        // sign.png.
                        mVSignature.save(getExternalFilesDir(null) + "/sign.png", true, 20);
                        picPaths.clear();
                        picPaths.add(getExternalFilesDir(null) + "/sign.png");
                        if (!TextUtils.isEmpty(qiniuToken) && picPaths.size() > 0) {
                            compressPics(picPaths);
                        } else {
                            submitting = false;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        submitting = false;
                    }
                } else {
                    submitting = false;
                    ToastUtils.show(this, "请先签名");
                }
                break;
            default:
        }
    }

    public final void compressPics(List<String> imgPaths) {
        // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed; only onError ends
        // the submit here, while onSuccess carries it on to the upload.
        Luban.with(this)
                .load(imgPaths)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadPic(file.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting = false;
                    }
                }).launch();
    }

    public final void uploadPic(String file) {
        picPaths.clear();
        picPaths.add(file);
        QiniuCloudUtil.getInstance().uploadImages(picPaths, qiniuToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> picUrls) {
                submitting = false;
                Intent intent = new Intent();
                // Only the first URL is returned, matching the single path placed in picPaths.
                intent.putExtra("sign", picUrls.get(0));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail() {
                submitting = false;
                // The upload is not retried; a new token is fetched and the user must tap submit
                // again.
                requestQiniuToken();
            }
        });
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        // Overwrites any earlier token, including one replaced after a failed upload.
        qiniuToken = bean.getToken();
    }
}
