// Stand-in for DataStore's single-process store (androidx.datastore.core.SingleProcessDataStore,
// internal in the served datastore): the members the app's completion handler of its write actor
// touches (CreditSupportAction kind 2): the state flow, the file, and the set of files in use.
package g0

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class E_2(private val file: File) {
    /** The store's read state that readers collect. */
    @JvmField
    val f: MutableStateFlow<F_2<Any?>> = MutableStateFlow(G_2())

    /** The file the store reads and writes. */
    fun c(): File = file

    companion object {
        /** Guards [i_2]. */
        @JvmField
        val j = Any()

        /** Absolute paths of the files that an open store uses. */
        @JvmField
        val i_2: MutableSet<String> = LinkedHashSet()
    }
}
