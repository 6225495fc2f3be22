package app.database

import android.content.Context
import app.concurrent.DatabaseCallback

/**
 * Holds the settings for opening a database; name may be null.
 */
class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val dropOnOpen: Boolean,
    val multiInstance: Boolean
)
