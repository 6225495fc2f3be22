/*
 * Top-level helpers for DataStore migrations, navigation, Hilt component lookup, version-gated
 * EdgeEffect and Bundle access, Room/SQLite work, and the app clock. Several NavController
 * extensions check the current destination first and skip navigation when already there.
 * navigateToCardManagement first moves to sendFragment, then posts the card-specific navigation
 * 300 ms later on the caller's looper. setViewNavController and findNavController share one view
 * tag key: the first writes the controller and the second reads it back up the view tree.
 */
package app.common

import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.EdgeEffect
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent
import app.credit.ActionToLorbeRelAndContract
import app.creditTransfer.CreditWebViewAction
import app.di.ActivityComponentImpl
import app.navigation2.BaseActivity
import ui.fragments.transactions.ActionToInvoiceFragment as ActionToInvoiceFragmentDirections
import androidx.core.widget.EdgeEffectCompat
import com.telnorio.ewano.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementType
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import com.telnorio.ewano.core.data.source.entity.more.MoreType
import sdk.main.core.CoreProxy

/**
 * Every migration is applied in list order inside a single updateData call. A cleanup is queued
 * only for migrations whose shouldMigrate returned true, and queued cleanups run only after
 * updateData has finished. For example, with [A skips, B applies], only B.cleanUp runs.
 */
suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: DataStore<T>) {
    val cleanUps = mutableListOf<suspend () -> Unit>()
    api.updateData { startingData ->
        migrations.fold(startingData) { data, migration ->
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                migration.migrate(data)
            } else {
                data
            }
        }
    }
    // Every cleanup runs; later failures are attached to the first one as suppressed
    var cleanUpFailure: Throwable? = null
    cleanUps.forEach { cleanUp ->
        try {
            cleanUp()
        } catch (exception: Throwable) {
            if (cleanUpFailure == null) {
                cleanUpFailure = exception
            } else {
                cleanUpFailure!!.addSuppressed(exception)
            }
        }
    }
    // The first cleanup failure is rethrown only after every cleanup has been attempted.
    cleanUpFailure?.let { throw it }
}

fun NavController.navigateToItemSelection(
    transactionID: String, itemID: String,
) {
    // Navigation is skipped when itemSelectionFragment is already current. The argument key is the
    // transactionID value itself, mapped to itemID.
    if (currentDestination?.id != R.id.itemSelectionFragment) {
        navigate(R.id.itemSelectionFragment, bundleOf(transactionID to itemID))
    }


}

fun actionToLorbeRelAndContract(rulesType: CreditContractType, isFromMivaBex: Boolean = false): ActionToLorbeRelAndContract {
    return ActionToLorbeRelAndContract(rulesType, isFromMivaBex)
}

fun ActionToPaymentCallback(timerStatus: Long, status: String, url: String) =
    CreditWebViewAction(status, url, timerStatus)


fun ActionToInvoiceType(facture: Array<String>?, invoiceType: String, invoiceTypeName: String) =
    ActionToInvoiceFragmentDirections(facture, invoiceType, invoiceTypeName)


fun NavController.navigateIfNotCurrent(id: Int) {
    if (currentDestination?.id != id) {
        navigate(id)
    }
}

/**
 * When sendFragment is already current, the expression yields Unit and nothing is navigated.
 */
fun NavController.navigateToMore(cardType: MoreType) = if (currentDestination?.id != R.id.sendFragment) navigate(R.id.sendFragment, bundleOf("autoItemSelection" to cardType.name)) else Unit

fun NavController.navigateToCardManagement(cardType: CardManagementType) {
    fun NavController.navigateCardListByType(cardType: CardManagementType) {
        // Looper.myLooper()!! throws if the calling thread has no looper. The delay lets the
        // sendFragment navigation settle before the card list is pushed.
        Handler(Looper.myLooper()!!).postDelayed({
            navigate(
                R.id.BChargeCreditListFragment,
                bundleOf("list" to cardType.name)
            )
        }, 300)
    }

    fun NavController.navigateAddCardByType(cardType: CardManagementType) {
        // mainFragment receives the card type at once; manageCardFragment follows 300 ms later
        // with custom animations and no arguments.
        navigate(R.id.mainFragment, bundleOf("cardManagementType" to cardType.name))
        val options = navOptions {
            anim {
                enter = 2130772003
                exit = 2130772004
                popEnter = 2130772020
                popExit = 2130772005
            }
        }
        Handler(Looper.myLooper()!!).postDelayed({
            navigate(
                R.id.manageCardFragment,
                null,
                options
            )
        }, 300)
    }

    fun NavController.navigateAddVerifiedCard(cardType: CardManagementType) {
        Handler(Looper.myLooper()!!).postDelayed({
            navigate(
                R.id.manageCardFragment,
                bundleOf("cardManagementType" to cardType.name)
            )
        }, 300)
    }
    // sendFragment is reached first, or kept if already current, for every card type, including
    // those the when below ignores.
    navigateIfNotCurrent(R.id.sendFragment)
    when (cardType) {
        CardManagementType.MINE,
        CardManagementType.OTHERS,
        CardManagementType.VERIFIED ,
            -> navigateCardListByType(cardType)

        CardManagementType.ADD_MINE,
        CardManagementType.ADD_OTHERS ,
            -> navigateAddCardByType(cardType)

        CardManagementType.ADD_VERIFIED -> navigateAddVerifiedCard(cardType)

        else -> return
    }

}

fun findNavController(view: View): NavController {
    // The walk starts at the view itself and climbs through parents that are Views, returning the
    // nearest tagged controller.
    return generateSequence(view) { it.parent as? View }
        .mapNotNull { it.getTag(2131363440) as? NavController }
        .firstOrNull()
        ?: throw IllegalStateException("View $view does not have a NavController set")
}

/**
 * The fragment's component must serve Hilt's FragmentEntryPoint (ActivityComponentImpl does), or the cast throws
 * ClassCastException.
 */
fun Fragment.createScreenViewModel(delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
    // Hilt's InternalFactoryFactory keeps its key set and component builder private; its public
    // getFragmentFactory reads the same fragment entry point and builds the same HiltViewModelFactory.
    return DefaultViewModelFactories.getFragmentFactory(this, delegateFactory)
}

/**
 * Recurses through generated components until a GeneratedComponent is found. Class.cast throws
 * ClassCastException if it is not a T.
 */
fun <T> getComponent(entryPoint: Class<T>, componentHolder: Any): T {
    if (componentHolder is GeneratedComponent) {
        // Class.cast throws ClassCastException if the component does not implement the entry
        // point.
        return entryPoint.cast(componentHolder)
    } else if (componentHolder is GeneratedComponentManager<*>) {
        val generatedComponent = (componentHolder as GeneratedComponentManager<*>).generatedComponent()
        // Managers may wrap other managers, so the lookup recurses until a GeneratedComponent is
        // reached.
        return getComponent(entryPoint, generatedComponent)
    } else {
        throw IllegalStateException(
            "Given component holder " + componentHolder.javaClass + " does not implement " +
                    GeneratedComponent::class.java + " or " + GeneratedComponentManager::class.java
        )
    }
}

fun safePullDistance(
    effect: EdgeEffect,
    rawDelta: Float,
    progress: Float
): Float {
    return when {
        // On S and later, the effect reports the distance it actually consumed. Before S, onPull
        // returns nothing, so the full raw delta is reported as consumed.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            EdgeEffectCompat.onPullDistance(effect, rawDelta, progress)
        }
        else -> {
            effect.onPull(rawDelta, progress)
            rawDelta
        }
    }
}

fun getActivityResult(bundle: Bundle, key: String?): Any? {
    // API 34 and later use the typed getParcelable. Older versions read untyped and return null
    // for a missing value or a non-ActivityResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return bundle.getParcelable(key, ActivityResult::class.java)
    }
    val parcelable: Parcelable? = bundle.getParcelable(key)
    if (ActivityResult::class.java.isInstance(parcelable)) {
        return parcelable
    }
    return null
}

fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor {
    return db.query(sqLiteQuery)
}

fun setViewNavController(view: View, controller: NavController?) {
    // Passing null clears the tag, so findNavController then skips this view.
    view.setTag(2131363440, controller)
}

val EdgeEffect.edgeDistance: Float
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        /**
         * Before S there is no distance query, so 0 is reported.
         */
        EdgeEffectCompat.getDistance(this)
    else 0f
val currentTimeMillis: Long
    get() = CoreProxy.instance.kronosClock?.getCurrentTimeMs() ?: System.currentTimeMillis()


fun BaseActivity.onStartSafely() {
    try {
        CoreProxy.instance.onStart(this)
    } catch (e: Exception) {
        // Exceptions from onStart are logged and swallowed; Errors still propagate.
        CoreProxy.instance.logger.logError("Exception occurred in onStart, ${e.message}", null)
    }
}

fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
    val triggers = mutableListOf<String>()
    // All trigger names are read, and the cursor closed, before any DROP runs, so the schema is
    // not changed while it is being read.
    db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { c ->
        while (c.moveToNext()) triggers.add(c.getString(0))
    }
    triggers
        .filter { it.contains("room_fts_content_sync_") }
        .forEach { db.execSQL("DROP TRIGGER IF EXISTS $it") }
}
