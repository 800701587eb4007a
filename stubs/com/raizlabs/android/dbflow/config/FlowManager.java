// Stand-in for DBFlow's FlowManager (DBFlow is not served). init loads the app's generated
// GeneratedDatabaseHolder by name and opens each database it defines under the name configured for
// it; c(Class) is getModelAdapter.
package com.raizlabs.android.dbflow.config;

import b.g.a.a.b.c_2;
import b.g.a.a.g.e_2;

public final class FlowManager {
    private static DatabaseHolder holder;

    public static void init(FlowConfig config) {
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedDatabaseHolder could not be loaded", e);
        }
        for (c_2 definition : holder.definitions) {
            DatabaseConfig databaseConfig = config.databaseConfigs.get(definition.getAssociatedDatabaseClassFile());
            definition.open(config.context, databaseConfig.databaseName);
        }
    }

    /**
     * A table class with no registered adapter gives null in this stub, unlike DBFlow's
     * getModelAdapter, which throws InvalidDBConfiguration.
     */
    public static e_2 c(Class<?> table) {
        return holder.modelAdapters.get(table);
    }
}
