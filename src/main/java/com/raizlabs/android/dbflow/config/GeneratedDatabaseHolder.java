/*
 * The constructor registers every model adapter by building the database definition, which adds
 * them to this holder. The created object itself is not kept.
 */
package com.raizlabs.android.dbflow.config;

import app.bus.data.BusQueryBootstrap_Database;

/**
 * The app's database holder, the class DBFlow generates for it: FlowManager.init loads it by name.
 * It holds the one database the app declares, BusQueryBootstrap's.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new BusQueryBootstrap_Database(this);
    }
}
