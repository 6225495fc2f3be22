package app.concurrent

import androidx.room.RoomDatabase

/**
 * A statement that is compiled once on [database] and then shared; ProviderLambda variant 12
 * compiles the SQL that [createQuery] gives on the writable database.
 */
abstract class SharedStatement(val database: RoomDatabase) {
    abstract fun createQuery(): String
}
