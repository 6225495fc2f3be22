// Stand-in for DataStore's internal read state (androidx.datastore.core.State and its cases), which
// the served datastore keeps internal; the app's DispatchingCollector (case 24) unwraps it.
package g0

/** A DataStore read state. */
sealed class F_2<T>

/** Data was read: [a] is the value. */
class b_2<T>(val a: T) : F_2<T>()

/** Reading failed with [a]. */
class i<T>(val a: Throwable) : F_2<T>()

/** The store is closed, with [a] as the cause. */
class h_2<T>(val a: Throwable) : F_2<T>()

/** Nothing has been read yet. */
class G_2<T> : F_2<T>()
