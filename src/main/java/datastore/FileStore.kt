package datastore

import java.io.File

/**
 * A DataStore's file check (androidx.datastore keeps its own private): [fileProvider] gives the store's
 * file; [activeFiles] holds the paths of the stores open in this process, guarded by [lock].
 */
class FileStore(val fileProvider: () -> File) {
    companion object {
        val activeFiles = LinkedHashSet<String>()
        val lock = Any()
    }
}
