// Stand-in for DBFlow's DatabaseConfig (DBFlow is not served): the name a database class is opened under.
package com.raizlabs.android.dbflow.config;

public final class DatabaseConfig {
    final Class<?> databaseClass;
    final String databaseName;

    DatabaseConfig(Builder builder) {
        this.databaseClass = builder.databaseClass;
        this.databaseName = builder.databaseName;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    /**
     * Keeps only class and name; DBFlow's builder also takes helper, transaction-manager,
     * in-memory options.
     */
    public static final class Builder {
        final Class<?> databaseClass;
        String databaseName;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder databaseName(String name) {
            this.databaseName = name;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
