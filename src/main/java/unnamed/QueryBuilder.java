/*
 * Queries the Dao's whole table and maps each row through Dao.read into a new record. If select is
 * never called, columns stays null and the query returns every column.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over one Dao's table: all columns, or those given to select.
 */
public class QueryBuilder<T> {
    public final Dao<T> dao;
    public String[] columns;

    public QueryBuilder(Dao<T> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> select(String... columns) {
        this.columns = columns;
        return this;
    }

    public List<T> list() throws ReflectiveOperationException {
        List<T> rows = new ArrayList<>();
        // The cursor is closed once reading ends, even when a row fails to map.
        try (Cursor cursor = dao.db.query(dao.table(), columns, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(dao.read(cursor));
            }
        }
        return rows;
    }
}
