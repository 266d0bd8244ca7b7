// Stand-in for MVPArms (com.jess.arms): Application that applies the manifest's ConfigModules and builds the AppComponent.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // 清单中 <meta-data android:name="ConfigModule 实现类" android:value="ConfigModule"/> 声明的配置
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        ConfigModule module = (ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance();
                        // Only applyOptions is called on each ConfigModule, whereas MVPArms also
                        // gathers each module's application, activity and fragment lifecycle
                        // callbacks.
                        module.applyOptions(this, builder);
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to load ConfigModule", e);
        }
        mAppComponent = new AppComponent(this, builder.build());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
