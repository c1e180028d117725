/*
 * Builds and opens the junk-rule SQLite database. On the first open, SQLiteOpenHelper calls
 * onCreate, which creates both tables and fills them by reading the raw rule resource one line at
 * a time. session() wraps the readable database in a DbSession, so the tables are already filled
 * before any Dao reads them.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvaria.cleaner.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The junk-rule database: PathRecord rows (a path and its package) and PackageRecord rows. It is
 * made from res/raw/junk_rules, a line "path TAB package" per rule.
 */
public class DbStore extends SQLiteOpenHelper {
    public final Context context;

    public DbStore(Context context) {
        super(context, "junk_rules.db", null, 1);
        this.context = context;
    }

    public DbSession session() {
        // On a new install, the first getReadableDatabase call creates the file and runs onCreate,
        // so this call can block for the whole import.
        return new DbSession(getReadableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PathRecord (path TEXT NOT NULL, packageName TEXT)");
        db.execSQL("CREATE TABLE PackageRecord (packageName TEXT PRIMARY KEY)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.junk_rules), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line "some/dir<TAB>pkg" gives rule[0] as the path and rule[1] as the package;
                // fields after the second are ignored.
                String[] rule = line.split("\t");
                if (rule.length < 2) {
                    continue;
                }
                ContentValues path = new ContentValues();
                path.put("path", rule[0]);
                path.put("packageName", rule[1]);
                db.insert("PathRecord", null, path);
                ContentValues pkg = new ContentValues();
                pkg.put("packageName", rule[1]);
                // A package seen on an earlier line would break PackageRecord's primary key, and
                // CONFLICT_IGNORE drops that row quietly, so each package is stored once.
                db.insertWithOnConflict("PackageRecord", null, pkg, SQLiteDatabase.CONFLICT_IGNORE);
            }
        } catch (IOException e) {
            // An unreadable resource aborts onCreate with an unchecked exception, which ends the
            // open call that triggered it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
