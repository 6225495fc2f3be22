/*
 * Runs one of several zero-argument actions, chosen by variant, each time it is invoked. Variants
 * that treat base as a producer cast the produced value to ViewModelStoreOwner, so a producer
 * returning anything else throws ClassCastException. The other variants fire a callback or an
 * event and return Unit, return a shop adapter's list, or compile a SQL statement. base must have
 * the type its variant expects, and this is checked only at call time.
 */
package app.dispatch

import androidx.lifecycle.ViewModelStoreOwner
import app.adapter.ShopMultiTypeAdapter
import app.callbacks.EventHolder
import app.concurrent.SharedStatement
import app.ui.adapter.MultiItemAdapter

/** Zero-argument callbacks picked by [variant]; most return the ViewModelStoreOwner made by the wrapped producer in [base]. */
class ProviderLambda(val base: Any, val variant: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        // Runs the adapter's clickCallback and returns Unit, discarding the callback's result.
        0 -> {
            ((base as MultiItemAdapter).clickCallback as Function0<*>).invoke()
            Unit
        }
        1 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        2 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        3 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        4 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        5 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        6 -> {
            val events = (base as EventHolder).events
            // tryEmit does not suspend; its result is ignored and Unit is returned.
            events.tryEmit(Unit)
            Unit
        }
        7 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        8 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        9 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        10 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        11 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        // Compiles the statement's SQL on the writable database. The two Room assertions throw on
        // the main thread or inside a suspending transaction, so this variant must be invoked from
        // a background thread outside such transactions.
        12 -> {
            val statement = base as SharedStatement
            val sql = statement.createQuery()
            val database = statement.database
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
        13 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        14 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        // Runs base for its side effect only and returns Unit instead of its result.
        15 -> {
            (base as Function0<*>).invoke()
            Unit
        }
        16 -> {
            // Returns the adapter's current list as is.
            val currentList: List<*> = (base as ShopMultiTypeAdapter).currentList
            currentList
        }
        17 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        18 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        19 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        20 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        21 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        22 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        23 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        24 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        25 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        26 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        27 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        28 -> (base as Function0<*>).invoke() as ViewModelStoreOwner
        else -> (base as Function0<*>).invoke() as ViewModelStoreOwner
    }
}
