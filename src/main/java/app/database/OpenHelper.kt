package app.database

/** The SQLite open helper and its factory, under the names the dispatchers implement and return. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper

typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
