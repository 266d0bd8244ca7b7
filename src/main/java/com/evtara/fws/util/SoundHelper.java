/*
 * Plays one bundled notification sound through a single-stream SoundPool. loadSound registers a
 * listener and starts an asynchronous load. When the load completes, the listener plays the sample
 * 500ms later, so each loadSound call ends in one playback. release frees the pool and creates a
 * fresh one straight away, so the singleton stays usable.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.evtara.fws.InitApplication;
import com.evtara.fws.R;

public class SoundHelper {

    public       SoundPool soundPool;
    public       int       soundId;
    public       int       streamId    = -1;
    /**
     * Set by loadSound. release acts only while it is true.
     */
    public boolean loaded = false;

    public SoundPool.OnLoadCompleteListener loadListener;

    public static SoundHelper getInstance() {
        return Instance.getInstance();
    }

    public final void createSoundPool() {
        if (soundPool == null) {
            //maxStream : 最大同时播放数
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 5);
        }
    }

    public static class Instance {

        public static final SoundHelper instance = new SoundHelper();

        public static SoundHelper getInstance() {
            return Instance.instance;
        }
    }

    private SoundHelper() {
        createSoundPool();
    }

    public void loadSound() {

        // Built once and reused, including on pools created after release.
        if (loadListener == null) {
            loadListener = new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    //status为音频加载完成后会有的状态可以判断是否加载成功
                    new Handler().postDelayed(
                            //播放音频
                            () -> soundPool.play(soundId, 1f, 1f, 10, 0, 1f), 500L);
                }
            };
        }

        soundPool.setOnLoadCompleteListener(loadListener);

        Context context = InitApplication.getAppContext();

        // load is asynchronous. soundId is kept for the delayed play call in the listener.
        soundId = soundPool.load(context, R.raw.order_timeout, 1);//播放的资源和播放的优先级

        loaded = true;
    }

    public void release() {
        if (soundPool != null && loaded) {
            soundPool.release();
            soundPool = null;
            loaded = false;

            createSoundPool();
        }
    }
}
