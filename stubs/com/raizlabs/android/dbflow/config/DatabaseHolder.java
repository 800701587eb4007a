// Stand-in for DBFlow's DatabaseHolder (DBFlow is not served): base of the app's generated
// GeneratedDatabaseHolder; keeps the database definitions and the model adapter of each table class.
package com.raizlabs.android.dbflow.config;

import b.g.a.a.b.c_2;
import b.g.a.a.g.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {
    final List<c_2> definitions = new ArrayList<>();
    final Map<Class<?>, e_2> modelAdapters = new HashMap<>();

    public void putModelAdapter(c_2 definition, e_2 adapter) {
        if (!definitions.contains(definition)) {
            definitions.add(definition);
        }
        modelAdapters.put(adapter.a(), adapter);
    }
}
