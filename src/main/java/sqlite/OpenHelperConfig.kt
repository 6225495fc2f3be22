package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The settings a framework open helper is built from (app.creditTransfer.ProviderLambda 1 builds the
 * [CustomSqliteOpenHelper] from them): the database file name (null for an in-memory database), whether the
 * file goes to the no-backup directory, and whether write-ahead logging is on.
 */
class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false,
    val allowDataLossOnRecovery: Boolean = false,
) {
    var writeAheadLoggingEnabled: Boolean = false
}
