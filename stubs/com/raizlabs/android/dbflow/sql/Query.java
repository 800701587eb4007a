// Stand-in for DBFlow's Query (DBFlow is not served): the start of a statement (SELECT / DELETE).
package com.raizlabs.android.dbflow.sql;

public interface Query {
    String getQuery();
}
