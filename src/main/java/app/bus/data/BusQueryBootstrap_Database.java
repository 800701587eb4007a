/*
 * Built once by GeneratedDatabaseHolder. Each DAO is constructed with this definition, so it is
 * bound to this database before the holder receives it. All registration happens as a side effect
 * of the constructor.
 */
package app.bus.data;

import app.bus.data2.CollectionItemDao;
import app.bus.data2.HistoryItemDao;
import app.bus.data2.LineDao;
import app.bus.data2.StationDao;

import b.g.a.a.b.c_2;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Database definition for BusQueryBootstrap, the class MyApplication configures as "BusDatabase":
 * it creates the four DAOs and registers them with the holder, so opening the database creates
 * their tables.
 */
public final class BusQueryBootstrap_Database extends c_2 {
    /**
     * The holder passed in collects every adapter, so the caller does not need to keep the
     * instance for the tables to be known.
     */
    public BusQueryBootstrap_Database(DatabaseHolder holder) {
        addModelAdapter(new CollectionItemDao(this), holder);
        addModelAdapter(new HistoryItemDao(this), holder);
        addModelAdapter(new LineDao(this), holder);
        addModelAdapter(new StationDao(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return BusQueryBootstrap.class;
    }
}
