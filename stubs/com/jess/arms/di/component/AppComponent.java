// Stand-in for MVPArms (com.jess.arms): the app-wide objects that the Dagger components of the screens draw on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppComponent {
    private final Application mApplication;
    /**
     * This stub uses a plain Gson, whereas MVPArms builds its Gson through a Gson configuration
     * set on GlobalConfigModule, which this stub has no setting for.
     */
    private final Gson mGson = new Gson();
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();
    private final AppManager mAppManager;
    private final IRepositoryManager mRepositoryManager;

    public AppComponent(Application application, GlobalConfigModule config) {
        mApplication = application;
        mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
        mAppManager = AppManager.init(application);
        mRepositoryManager = new RepositoryManager(config, mGson);
    }

    public Application application() {
        return mApplication;
    }

    public Gson gson() {
        return mGson;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public AppManager appManager() {
        return mAppManager;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }
}
