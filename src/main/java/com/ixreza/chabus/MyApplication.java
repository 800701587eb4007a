package com.ixreza.chabus;

import androidx.multidex.MultiDexApplication;

import android.app.Application;
import android.content.SharedPreferences;

import app.view.ids.IgnoreErrorConsumer;
import app.bus.data.BusQueryBootstrap;
import app.log.DebugLog;
import app.prefs.Prefs;
import app.main.sdk.SdkManager;

import cn.bmob.v3.Bmob;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public final class MyApplication extends MultiDexApplication {

    public static Application instance;

    /**
     * Returns null until onCreate has run.
     */
    public static final Application getInstance() {
        return instance;
    }

    @Override  // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Set before any of the init calls below run.
        instance = this;
        DebugLog.setEnabled(false);
        // Mode 0 is MODE_PRIVATE; Prefs gets this file before the database and SDK start.
        SharedPreferences v0 = getSharedPreferences("sp_cache", 0);
        Prefs.preferences = v0;
        initDatabase();
        SdkManager.init(this, false, "google");
        Bmob.Code(this, "YOUR_BMOB_APPLICATION_ID");
        SdkManager.setErrorHandler(IgnoreErrorConsumer.INSTANCE);
    }

    public final void initDatabase() {
        FlowConfig.Builder v0 = FlowConfig.builder(this);
        // Registers the database under the name BusDatabase, configured from BusQueryBootstrap.
        DatabaseConfig.Builder v2 = DatabaseConfig.builder(BusQueryBootstrap.class);
        v2.databaseName("BusDatabase");
        v0.addDatabaseConfig(v2.build());
        FlowManager.init(v0.build());
    }
}
