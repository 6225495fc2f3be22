/*
 * Single-argument callback whose action is chosen by kind, with receiver and extra holding the
 * objects each branch casts and uses. Kinds 0, 1, 2 and 11 launch card or session work in a view
 * model scope, 3 and 5 apply a picked city or payment type, 7 feeds a MediatorLiveData, and 8 and
 * 9 shape navigation. Kinds 4, 10, 13 and 14 release or cancel work; 6, 12, 15, 16 and all other
 * values are Boolean filters. Casts are unchecked, so a receiver, extra or argument of the wrong
 * type for its kind throws ClassCastException.
 */
package app.ui.lambda

import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.WorkerStoppedException
import app.landaro.lambdas.DeleteBankCardAction
import app.charity.CharityIdValue
import app.session.EndSessionTask
import app.task.TaskRunnable
import app.ui.binding.CodecUtils
import app.ui.cardorigins.deleteOriginBankCardFlow
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityCitiesLocalModel
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.topUp.AllPackagesEntity
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Lambda
import kotlin.sequences.generateSequence

class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds kind 7: the MediatorLiveData becomes the receiver and the mapping function the extra.
     */
    constructor(liveData: MediatorLiveData<Any?>, function: Function1<*, *>) : this(kind = 7, receiver = liveData, extra = function)

    /**
     * Builds kind 9 with the navigator as receiver and navOptions as extra.
     */
    constructor(
        navigator: androidx.navigation.DestinationNavigator,
        navOptions: NavOptions?,
        extras: Navigator.Extras?
    ) : this(9, navigator, navOptions)

    /**
     * Returns Unit for the action kinds, a Boolean for the filter kinds, and a back stack entry or
     * null for kind 9.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0, 1, 2 and 11 act only when the dialog was confirmed (the argument is true).
                if (o as Boolean) {
                    val fragment = receiver as CardManagementDestinationsFragment
                    val viewModel = fragment.viewModel
                    val card = extra as DestinationCardEntity
                    // A new empty list is handed to AddDestinationCardAction along with the card
                    // and view model.
                    val items = ArrayList<DestinationCardEntity>()
                    // viewModelScope ties the work to the view model, so it keeps running after
                    // the dialog or fragment view goes away and stops when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch { AddDestinationCardAction(card, viewModel, items)() }
                }
                Unit
            }
            1 -> {
                if (o as Boolean) {
                    val fragment = receiver as CardManagementHubsFragment
                    val viewModel = fragment.viewModel
                    val card = extra as BankCardEntity
                    card.cardNumber
                    // The delete runs as DeleteBankCardAction, given the launched coroutine's own
                    // scope.
                    viewModel.viewModelScope.launch { DeleteBankCardAction(viewModel, card)(this) }
                }
                Unit
            }
            2 -> {
                if (o as Boolean) {
                    val fragment = receiver as CardManagementOriginsFragment
                    val viewModel = fragment.viewModel
                    val card = extra as BankCardEntity
                    // Runs deleteOriginBankCardFlow on the context returned by
                    // ioDispatchersWithSupervisorJob rather than the scope's default dispatcher.
                    viewModel.viewModelScope.launch(
                        viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
                        block = { viewModel.deleteOriginBankCardFlow(card) }
                    )
                }
                Unit
            }
            3 -> {
                // The argument is a position in the passed list; a position outside it throws
                // IndexOutOfBoundsException at list[index].
                val index = o as Int
                val list = extra as List<CharityCitiesLocalModel>
                val fragment = receiver as CharityPDPFragment
                // The index is stored first because the lines below read the city back through
                // selectedCityId.
                fragment.selectedCityId = index
                // The title, the id and the view model title come from the passed list (the picked province's cities).
                fragment.binding.cityTv.setText(list[index].title)
                val flow = fragment.viewModel.selectedCity
                val cities = list
                // Example: a picked position of 2 shows list[2].title, sets selectedCity to
                // list[2].id and cityTitle to list[2].title, so screen and view model agree.
                flow.value = CharityIdValue(cities[fragment.selectedCityId].id)
                fragment.viewModel.cityTitle = cities[fragment.selectedCityId].title
                Unit
            }
            4 -> {
                // The argument may be null; only a WorkerStoppedException passes its stop reason
                // on to the receiver worker.
                val th = o as Throwable?
                if (th is WorkerStoppedException) {
                    val reason = th.reason
                    (receiver as ListenableWorker).stop(reason)
                }
                val future = extra as ListenableFuture<*>
                // The future is cancelled in every case, with false so a task already running is
                // not interrupted.
                future.cancel(false)
                Unit
            }
            5 -> {
                // Hands the chosen method string and the whole payment type list to the bottom
                // sheet, which makes the selection.
                val method = o as String
                val list = extra as ArrayList<PaymentTypeEntity>
                (receiver as PaymentConfirmBottomSheet).selectPaymentType(method, list)
                Unit
            }
            6 -> {
                val gift = o as GiftProductItemsEntity
                val fragment = receiver as PrivoToPLPFragment
                fragment.TAG
                val allowed = extra as List<String>
                // Keeps a gift only when its country title is one of the allowed strings; a gift
                // without attributes compares a null title.
                val title = gift.attributes?.countryTitle
                allowed.contains(title)
            }
            7 -> {
                // Each value reaching this callback is mapped by the function and the result set
                // on the MediatorLiveData, whose value setter must run on the main thread.
                val function = extra as (Any?) -> Any?
                (receiver as MediatorLiveData<Any?>).value = function(o)
                Unit
            }
            8 -> {
                val options = o as androidx.navigation.NavOptionsBuilder
                val animBuilder = androidx.navigation.DeepLinkNavOptions.noAnimation
                val anim = androidx.navigation.AnimBuilder()
                // Enter and exit start at -1, pass through the noAnimation block, and whatever it
                // leaves is copied into the options' anim block.
                anim.enter = -1
                anim.exit = -1
                animBuilder.invoke(anim)
                options.anim { enter = anim.enter
                    exit = anim.exit }
                // Only a NavGraph receiver gets pop-up settings; any other destination keeps just
                // the animation values.
                val target = receiver as NavDestination
                if (target is NavGraph) {
                    // Walks from the graph up through its parents via toParent, ending when a
                    // parent is null.
                    val iterator = generateSequence(
                        target,
                        androidx.navigation.DeepLinkNavOptions.toParent as (NavDestination) -> NavDestination?
                    ).iterator()
                    val controller = extra as NavController
                    // Pops up to the start destination unless the current destination's parent is in this hierarchy
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached only when no ancestor equals the current destination's
                            // parent, for example when currentDestination is null, since every
                            // walked destination is non-null.
                            val startId = controller.graph.findStartDestination().id
                            val popUpToBuilder = androidx.navigation.DeepLinkNavOptions.saveState
                            // findStartDestination descends through nested graphs' start
                            // destinations, so the pop target is a leaf destination of the whole
                            // graph.
                            options.popUpTo(startId, popUpToBuilder)
                            break
                        }
                        val destination = iterator.next()
                        val current = controller.currentDestination
                        if (destination == current?.parent) break
                    }
                }
                Unit
            }
            9 -> {
                // Returns null when the entry has no destination or when navigator.c gives null
                // for it.
                val entry = o as androidx.navigation.NavBackStackEntry
                val destination = entry.destination
                var result: Any? = null
                if (destination != null) {
                    val opts = extra as NavOptions?
                    val navigator = receiver as androidx.navigation.DestinationNavigator
                    val bundle = entry.arguments
                    val target = navigator.c(destination, bundle, opts)
                    if (target != null) {
                        // When c returns the same destination the original entry is reused;
                        // otherwise a new entry is made for the target with its default arguments
                        // merged into the bundle.
                        if (target == destination) {
                            result = entry
                        } else {
                            result = navigator.b().createBackStackEntry(target, target.addInDefaultArgs(bundle))
                        }
                    }
                }
                result
            }
            10 -> {
                // trySend does not suspend, so this plain callback can call it; a full or closed
                // channel gives a failed result and the state is not delivered.
                val state = o as ConstraintsState
                val job = receiver as Job
                // The job is cancelled with a null cause before the state is handed on.
                job.cancel(null)
                (extra as SendChannel<Any?>).trySend(state)
                Unit
            }
            11 -> {
                val confirmed = o as Boolean
                val fragment = receiver as SessionFragment
                fragment.className
                if (confirmed) {
                    val viewModel = fragment.viewModel
                    val session = extra as SessionItemEntity
                    // Ends the session by its id on the context returned by
                    // ioDispatchersWithSupervisorJob, inside the view model's scope.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                        EndSessionTask(viewModel, session.id)(this)
                    }
                }
                Unit
            }
            12 -> {
                // True only when both fields match: the receiver string is compared with
                // simCardType and the extra with type, and a null on both sides counts as equal.
                val item = o as AllPackagesEntity
                val className = receiver as String?
                val simType = extra as String?
                item.simCardType == className && item.type == simType
            }
            13 -> {
                val cause = o as Throwable?
                (receiver as d9.HandlerDispatcher).handler.removeCallbacks(extra as TaskRunnable)
                Unit
            }
            14 -> {
                // Unlocks with the extra as owner; Mutex.unlock throws IllegalStateException when
                // the mutex is not locked or is held by a different owner.
                val cause = o as Throwable?
                (receiver as Mutex).unlock(extra)
                Unit
            }
            15 -> {
                val page = o as ServicesPageEntity
                val fragment = receiver as ServicesHostFragment
                fragment.logTag
                val categories = extra as ArrayList<String>
                // Keeps a services page only when its category is in the list.
                categories.contains(page.category)
            }
            16 -> {
                val shop = o as OnlineShopsEntity
                val fragment = receiver as OnlineShopPLPFragment
                fragment.TAG
                val tags = extra as List<String>
                // Example: filter tags ["a"] and shop tags named "b" and "a" give true; an empty
                // filter list always gives false.
                for (t in tags) {
                    if (shop.tags.any { t == it.name }) {
                        // This return leaves invoke itself, so the match ends both loops at once.
                        return true
                    }
                }
                false
            }
            else -> {
                // Every kind not listed above lands here, with the same tag test as kind 16
                // applied to a ShopsEntity.
                val shop = o as ShopsEntity
                val fragment = receiver as SoldaRoPLPFragment
                fragment.TAG
                val tags = extra as List<String>
                for (t in tags) {
                    if (shop.tags.any { t == it.name }) {
                        return true
                    }
                }
                false
            }
        }
    }
}
