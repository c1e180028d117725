package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * Reads the rows of one record type: its table has the type's simple name, and each column fills
 * the public field of the same name.
 */
public class Dao<T> {
    public final SQLiteDatabase db;
    public final Class<T> type;

    public Dao(SQLiteDatabase db, Class<T> type) {
        this.db = db;
        this.type = type;
    }

    public String table() {
        return type.getSimpleName();
    }

    public T read(Cursor cursor) throws ReflectiveOperationException {
        T record = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getFields()) {
            int column = cursor.getColumnIndex(field.getName());
            if (column >= 0) {
                field.set(record, cursor.getString(column));
            }
        }
        return record;
    }
}
