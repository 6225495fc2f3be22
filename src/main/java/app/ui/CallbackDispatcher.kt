/*
 * Gathers many unrelated callback interfaces (navigation, activity results, RxJava, chips, tabs,
 * SQLite helpers, Firebase components, datatransport critical sections and others) in one class
 * that pairs a target object with an integer type code. Each callback method either works on
 * target directly or switches on type, casts target to the class its branch expects and forwards
 * the event there, with an else branch for codes it does not name. The same code can mean
 * different things in different methods, because each method reads type on its own. Where a method
 * casts, a target of another class fails at that cast with ClassCastException.
 */
package app.ui

import cylavan.nav.UiActionLambda
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.accessibility.ActionCallback
import androidx.activity.result.ActivityResultCallback
import app.cardtransfer.PdpFragmentCallback
import app.prilera.activation.ActivationResultState as ActivationState
import app.creditTransfer.OtpStateHandler
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.framework.FrameworkOpenHelper
import app.dispatch.ItemAdapter
import app.helpers.filterByPredicates
import app.login.otp.LoginOtpUiObserver
import app.mpg.MpgEventFunction
import app.packages.PackagesPlpRunnable
import app.packages.SelectedNumberChanged
import app.ui.adapters2.DebtsViewPagerAdapter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.session.OtpResponseStateHandler
import app.transaction.CaptionState
import app.transaction.ShareTransactionDetailViewEffect
import app.transaction.UpdateResult
import app.transactionlist.ChargeErrorSwitchMap
import app.transactionlist.ControllerHolder
import app.transactionlist.ImmediateExecutor
import app.transactionlist.TransactionItem
import app.transactionlist.WorkConstraintsSource
import app.ui.dialog.AppDownloader
import app.ui.dialog.IranValidationUtils
import app.ui.lambda.DispatchLambda
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import com.gojek.chuckmqtt.internal.presentation.transactiondetail.viewmodel.TransactionDetailFragmentViewModel
import com.gojek.chuckmqtt.internal.presentation.transactionlist.viewmodel.TransactionListFragmentViewModel
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.Objects
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CallbackDispatcher : NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult>,
    OnSuccessListener<Any?>, TabLayoutMediator.TabConfigurationStrategy, ChipGroup.OnCheckedStateChangeListener,
    Consumer<Any>, SupportSQLiteOpenHelper.Factory, FragmentResultListener, Function<Unit, Any>, SynchronizationGuard.CriticalSection<Any?>,
    ActionCallback, ComponentFactory<Any>, Deferred.DeferredHandler<CrashlyticsNativeComponent> {

    /**
     * The object each callback acts on; it is stored untyped, and each branch casts it to the
     * class that branch needs.
     */
    val target: Any
    /**
     * Selects the branch inside switching callbacks. For example, 12 in onFragmentResult means an
     * activation result fragment, and 8 in onCheckedChanged means a packages list fragment.
     */
    val type: Int


    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * Wraps a plain fragment-result lambda with type 18. Type 18 is not named in onFragmentResult,
     * so it falls to the else branch, which invokes this lambda with the request key and bundle.
     */
    constructor(function: (String, Bundle) -> Unit) {
        this.target = function
        this.type = 18
    }

    /**
     * Handles bottom-navigation selection by building NavOptions and navigating the NavController
     * held in target; type is not consulted. It throws if there is no current destination or if
     * that destination has no parent graph.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = (target as NavController)
        val currentDestination = navController.currentDestination!!
        val parent = currentDestination.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // The parent graph is searched for the item's id. An activity destination gets the first
        // fixed set of four animation resources, and every other destination gets the second set.
        if (parent.findNode(item.itemId) is ActivityNavigator.Destination) {
            enterAnim = 2130772016
            exitAnim = 2130772017
            popEnterAnim = 2130772018
            popExitAnim = 2130772019
        } else {
            enterAnim = 2130837537
            exitAnim = 2130837538
            popEnterAnim = 2130837539
            popExitAnim = 2130837540
        }
        val popUpToId: Int
        val popUpToSaveState: Boolean
        // The secondary-category bits of the menu order decide the back stack. For an order of 0
        // the bits are clear, so the stack pops to the graph's start destination and saves state.
        // For an order that carries the secondary category, popUpToId is -1 and nothing is popped
        // or saved.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            popUpToId = navController.graph.findStartDestination().id
            popUpToSaveState = true
        } else {
            popUpToId = -1
            popUpToSaveState = false
        }
        val defaultNavOptions = NavOptions.Builder()
            .setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(popUpToId, false, popUpToSaveState)
            .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
            .build()

        // A destination that navigate rejects with IllegalArgumentException is reported as not
        // selected. It does not crash the selection listener.
        return try {
            navController.navigate(item.itemId, null, defaultNavOptions)
            // Return true only if the destination we've navigated to matches the MenuItem
            val destination = navController.currentDestination
            destination != null && destination.hierarchy.any { it.id == item.itemId }
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Type 1 handles a contact picked for credit transfer, type 7 a contact picked for packages,
     * and any other type completes a WebViewFragment file-chooser request.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            1 -> {
                val it = result
                val fragment = target as CreditTransferFragment
                if (it.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = it.data
                    val imageUri: Uri? = intent?.data
                    Objects.toString(imageUri)
                    val contactName: String? =
                        AppDownloader.getPhoneNumber(AppDownloader.readContact(fragment.requireActivity(), intent))
                    // The contact number is normalized once to test it and again to fill the
                    // input. A number that normalizes to an empty string shows the selection error
                    // instead.
                    if (IranValidationUtils.normalizePhone(contactName).isEmpty()) {
                        fragment.showMessage(fragment.getString(R.string.select_mobile_error))
                    } else {

                        fragment.binding.phoneInput
                            .setText(IranValidationUtils.normalizePhone(contactName))
                    }
                }
            }
            7 -> {
                val it = result
                val fragment = target as PackagesFragment
                if (it.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = it.data
                    val imageUri: Uri? = intent?.data
                    Objects.toString(imageUri)
                    val contactName: String? =
                        AppDownloader.getPhoneNumber(AppDownloader.readContact(fragment.requireActivity(), intent))
                    // Returns true when the number is to be rejected. It rejects null, any length
                    // other than 10, 11 or 14, and any number the pattern does not match.
                    // "09123456789" (11 chars) matches the pattern, so it is accepted.
                    // "00989123456789" (14 chars) is also accepted. "+989123456789" is 13 chars,
                    // so it is rejected before the regex runs.
                    fun isValidContactNumber(contactNumber: String?): Boolean {
                        return if (contactNumber != null && (contactNumber.length == 10 || contactNumber.length == 11 || contactNumber.length == 14)) {
                            val regex = "(\\+98|0|0098)?9\\d{9}".toRegex()
                            !regex.matches(contactNumber)
                        }
                        else
                            true
                    }
                    if (isValidContactNumber(contactName)) {
                        fragment.showMessage(fragment.getString(R.string.select_mobile_error))
                    } else {

                        // The !! cannot fail here, because a null number makes
                        // isValidContactNumber return true and takes the error branch.
                        fragment.viewModel.onEvent(SelectedNumberChanged(contactName!!))
                    }

                }
            }
            else -> {
                val fragment = target as WebViewFragment

                // On success, a URI returned in the result data is used first. Otherwise the
                // fragment's captureUri is used, and if both are absent the callback receives a
                // null array. A cancelled result also delivers null, so the waiting callback is
                // always answered.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    var results: Array<Uri>? = null

                    if (data?.data != null) {
                        results = arrayOf(data.data!!)
                    } else if (fragment.captureUri != null) {
                        results = arrayOf(fragment.captureUri!!)
                    }

                    fragment.filePathCallback?.onReceiveValue(results)
                } else {
                    fragment.filePathCallback?.onReceiveValue(null)
                }

                // Both fields are cleared after every result, so a later chooser cannot reuse this
                // callback or an old captured URI.
                fragment.filePathCallback = null
                fragment.captureUri = null
            }
        }
    }

    /**
     * Ignores its Unit input and returns a new ControllerHolder on every call.
     */
    override fun apply(p0: Unit): ControllerHolder {
        return ControllerHolder()
    }

    /**
     * Type 9 maps transaction-detail update results, type 14 forwards a clicked TransactionItem,
     * and any other type maps transaction-list update results.
     */
    override fun accept(p0: Any) {
        when (type) {
            9 -> {
                val result = p0 as UpdateResult
                val eventHandler = target as TransactionDetailFragmentViewModel


                // Only a CaptionState produces a view effect, a ShareTransactionDetailViewEffect
                // with a null argument. Every other result emits nothing.
                val viewEffectToDispatch = when (result) {
                    is CaptionState -> {
                        ShareTransactionDetailViewEffect(null)
                    }

                    else -> {
                        null
                    }
                }
                if (viewEffectToDispatch != null) {
                    eventHandler.e.onNext(viewEffectToDispatch)
                }
            }

            14 -> {

                val uiModel = p0 as TransactionItem
                // The local target shadows the field. It is the adapter's callback, cast to
                // UiActionLambda, and it receives the item unchanged.
                val target = (target as ItemAdapter).callback as UiActionLambda

                target.invoke(uiModel)
            }

            else -> {

                val updateResult = p0 as ImmediateExecutor
                val eventHandler = target as TransactionListFragmentViewModel


                // Only ChargeErrorSwitchMap results produce a WorkConstraintsSource effect pushed
                // to the view model's e. All other results are dropped.
                val viewEffectToDispatch = when (updateResult) {
                    is ChargeErrorSwitchMap -> {
                        WorkConstraintsSource()
                    }

                    else -> {
                        null
                    }
                }
                if (viewEffectToDispatch != null) {
                    eventHandler.e.onNext(viewEffectToDispatch)
                }

            }
        }

    }

    /**
     * Returns the stored target as the component, whatever the container holds.
     */
    override fun create(p0: ComponentContainer): Any {
        return target
    }

    /**
     * Type 12 delivers an activation state; every other type requires target to be a (String,
     * Bundle) -> Unit, as set by the second constructor.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            12 -> {
                val fragment = (target as ActivationResultFragment)
                // A missing key becomes "", and a string that names no ActivationState makes
                // valueOf throw. runCatching turns both cases into null, so showResultState(null)
                // is called instead of crashing.
                val state = bundle.getString("activation_state").orEmpty()

                fragment.showResultState(
                    runCatching { ActivationState.valueOf(state) }.getOrNull()
                )
            }
            else ->{
                (target as (String, Bundle) -> Unit).invoke(requestKey, bundle)
            }
        }

    }

    /**
     * Runs as the body of a SynchronizationGuard critical section. Type 23 returns the result of
     * e() on a ClientHealthMetricsStore, type 24 returns the result of i() on an EventStore, and
     * type 25 calls the uploader and returns null.
     */
    override fun execute(): Any? {
        when (type) {
            23 -> {
                val target = target as ClientHealthMetricsStore
                return target.e()
            }

            24 -> {
                val target = target as EventStore
                return target.i()
            }

            25 -> {
                (target as Uploader).i.a()
                return null
            }

            else -> {
                val workInitializer = target as WorkInitializer
                val iterable = workInitializer.b.N()

                // For any other type, a.c is called once for each element returned by b.N(),
                // always passing 1, and the section returns null.
                for (transportContext in iterable) {
                    workInitializer.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Rebuilds the fragment's filter set from the currently checked chip ids, then refreshes the
     * list. Type 8 targets PackagesPLPFragment and any other type targets PrivoToPLPFragment.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {

        when (type) {
            8 -> {
                val fragment = target as PackagesPLPFragment

                // The set is cleared before the loop, so it holds exactly the checked chips'
                // texts. An id whose chip is not found in the group is skipped.
                fragment.selectedFilters.clear()
                for (id in checkedIds) {
                    val chip = group.findViewById<Chip>(id)
                    chip?.let {
                        if (it.isChecked) {
                            fragment.selectedFilters.add(chip.text.toString())
                        } else {
                            fragment.selectedFilters.remove(chip.text)
                        }
                    }
                }
                if (fragment.selectedFilters.isNotEmpty()) {
                    Objects.toString(fragment.selectedFilters)
                    val viewModel = fragment.viewModel
                    fragment.selectedFilters.contains(fragment.getString(R.string.festival))
                    // Filters the full packageList, never the currently shown list. The last
                    // argument is true only when the chargeGoods chip text is among the selected
                    // filters.
                    val filteredList = viewModel.packagesRepository.getPackagesByFilter(
                        fragment.packageList,
                        fragment.selectedFilters,
                        fragment.selectedFilters.contains(fragment.getString(R.string.chargeGoods)),
                    )

                    // Submitting null first empties the adapter, so the filtered list is applied
                    // as a new list rather than diffed against the previous one.
                    fragment.adapter.submitList(null)
                    fragment.adapter.submitList(filteredList)
                    // The runnable is posted to the RecyclerView, so it runs after the new list is
                    // queued. Mode 1 is used after filtering and mode 2 after a reset.
                    fragment.binding
                        .packagesPlpRecyclerView
                        .post(PackagesPlpRunnable(fragment, 1))
                }
                else {
                    // With no filters selected, the full package list is shown again.
                    fragment.adapter.submitList(fragment.packageList)
                    fragment.binding
                        .packagesPlpRecyclerView
                        .post(PackagesPlpRunnable(fragment, 2))
                }

            }

            else -> {
                val fragment = target as PrivoToPLPFragment
                // The selected chip texts are collected the same way into fragment.items. The view
                // model's items list must be non-null, or the !! below throws.
                fragment.items.clear()
                for (id in checkedIds) {
                    val chip = group.findViewById<Chip>(id)
                    chip?.let {
                        if (it.isChecked) {
                            fragment.items.add(chip.text.toString())
                        } else {
                            fragment.items.remove(chip.text.toString())
                        }
                    }
                }
                if (fragment.viewModel.items!!.isEmpty()
                        .not()
                ) {
                    val filterByPredicates =
                        fragment.viewModel.items
                            ?.filterByPredicates(
                                listOf(
                                    DispatchLambda(
                                        6,
                                        fragment, fragment.items
                                    ),
                                )
                            )

                    // When the predicate filter leaves nothing, the full item list is shown
                    // instead of an empty one. For example, if no item passes the chip predicate,
                    // every item stays visible.
                    if (filterByPredicates!!.isEmpty().not()) {
                        fragment.adapter.submitList(filterByPredicates)
                    } else {
                        fragment.adapter.submitList(fragment.viewModel.items)
                    }
                }
            }
        }

    }

    /**
     * Invoked when the deferred CrashlyticsNativeComponent provider becomes available. The
     * provided component is stored through set on the proxy's b.
     */
    override fun handle(p0: Provider<CrashlyticsNativeComponent>) {
        val target = target as CrashlyticsNativeComponentDeferredProxy
        val set = p0.get()
        val atomicReference = target.b
        atomicReference.set(set)
    }

    /**
     * Reports false and leaves the sheet alone when the drag handle is not clickable; otherwise it
     * changes the state and reports true.
     */
    override fun toggleExpanded(p0: View): Boolean {
        val bottomSheetDragHandleView = target as BottomSheetDragHandleView
        if (!bottomSheetDragHandleView.isClickable) {
            return false
        }
        val bottomSheetBehavior = bottomSheetDragHandleView.a
        val skipHalfExpanded = bottomSheetBehavior.isFitToContents
        val state = bottomSheetBehavior.state
        // From collapsed or expanded the sheet goes half expanded unless half expansion is
        // skipped, then it toggles fully.
        var nextState = BottomSheetBehavior.STATE_HALF_EXPANDED
        // With isFitToContents true, collapsed goes to expanded and expanded goes to collapsed.
        // With it false, both go to half expanded.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            if (skipHalfExpanded) {
                nextState = BottomSheetBehavior.STATE_EXPANDED
            }
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            if (skipHalfExpanded) {
                nextState = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else {
            // Any other state, such as half expanded, goes to expanded when the handle's d flag is
            // true and to collapsed when it is false.
            nextState = if (!bottomSheetDragHandleView.d) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetBehavior.state = nextState
        return true
    }

    /**
     * Builds a FrameworkOpenHelper from the configuration, using target as the Context. The
     * callback is checked before the name, so a configuration lacking both throws the callback
     * message.
     */
    override fun create(p0: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val name = p0.callback
        if (name != null) {
            val name2 = p0.name
            // A null or empty database name is rejected with IllegalArgumentException before any
            // helper is created.
            if (name2 == null || name2.isEmpty()) {
                throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
            }
            return FrameworkOpenHelper(context, name2, name, true, true)
        }
        throw java.lang.IllegalArgumentException("Must set a callback to create the configuration.")
    }

    /**
     * Type 3 titles tabs from a DebtsViewPagerAdapter, type 19 inflates a custom tab view, and any
     * other type titles tabs from a DebtsStatusFragment's tab adapter.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {


        when (type) {
            3 -> {
                val fragment = target as DebtsViewPagerAdapter

                tab.text = fragment.getTitle(position)
            }

            19 -> {
                val fragment = target as DebtsFragment
                val v = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.item_tab, fragment.binding.tabLayout, false)
                val title = v.findViewById<TextView>(R.id.tvTabTitle)!!
                val desc = v.findViewById<TextView>(R.id.tvTabDesc)!!
                title.text = fragment.viewPagerAdapter.getTitle(position)
                // An empty captions list gives every tab an empty description. A non-empty list is
                // indexed by position, so it needs an entry for each tab or it throws
                // IndexOutOfBoundsException.
                desc.text = if (fragment.viewPagerAdapter.captions.isNotEmpty()) fragment.viewPagerAdapter.captions[position] else ""
                tab.customView = v
                tab.view?.d()
            }

            else -> {
                val fragment = target as DebtsStatusFragment
                tab.text = fragment.tabAdapter.getTitle(position)
            }
        }

    }

    /**
     * Passes the raw success value unchanged to a handler chosen by type: 2, 4, 5, 6 and 11 each
     * expect a different target class, and any other code expects an OtpResponseStateHandler.
     */
    override fun onSuccess(p0: Any?) {
        when (type) {
            2 -> {
                val fragment = target as OtpStateHandler

                fragment.invoke(p0)
            }
            4 -> {
                val observer = target as LoginOtpUiObserver

                observer.invoke(p0)
            }
            5 -> {
                val invokeUiEvent = target as MpgEventFunction

                invokeUiEvent.invoke(p0)
            }
            6 -> {
                val handlePdpResult = target as PdpFragmentCallback
                handlePdpResult.invoke(p0)
            }

            11 -> {
                val target = target as UiActionLambda

                target.invoke(p0)
            }
            else -> {
                val target = target as OtpResponseStateHandler

                target.invoke(p0)
            }
        }

    }


}
