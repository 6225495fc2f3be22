package sqlite

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Framework open helper that hands each lifecycle call on to the support [callback], with the database
 * wrapped once per helper by [dbRef]; a corrupt database goes to the callback's onCorruption.
 */
class CustomSqliteOpenHelper(
    val context: Context,
    name: String?,
    val dbRef: DefaultErrorHandler,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(
    context,
    name,
    null,
    callback.version,
    DatabaseErrorHandler { db -> callback.onCorruption(dbRef.wrap(db)) },
) {

    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(dbRef.wrap(db))
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(dbRef.wrap(db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(dbRef.wrap(db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(dbRef.wrap(db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(dbRef.wrap(db))
    }

    override fun close() {
        super.close()
        dbRef.clear()
    }
}
