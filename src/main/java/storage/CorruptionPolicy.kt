package storage

import androidx.datastore.core.CorruptionException

/** Decides what a data store does with a file it cannot read: a value to use instead, or a throw. */
interface CorruptionPolicy {
    fun handleCorruption(ex: CorruptionException): Any
}
