/*
 * Prepares process-wide state when the app process starts: a static handle to itself, debug
 * logging turned off, the shared preferences store, the DBFlow database, and the SDK with its
 * error handler. getInstance returns the field set in onCreate, so it is null until onCreate has
 * run.
 */
package com.ixreza.chabus;

import androidx.multidex.MultiDexApplication;

import android.app.Application;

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

    public static final Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance is already non-null while the remaining setup steps run.
        instance = this;
        DebugLog.setEnabled(false);
        // Prefs gets this file before the database and SDK start.
        Prefs.preferences = getSharedPreferences("sp_cache", MODE_PRIVATE);
        initDatabase();
        SdkManager.init(this, false, "google");
        Bmob.Code(this, "YOUR_BMOB_APPLICATION_ID");
        SdkManager.setErrorHandler(IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * Registers one DBFlow database, named BusDatabase and declared by BusQueryBootstrap;
     * FlowManager.init must finish before any DBFlow model is read or written.
     */
    public final void initDatabase() {
        FlowConfig.Builder flowConfig = FlowConfig.builder(this);
        DatabaseConfig.Builder databaseConfig = DatabaseConfig.builder(BusQueryBootstrap.class);
        databaseConfig.databaseName("BusDatabase");
        flowConfig.addDatabaseConfig(databaseConfig.build());
        FlowManager.init(flowConfig.build());
    }
}
