package app.concurrent

/** The open helper's callback (create, upgrade, open) that a database configuration carries. */
typealias DatabaseCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
