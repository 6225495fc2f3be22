/*
 * Immutable bundle of context, nullable name, open-helper callback and two flags for opening a
 * database.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val dropOnOpen: Boolean,
    val multiInstance: Boolean
)
