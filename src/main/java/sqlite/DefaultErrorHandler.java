package sqlite;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Holds the wrapped database of one {@link CustomSqliteOpenHelper}, so every callback and the corruption
 * handler see the same wrapper for the same framework database. Java, because the library's wrapper class
 * is Kotlin-internal.
 */
public final class DefaultErrorHandler {
    public FrameworkSQLiteDatabase db;

    public SupportSQLiteDatabase wrap(SQLiteDatabase sqLiteDatabase) {
        FrameworkSQLiteDatabase current = db;
        if (current != null && current.isDelegate(sqLiteDatabase)) {
            return current;
        }
        current = new FrameworkSQLiteDatabase(sqLiteDatabase);
        db = current;
        return current;
    }

    public void clear() {
        db = null;
    }
}
