/*
 * Runs a camera screen that reads a vehicle VIN and returns the result to the activity that
 * started it. Setup happens in a fixed order. onCreate builds the views and the camera. onStart
 * initialises the recognition engine. When the camera reports its preview size, setListeners'
 * callback computes the region of interest and starts frame delivery. Each preview frame is passed
 * to a single-thread executor, and the readyForFrame flag keeps at most one recognition queued at
 * a time. ROI switching and recognition both lock on the activity, so a frame is never read
 * against a half-updated roiRect or recogMode.
 */
package com.telnero.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telnero.camera.CommonCameraView;
import com.telnero.utils.DensityUtil;
import com.telnero.utils.DetectStateUtil;
import com.telnero.utils.NV21ToARGBUtil;
import com.telnero.utils.StatusBarUtil;
import com.telnero.utils.StreamUtil;
import com.telnero.utils.ToastUtil;
import com.telnero.utils.VinConfig;
import com.telnero.utils.VinOcrUtils;
import com.telnero.view.VinScanRectView;
import com.telnero.vin.VINAPI;
import com.telnero.vinlibrary.R;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Listens for camera preview frames and for taps on the title buttons and the flashlight area.
 */
public class VinScanActivity extends AppCompatActivity implements CommonCameraView.PreviewFrameListener, View.OnClickListener {

    public ImageButton        leftButton;
    public ImageButton        rightButton;
    public TextView         titleText;
    public LinearLayout       flashlightLayout;
    public ImageView          flashlightIcon;
    public RelativeLayout     rootLayout;
    public RelativeLayout     titleLayout;
    public FrameLayout        previewContainer;
    public CommonCameraView cameraView;
    public VinScanRectView rectView;
    // verticalScanLine 是竖屏时用到的扫描线
    public ImageView          verticalScanLine;
    public ImageView horizontalScanLine;
    public TextView cueText;
    public TextView licenseTip;
    /**
     * Tracks which layout is on screen. onClick flips it after rebuilding the layout and the ROI,
     * so each tap alternates between portrait and landscape scanning.
     */
    public boolean            isVertical     = true;

    /**
     * Filled from the display in initView. screenHeight can later shrink to the resized root
     * height in the camera-size callback, and both layout methods position views from it.
     */
    public int screenWidth, screenHeight;
    /** 扫描线的动画 */
    public TranslateAnimation horizontalAnimation, verticalAnimation;
    /** 识别控件 */
    public VINAPI vinApi;
    /** 是否开启闪光灯 */
    public boolean flashOn = false;
    /** 相机预览的宽度 */
    public int preWidth = 0;
    /** 相机预览的高度 */
    public int preHeight = 0;
    /** 维护一个识别线程的队列 */
    public final ThreadPoolExecutor recogExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /** 识别出来的车架号 */
    public final char[] vinResult = new char[30];
    /** 输出的图像缓存 */
    public final int[] outY = new int[400 * 80];
    /** 识别时车架号区域的参数 */
    public int[] roiRect;
    /** 1为竖屏 0为横屏 */
    public int recogMode;
    /** 检测亮暗的工具 */
    public DetectStateUtil detectStateUtil;
    /** 准备好接收下一帧了 */
    public boolean readyForFrame = true;
    /** 已处理的帧数 */
    public int frameCount = 0;

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout. It must also run before layoutVertical and setListeners, which read screenHeight and
     * use cameraView.
     */
    public final void initView() {
        previewContainer = findViewById(R.id.aevs_vin_frame_layout);
        titleLayout = findViewById(R.id.vin_rl_title);
        rootLayout = findViewById(R.id.vin_root_layout);
        leftButton = this.findViewById(R.id.title_ib_left);
        titleText = this.findViewById(R.id.title_tv_head);
        rightButton = this.findViewById(R.id.title_ib_right);
        rectView = findViewById(R.id.aevs_vsrv_rectview);
        verticalScanLine = findViewById(R.id.aevs_ivv_scanline);
        horizontalScanLine = findViewById(R.id.aevs_ivh_scanline);
        flashlightLayout = findViewById(R.id.aevs_ll_flashlight);
        flashlightIcon = findViewById(R.id.aevs_iv_flashlight);
        cueText = findViewById(R.id.aevs_tv_cue);
        licenseTip = (TextView) findViewById(R.id.vin_lic_tip);

        //　获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        titleText.setText("车架号VIN码识别");

        // The camera view is sized from the full display metrics read just above, then added to
        // the preview container.
        cameraView = new CommonCameraView(this, screenWidth, screenHeight, 333, 0);
        previewContainer.addView(cameraView);

        if(!VinConfig.showLicenseTip){
            licenseTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap arriving too soon after the previous one is dropped, so a double tap cannot toggle
        // the orientation twice.
        if(VinOcrUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.title_ib_left) {
            finish();
        } else if (id == R.id.title_ib_right) {
            if (isVertical) {
                layoutHorizontal();
                // The ROI is rebuilt while holding the same lock that the recognition task holds.
                // A frame already being recognised finishes with the old roiRect and recogMode
                // before they change.
                synchronized (this) {
                    setIsVerticalRecog(false);
                }
                isVertical = false;
            } else {
                layoutVertical();
                synchronized (this) {
                    setIsVerticalRecog(true);
                }
                isVertical = true;
            }
        } else if (id == R.id.aevs_ll_flashlight) {
            flashOn = !flashOn;
            // flashOn is toggled first and picks which mode value is sent. The icon changes only
            // when the camera accepts the mode; otherwise a toast is shown instead.
            if (cameraView.setFlashMode(flashOn ? 3 : 2)) {
                flashlightIcon.setBackgroundResource(flashOn ? R.mipmap.vin_flash_light_on : R.mipmap.vin_flash_light);
            } else {
                ToastUtil.showToast(this, "当前设备不支持闪光灯");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式状态栏
        StatusBarUtil.setTranslucentStatus(this);

        setContentView(R.layout.activity_scan_vin);
        // Order matters here: the views must exist before the vertical layout is applied, and
        // cameraView must exist before setListeners registers its size listener.
        initView();
        layoutVertical();
        setListeners();

        // The save directory is created up front. On success, recognizeFrame writes images only if
        // this directory exists; otherwise it returns empty paths.
        File file = new File(VinConfig.savePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        detectStateUtil = new DetectStateUtil();
        // With a one-millisecond keep-alive, the single worker thread can end soon after the queue
        // empties and is recreated on the next execute.
        recogExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-arms frame intake each time the activity becomes visible, including after a success
        // left readyForFrame false.
        readyForFrame = true;
        vinApi = VINAPI.getInstance();
        int initCode = vinApi.initKernel();
        Log.e("initKernalCode", "" + initCode);
        VinOcrUtils.checkActivation(this, vinApi);
        // Recognition parameters and the expiry tip are applied only when initKernel returns 0.
        // Any other code is shown with its error text in cueText, and the engine is left
        // unconfigured.
        if (initCode == 0) {
            vinApi.VinSetRecogParam(VinConfig.recogParam);

            licenseTip.setText(VinOcrUtils.getExpireTip(vinApi.VinGetEndTime(), 30));
        } else {
            cueText.setText("OCR核心激活失败，ErrorCode:" + initCode + "\r\n错误信息：" + VinConfig.getErrorInfo(initCode));
        }
    }

    /**
     * 设置识别的方式
     * 
     * @param isVertical
     *            true为竖屏识别 false为横屏识别
     */
    public void setIsVerticalRecog(boolean isVertical) {
        // ROI arrays are {left, top, right, bottom}. In portrait mode the rectangle is expressed
        // with axes swapped: x spans the full preHeight, and y is taken from preWidth times the
        // vertical ratios. For a 1280x720 preview with a top ratio of 0.3 and a bottom ratio of
        // 0.5, this gives {0, 384, 720, 640}.
        if (isVertical) {
            recogMode = 1;
            int roiY = (int) (preWidth * VinConfig.verticalTopRatio);
            int roiYBottom = (int) (preWidth * VinConfig.verticalBottomRatio);
            roiRect = new int[] { 0, roiY, preHeight, roiYBottom };
            vinApi.VinSetROI(roiRect, preWidth, preHeight);
        } else {
            recogMode = 0;
            // The landscape ROI is vertically symmetric: the bottom edge is preHeight minus the
            // same top offset. For example, with preHeight 720 and a top ratio of 0.25, the rows
            // run from 180 to 540.
            int roiX = (int) (preWidth * VinConfig.horizontalLeftRatio);
            int roiXRigth = (int) (preWidth * VinConfig.horizontalRightRatio);
            int roiY = (int) (preHeight * VinConfig.horizontalTopRatio);
            roiRect = new int[] { roiX, roiY, roiXRigth, preHeight - roiY };
            vinApi.VinSetROI(roiRect, preWidth, preHeight);
        }
    }

    @Override
    public void setPreviewFrame(final byte[] data) {
        // Only the frame that finds the flag set gets queued. Frames arriving while a recognition
        // is pending are dropped, not buffered. The flag is set back only by recognizeFrame,
        // either after a failure or after a saved debug frame.
        if (readyForFrame) {
            readyForFrame = false;
            recogExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (VinScanActivity.this) {
                        recognizeFrame(data);
                    }
                }
            });
        }
    }

    /**
     * 布置竖屏方式的布局
     */
    public final void layoutVertical() {
        // The title bar is pushed down by the status bar height because the status bar is made
        // translucent in onCreate.
        int titleHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        params.topMargin = titleHeight;
        titleLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) flashlightLayout.getLayoutParams();
        // flash light
        params2.topMargin = (int) (screenHeight * (0.05 + VinConfig.verticalBottomRatio));
        flashlightLayout.setLayoutParams(params2);

        params2 = (RelativeLayout.LayoutParams) cueText.getLayoutParams();
        // cue text
        params2.topMargin = (int) (screenHeight * (0.05 + VinConfig.verticalTopRatio));
        cueText.setLayoutParams(params2);
        cueText.setRotation(0);

        rectView.setIsVertical(true);

        // scan line animation
        if (horizontalAnimation != null) {
            horizontalAnimation.cancel();
            horizontalScanLine.clearAnimation();
            horizontalScanLine.invalidate();
            horizontalScanLine.setVisibility(View.GONE);
        }
        // The portrait scan line sweeps from the top ROI ratio of the screen height down 90 dp,
        // and reverses every 1000 ms indefinitely.
        float scanLineTop = (int) (screenHeight * VinConfig.verticalTopRatio);
        float scanLineBottom = DensityUtil.dip2px(this, 90.0F) + scanLineTop;
        verticalAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, scanLineTop, TranslateAnimation.ABSOLUTE, scanLineBottom);
        verticalAnimation.setDuration(1000);
        verticalAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        verticalAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        verticalScanLine.startAnimation(verticalAnimation);
        verticalScanLine.setVisibility(View.VISIBLE);
    }

    /**
     * Assigns the field and returns the value just stored.
     */
    private int setScreenHeight(int screenHeight) {
        return this.screenHeight = screenHeight;
    }

    /**
     * 检测光线并识别一帧图像
     * 
     * @param data
     *            摄像头回调函数里的视频数据
     */
    public final void recognizeFrame(final byte[] data) {
        ++frameCount;
        // 检测光线强弱
        int detectState = detectStateUtil.detectLight(data, preWidth, preHeight);
        if (detectState == 1 || detectState == 0 || detectState == -1) {
            cameraView.setExposureCompensationLevel(detectState);
        }

        // Fills vinResult (30 chars) and outY (a 400x80 image buffer sized to match the thumbnail
        // created below). recogMode picks the portrait or landscape reading; a return of 0 means
        // success.
        int vinCode = vinApi.VinRecognizeNV21Android(data, preWidth, preHeight, vinResult, 30, outY, recogMode);
        // In frame-saving mode, a successful frame is only cropped and written to disk. frameCount
        // is reset, frame intake is re-armed, and the method returns before the result is
        // delivered, so scanning continues.
        if (VinConfig.saveRecogFrames && vinCode == 0) {
            // 保存区域图像
            VinScanActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cueText.setText("保存" + frameCount);
                }
            });
            int[] argb = new NV21ToARGBUtil().convert(data, preWidth, preHeight);
            Bitmap bmp = Bitmap.createBitmap(argb, preWidth, preHeight, Bitmap.Config.RGB_565);
            if (recogMode == 0) {
                Bitmap bmpCrop = Bitmap.createBitmap(bmp, roiRect[0], roiRect[1], roiRect[2] - roiRect[0], roiRect[3] - roiRect[1]);
                bmp.recycle();
                new StreamUtil().saveBitmap(bmpCrop, VinConfig.frameSavePath, "VIN_Y");
            } else {
                // In portrait mode the ROI is stored with axes swapped, so they are swapped back
                // to crop the unrotated frame. {0, 384, 720, 640} becomes x=384, y=0, width 256
                // and height 720 in a 1280x720 bitmap; the crop is then saved rotated.
                Bitmap bmpCrop = Bitmap.createBitmap(bmp, roiRect[1], roiRect[0], roiRect[3] - roiRect[1], roiRect[2] - roiRect[0]);
                bmp.recycle();
                new StreamUtil().saveRotatedBitmap(bmpCrop, VinConfig.frameSavePath, "VIN_Y");
            }
            frameCount = 0;
            readyForFrame = true;
            return;
        }

        Log.e("recogCode", "" + vinCode);
        if (vinCode == 0) {
            // 识别成功
            readyForFrame = false;
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            // On success, readyForFrame stays false, so no further frames are queued while the
            // activity finishes.
            final String result = vinApi.VinGetResult();
            Log.e("recogResult", result);

            // 在这里要进行返回之前的操作。
            File saveImgFile = new File(VinConfig.savePath);
            String vinThumbPath = "";
            if (saveImgFile.exists() && saveImgFile.isDirectory()) {
                // The engine's output buffer is saved as a 400x80 thumbnail. The returned path
                // stays empty when the save directory is missing.
                Bitmap bitmap = Bitmap.createBitmap(outY, 400, 80, Bitmap.Config.RGB_565);
                vinThumbPath = new StreamUtil().saveBitmap(bitmap, VinConfig.savePath, "VIN");
                bitmap.recycle();
            }

            String vinAreaPath = "";
            if (saveImgFile.exists() && saveImgFile.isDirectory()) {
                // 把车架号区域保存
                int[] argb = new NV21ToARGBUtil().convert(data, preWidth, preHeight);
                Bitmap bmp = Bitmap.createBitmap(argb, preWidth, preHeight, Bitmap.Config.RGB_565);
                // The crop follows the same rule as the frame-saving branch above: landscape uses
                // the ROI as stored, while portrait swaps its axes and saves the crop rotated.
                if (recogMode == 0) {
                    Bitmap bmpCrop = Bitmap
                            .createBitmap(bmp, roiRect[0], roiRect[1], roiRect[2] - roiRect[0], roiRect[3] - roiRect[1]);
                    bmp.recycle();
                    vinAreaPath = new StreamUtil().saveBitmap(bmpCrop, VinConfig.savePath, "VIN_Y");
                } else {
                    Bitmap bmpCrop = Bitmap
                            .createBitmap(bmp, roiRect[1], roiRect[0], roiRect[3] - roiRect[1], roiRect[2] - roiRect[0]);
                    bmp.recycle();
                    vinAreaPath = new StreamUtil().saveRotatedBitmap(bmpCrop, VinConfig.savePath, "VIN_Y");
                }
            }

            // The caller receives the VIN text, the recognition code, and the two image paths.
            // Either path may be an empty string.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("vinResult", result);
            resultIntent.putExtra("recogCode", vinCode);
            resultIntent.putExtra("vinThumbPath", vinThumbPath);
            resultIntent.putExtra("vinAreaPath", vinAreaPath);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            // 识别失败
            readyForFrame = true;
        }
    }

    /**
     * 布置横屏方式的布局
     */
    public final void layoutHorizontal() {
        // Landscape positions are fixed fractions of screenHeight, not the configured ratios. The
        // cue text is rotated 90 degrees so it reads along the long side.
        int titleHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        params.topMargin = titleHeight;
        titleLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) flashlightLayout.getLayoutParams();
        // flash light
        params2.topMargin = (int) (screenHeight * 0.83);
        flashlightLayout.setLayoutParams(params2);

        params2 = (RelativeLayout.LayoutParams) cueText.getLayoutParams();
        // cue text
        params2.topMargin = (int) (screenHeight * 0.435);
        cueText.setLayoutParams(params2);
        cueText.setRotation(90);

        // scan line
        params2 = (RelativeLayout.LayoutParams) horizontalScanLine.getLayoutParams();
        params2.topMargin = (int) (screenHeight * 0.45);
        horizontalScanLine.setLayoutParams(params2);

        // scan line animation
        if (verticalAnimation != null) {
            verticalAnimation.cancel();
            verticalScanLine.clearAnimation();
            verticalScanLine.invalidate();
            verticalScanLine.setVisibility(View.GONE);
        }
        // The landscape line moves horizontally from -12.5% to +12.5% of the parent width, and
        // reverses every 950 ms.
        horizontalAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -0.125f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.125f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        horizontalAnimation.setDuration(950);
        horizontalAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        horizontalAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        horizontalScanLine.startAnimation(horizontalAnimation);
        horizontalScanLine.setVisibility(View.VISIBLE);

        rectView.setIsVertical(false);
    }

    /**
     * 设置监听事件
     */
    public final void setListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        flashlightLayout.setOnClickListener(this);

        // ROI setup and frame delivery wait for this callback because both need the preview size.
        // A null size means the camera could not be opened: a permission toast is shown, and no
        // frame listener is ever registered.
        cameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void onCameraSize(int[] previewSize) {
                if (previewSize != null) {
                    preWidth = previewSize[0];
                    preHeight = previewSize[1];

                    // Recognition always starts in portrait mode here, matching the vertical
                    // layout applied in onCreate.
                    setIsVerticalRecog(true);

                    cameraView.setOnPreviewFrameListener(VinScanActivity.this);

                    // 预览的宽高比
                    double previewRatio = (double) preHeight / (double) preWidth;
                    // 屏幕的宽高比
                    double screenRatio = (double) getScreenWidth() / (double) getScreenHeight();
                    // The root layout is shrunk only when the preview is relatively wider than the
                    // screen by more than 0.01. For example, a 1280x720 preview gives 0.5625 and a
                    // 1080x2340 screen gives about 0.4615, so the root height becomes 1080 /
                    // 0.5625 = 1920. screenHeight is then updated so later layout calls use the
                    // shrunk height.
                    if (Math.abs(previewRatio - screenRatio) > 0.01 && previewRatio > screenRatio) {
                        ViewGroup.LayoutParams params = getRootLayout().getLayoutParams();
                        params.height = (int) (getScreenWidth() / previewRatio);
                        getRootLayout().setLayoutParams(params);
                        setScreenHeight(params.height);
                    }
                } else {
                    Toast.makeText(VinScanActivity.this, "请开启相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private RelativeLayout getRootLayout() {
        return rootLayout;
    }

    private int getScreenWidth() {
        return screenWidth;
    }

    private int getScreenHeight() {
        return screenHeight;
    }

}
