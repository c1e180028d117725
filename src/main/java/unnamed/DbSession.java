package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open junk-rule database, handing out a Dao per record type.
 */
public class DbSession {
    public final SQLiteDatabase db;

    public DbSession(SQLiteDatabase db) {
        this.db = db;
    }

    public <T> Dao<T> dao(Class<T> type) {
        return new Dao<>(db, type);
    }
}
