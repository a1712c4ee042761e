/*
 * Activates Yandex AppMetrica with the key from string resources, turns on automatic activity
 * tracking, then initializes SharedUtils with the application when the process starts.
 */
package com.quanelia.dev.brainmath;

import android.support.multidex.MultiDexApplication;

import com.quanelia.dev.brainmath.utils.spf.SharedUtils;
import com.yandex.metrica.YandexMetrica;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetrica.activate(getApplicationContext(), getResources().getString(R.string.appmetric_key));
        YandexMetrica.enableActivityAutoTracking(this);

        SharedUtils.init(this);
    }
}
