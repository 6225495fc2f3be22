package app.database.framework

/** The framework-backed SQLite helper, under the name CallbackDispatcher opens it by. */
fun FrameworkOpenHelper(
    context: android.content.Context,
    name: String?,
    callback: androidx.sqlite.db.SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean
) = sqlitehelper.FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
