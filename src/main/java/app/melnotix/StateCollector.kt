/*
 * Routes each value a flow emits to one of many per-screen handlers, chosen by the constructor's
 * case number, after casting the target to the type that case expects. Most cases read a
 * ResponseState, or a Pair holding one, and turn Success, Loading and Error into loading
 * indicators, navigation, error display or list updates. Others forward the value into a view
 * model's flow, switch to the view model's main dispatcher before handing off to a helper, or fill
 * views from an entity. Cases 1 and 2 are plain flow plumbing: one forwards to a producer channel,
 * the other keeps the first value and ends collection. The class holds no state besides target and
 * caseId, and the two must agree, because every branch uses unchecked casts that throw
 * ClassCastException on a mismatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melnotix

import util.pool.EntityComparator
import android.support.v4.media.session.FragmentResults
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.whenStarted
import app.lorberel.LorbeRelResponseHandler
import kotlinx.coroutines.flow.internal.NULL
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ShopMultiTypeAdapter
import androidx.paging.PagingData
import app.carprice.SpacingItemDecoration
import app.cardtransfer.lambdas.TransferEmitter
import app.comment.actions._emitResponseState
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import app.bill.EmitPairLambda
import app.bill2.PaymentEmitLambda
import app.creditcard.info.CardInfoProfileUpdater
import app.credit.cardissuance.SetCreditInfoLambda
import com.telnorio.ewano.core.NONE
import app.helpers.formatWithThousandsSeparators
import app.helpers.setDebouncedClickListener
import app.navigation3.FragmentActionLambda
import app.shopsearch.SearchUiState
import com.telnorio.ewano.databinding.FragmentShopSearchBinding
import app.ui.binding.ShopCategoryBinding
import app.shop.ui2.value
import app.ui.delegates.DelegateAdapter
import app.mpg.ActionToInvoiceFragment
import card.issuance.emitResponseState
import card.style.flow.ResponseStateSetter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionBalancesEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditIssuanceEntity
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoSectionEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity
import com.telnorio.ewano.ui.bottom_sheet.TransactionDetailsBSH
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel
import com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import credit.issuance.expenses.CardIssuanceExpensesCallback
import credit.issuance.expenses.CardIssuanceExpensesStateEmitter
import kotlinx.coroutines.channels.ProducerScope
import g6.TransactionsHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import privoto.ClickDispatcher
import privoto.FragmentCallbackAdapter
import shop.home.CategoryAdapter

/**
 * Flow collector shared by several screens; [caseId] selects the handler that runs for [target].
 */
class StateCollector(
    private val target: Any,
    private val caseId: Int,
) : FlowCollector<Any?> {

    /**
     * Called once per upstream value; it runs only the branch for caseId. Because emit suspends,
     * the upstream flow waits until the branch finishes, including any withContext hop. So two
     * values for the same collector are never handled at the same time.
     */
    override suspend fun emit(element: Any?) {
        val value = element
        // Starts empty and is overwritten only when a non-null text is found. If the branch finds
        // none, an empty string is what gets shown.
        var message = ""
        // adapter and list are assigned only in the search and FAQ branches; every other branch
        // leaves them null.
        var adapter: ShopMultiTypeAdapter? = null
        var list: ArrayList<*>? = null
        when (caseId) {
            0 -> {
                // Case 0 forwards the state unchanged through the view model's collector,
                // suspending here while that emit runs.
                val state = element as ResponseState<*>
                val vm = target as InstallmentSummaryVM
                val tag = vm.tag
                vm.collector.emit(state)
            }
            // trySend never suspends, so this branch returns at once whatever the channel's state,
            // and its result is not checked.
            1 -> {
                // Forwards the value to the producer channel; null is sent as the null marker
                val sent = if (element == null) NULL else value
                (target as ProducerScope<Any?>).trySend(sent)
            }
            2 -> {
                // Keeps the first value and stops the collection
                (target as Ref.ObjectRef<Any?>).element = element
                // The exception carries this collector as its owner, which lets the code that
                // started collection recognise its own abort and stop normally with the value
                // already stored in the ObjectRef.
                throw AbortFlowException(this)
            }
            3 -> {
                // Case 3 behaves like case 0, for the exit-result view model.
                val state = element as ResponseState<*>
                (target as PrileRaExitResultViewModel).collector.emit(state)
            }
            4 -> {
                val state = element as ResponseState<*>
                val fragment = target as PrileRaRulesAndContractFragment
                // whenStarted holds this emit until the fragment's lifecycle is at least STARTED
                // and runs the handler only then, so a value arriving while the screen is stopped
                // is handled after it restarts.
                fragment.whenStarted { LorbeRelResponseHandler(state, fragment).handle() }
            }
            5 -> {
                val pair = element as Pair<*, *>
                val fragment = target as TransactionsFragment
                val tag = fragment.TAG
                Gson().toJson(pair)
                // Case 5 expects a Pair of two Booleans and shows loading if either one is true;
                // only (false, false) hides it. For example, (false, true) keeps loading on.
                if (!(pair.first as Boolean) && !(pair.second as Boolean)) {
                    TransactionsFragment.setLoading(fragment, false)
                } else {
                    TransactionsFragment.setLoading(fragment, true)
                }
            }
            6 -> {
                val state = element as ResponseState<*>
                val isSuccess = state is ResponseState.Success<*>
                val fragment = target as PrileRaTransactionListFragment
                // Case 6 hides loading on Success, shows it on Loading, and on Error hides it and
                // shows the exception. Any other ResponseState subtype changes nothing.
                if (isSuccess) {
                    fragment.setLoading(false)
                    state.data
                } else if (state is ResponseState.Loading) {
                    fragment.setLoading(true)
                } else if (state is ResponseState.Error<*>) {
                    fragment.setLoading(false)
                    fragment.showLocalException(state.localException)
                }
            }
            7 -> {
                // Case 7 replaces the paging data held in the view model's itemFlow with each new
                // emission.
                val orderItem = element as PagingData<Any>
                (target as PrileRaTransactionListViewModel).itemFlow.value = orderItem
            }
            8 -> {
                val orderItem = element as PagingData<Any>
                val vm = target as CardTransferTransactionsFragmentVM
                // Case 8 runs the transfer emitter on the view model's main dispatcher;
                // withContext suspends until it returns, so the next paging value waits.
                withContext(vm.coroutineDispatchers.mainDispatchers()) { TransferEmitter(vm, orderItem).emit() }
            }
            9 -> {
                val state = element as ResponseState<*>
                val model = target as CommentFragmentViewModel
                // Case 9 uses the same main-dispatcher hop to publish the comment state through
                // the view model.
                withContext(model.coroutineDispatchers.mainDispatchers()) { _emitResponseState(model, state as ResponseState<CommentResponseEntity>) }
            }
            10 -> {
                val state = element as ResponseState<*>
                val isSuccess = state is ResponseState.Success<*>
                val fragment = target as WalletTransactionsFragment
                val tag = fragment.TAG
                // Case 10 drives the host's per-tab page loading, keyed by this fragment's TAG.
                // The host, when present, must be a TransactionsFragment or the cast throws.
                if (isSuccess) {
                    val host: TransactionsHost? = fragment.transactionsHost
                    if (host != null) {
                        (host as TransactionsFragment).setPageLoading(tag, false)
                    }
                    // Only a Success that carries data opens the details sheet; a Success with
                    // null data just clears loading.
                    if (state.data != null) {
                        // The id comes from the view model's balanceFlow at this moment rather
                        // than from the state, and must be a String.
                        val transactionId = fragment.viewModel.balanceFlow.value as String
                        val entity = state.data as WalletTransactionBalancesEntity
                        // The sheet's callback is built from the fragment and a selector number;
                        // what it does is decided inside that adapter.
                        val callback = (FragmentCallbackAdapter(fragment, 18) as (String) -> Unit)
                        // Shown through childFragmentManager, so the sheet belongs to this
                        // fragment rather than to the activity.
                        TransactionDetailsBSH(transactionId, entity, callback)
                            .show(fragment.childFragmentManager, "WalletTransactionsFragment")
                    }
                } else if (state is ResponseState.Loading) {
                    val host: TransactionsHost? = fragment.transactionsHost
                    if (host != null) {
                        (host as TransactionsFragment).setPageLoading(tag, true)
                    }
                } else if (state is ResponseState.Error<*>) {
                    // On Error the page loading is cleared before the exception is shown, so the
                    // spinner does not stay up behind the message.
                    val host: TransactionsHost? = fragment.transactionsHost
                    if (host != null) {
                        (host as TransactionsFragment).setPageLoading(tag, false)
                    }
                    fragment.showLocalException(state.localException)
                }
            }
            11 -> {
                val pair = element as Pair<*, *>
                // Case 11 expects a Pair of a ResponseState and a reference String, and branches
                // on the state in the first slot.
                val first = pair.first as ResponseState<*>
                val isSuccess = first is ResponseState.Success<*>
                val fragment = target as OperatorBillPDPFragment
                if (isSuccess) {
                    fragment.setLoading(false)
                    // Both the page loading and the continue button's loading are cleared before
                    // navigating to the invoice built from the pair's reference.
                    fragment.binding.btnContinue.setLoading(false)
                    fragment.navigateTo(
                        ActionToInvoiceFragment(
                            arrayOf(pair.second as String),
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.OPERATOR_BILL.toString()
                        )
                    )
                } else if (first is ResponseState.Error<*>) {
                    fragment.binding.btnContinue.setLoading(false)
                    fragment.setLoading(false)
                    val reference = fragment.viewModel.reference
                    // Even on Error the screen goes to the invoice when the view model already
                    // holds a reference. Only a null or empty reference shows the exception; for
                    // example, a reference of "" leads to the error message.
                    if (reference != null && reference.length != 0) {
                        fragment.navigateTo(
                            ActionToInvoiceFragment(
                                arrayOf(fragment.viewModel.reference),
                                InvoiceTransactionType.PAYMENT.toString(),
                                InvoiceNameType.OPERATOR_BILL.toString()
                            )
                        )
                    } else {
                        fragment.showLocalException((pair.first as ResponseState<*>).localException)
                    }
                } else if (first is ResponseState.Loading) {
                    // Loading sets only the button's spinner; the page loading is left as it is.
                    fragment.binding.btnContinue.setLoading(true)
                }
            }
            12 -> {
                val pair = element as Pair<*, *>
                val vm = target as OperatorBillPDPFragmentVM
                val tag = vm.TAG
                pair.toString()
                // Case 12 passes the lambda object itself as the withContext block, so it runs on
                // the main dispatcher; the cast of the pair's type parameters is unchecked.
                withContext(vm.coroutineDispatchers.mainDispatchers(), EmitPairLambda(vm, pair as Pair<Any, String>))
            }
            13 -> {
                val pair = element as Pair<*, *>
                // Case 13 mirrors case 11 for service bills, but both the success and error paths
                // navigate with the view model's paymentId instead of the pair's second value.
                val first = pair.first as ResponseState<*>
                val isSuccess = first is ResponseState.Success<*>
                val fragment = target as ServiceBillPDPFragment
                if (isSuccess) {
                    fragment.setLoading(false)
                    fragment.binding.payButton.setLoading(false)
                    fragment.navigateTo(
                        FragmentResults.serviceBillToInvoice(
                            arrayOf(fragment.viewModel.paymentId),
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.SERVICE_BILL.toString()
                        )
                    )
                } else if (first is ResponseState.Error<*>) {
                    fragment.binding.payButton.setLoading(false)
                    fragment.setLoading(false)
                    val paymentId = fragment.viewModel.paymentId
                    // As in case 11, a null or empty paymentId makes the error path show the
                    // exception instead of opening the invoice.
                    if (paymentId != null && paymentId.length != 0) {
                        fragment.navigateTo(
                            FragmentResults.serviceBillToInvoice(
                                arrayOf(fragment.viewModel.paymentId),
                                InvoiceTransactionType.PAYMENT.toString(),
                                InvoiceNameType.SERVICE_BILL.toString()
                            )
                        )
                    } else {
                        fragment.showLocalException((pair.first as ResponseState<*>).localException)
                    }
                } else if (first is ResponseState.Loading) {
                    // Loading here sets only the pay button's spinner.
                    fragment.binding.payButton.setLoading(true)
                }
            }
            14 -> {
                val pair = element as Pair<*, *>
                val vm = target as ServiceBillPDPFragmentVM
                // Case 14 hands the pair to the payment lambda on the view model's main
                // dispatcher.
                withContext(vm.coroutineDispatchers.mainDispatchers(), PaymentEmitLambda(vm, pair as Pair<ResponseState<*>, String>))
            }
            15 -> {
                val entity = element as WebViewServicesEntity
                val fragment = target as ServicesHostFragment
                entity.status
                // Case 15 compares the status case-sensitively: exactly "ACTIVE" picks the first
                // drawable, and any other value, null included, picks the second.
                val iconRes = if (entity.status == "ACTIVE") 2131230955 else 2131230954
                val icon = fragment.binding.statusBinding.statusIcon
                icon.setVisibility(View.VISIBLE)
                // The color filter is cleared so a tint left from an earlier state does not color
                // the new drawable.
                icon.clearColorFilter()
                icon.setImageDrawable(fragment.requireContext().getDrawable(iconRes))
                val none = NONE
                // The listener captures this emission's entity, so each new value replaces the
                // click action with one bound to the latest status.
                icon.setDebouncedClickListener(FragmentActionLambda(0, fragment, entity))
            }
            16 -> {
                val entity = element as ProfileCreditInfoEntity
                val vm = target as CardIssuanceDoneVM
                // Case 16 passes the credit info to the lambda on the main dispatcher.
                withContext(vm.coroutineDispatchers.mainDispatchers(), SetCreditInfoLambda(vm, entity))
            }
            17 -> {
                val entity = element as NewConfigurationEntity
                val model = target as ShopHostViewModel
                val className = model.className
                // Case 17 overwrites the stored configuration with each new emission; nothing from
                // earlier values is kept.
                model.configuration = entity
            }
            18 -> {
                val state = element as ResponseState<*>
                val isSuccess = state is ResponseState.Success<*>
                val fragment = target as CardIssuanceExpensesFragment
                // Case 18 Success fills the three amount texts, each grouped into thousands and
                // followed by the same string suffix, then re-enables submit with the first title
                // and a callback built with selector 0.
                if (isSuccess) {
                    CardIssuanceExpensesFragment.setLoadingState(fragment, true)
                    val data = state.data as CreditIssuanceEntity?
                    data.toString()
                    // A Success without data leaves the texts as they were but still enables the
                    // button.
                    if (data != null) {
                        fragment.binding.issuanceText
                            .setText(data.issuance.toString().formatWithThousandsSeparators() + " " + fragment.getString(2132018405))
                        fragment.binding.deliveryText
                            .setText(data.delivery.toString().formatWithThousandsSeparators() + " " + fragment.getString(2132018405))
                        fragment.binding.totalText
                            .setText(data.total.toString().formatWithThousandsSeparators() + " " + fragment.getString(2132018405))
                        // The view model's selectedCardId receives the total amount from this
                        // response.
                        fragment.viewModel.selectedCardId = data.total
                    }
                    val button: LoadingButton = fragment.binding.submitButton
                    button.setLbIsEnable(true)
                    button.setLbTitle(fragment.getString(2132017485))
                    // Each Success installs a new click listener, replacing any listener set by an
                    // earlier Error.
                    button.setClickListener { CardIssuanceExpensesCallback(fragment, 0)() }
                } else if (state is ResponseState.Loading) {
                    // Loading disables submit so no second request can start while this one is
                    // pending.
                    fragment.binding.submitButton.setLbIsEnable(false)
                    CardIssuanceExpensesFragment.setLoadingState(fragment, false)
                } else if (state is ResponseState.Error<*>) {
                    // The error text is taken from localException.errorMessage when both are
                    // non-null; otherwise the empty message is shown.
                    val localException = state.localException
                    if (localException != null) {
                        val errorMessage = localException.errorMessage
                        if (errorMessage != null) {
                            message = errorMessage
                        }
                    }
                    fragment.showMessage(message)
                    CardIssuanceExpensesFragment.setLoadingState(fragment, false)
                    val button: LoadingButton = fragment.binding.submitButton
                    button.setLbIsEnable(true)
                    button.setLbTitle(fragment.getString(2132018400))
                    // After an Error the button stays enabled with a different title and a
                    // callback built with selector 1, instead of the success one.
                    button.setClickListener { CardIssuanceExpensesCallback(fragment, 1)() }
                }
            }
            19 -> {
                val state = element as ResponseState<*>
                val vm = target as CardIssuanceExpensesVM
                // Case 19 runs the expenses state emitter on the view model's main dispatcher.
                withContext(vm.coroutineDispatchers.mainDispatchers()) { CardIssuanceExpensesStateEmitter(vm, state).emitState() }
            }
            20 -> {
                // Case 20 flattens the InfoEntity list into one list of FAQ rows. A header entity
                // becomes one row; any other entity becomes a question row followed by one row per
                // section. A fresh list is made on each emission, so rows from earlier values are
                // dropped.
                val infoList = element as List<*>
                val items = ArrayList<FaqEntity>()
                val fragment = target as ShopFaqFragment
                // The new list is assigned before the loop, and the loop appends through
                // fragment.faqItems, so the fragment's own list is the one being filled.
                fragment.faqItems = items
                for (entity in infoList as List<InfoEntity>) {
                    entity.toString()
                    // Header rows skip the sections branch entirely, even if the entity has
                    // sections.
                    if (entity.isHeader) {
                        val title = entity.title
                        val description = entity.description
                        // A null description becomes an empty string for header and question rows;
                        // section descriptions are passed on as they are.
                        val descriptionText = description ?: ""
                        val headerEntry = FaqEntity(title, description = descriptionText, isHeader = true)
                        val headerItems = fragment.faqItems
                        headerItems.add(headerEntry)
                        headerEntry.toString()
                        continue
                    }
                    val title = entity.title
                    val questionTitle = entity.title
                    val description = entity.description
                    val descriptionText = description ?: ""
                    val show = entity.isShow
                    // Question rows pass the title twice, true in the fourth position and no image
                    // url, while section rows below pass false and their own image url.
                    val questionEntry = FaqEntity(title, questionTitle, descriptionText, true, show, null)
                    val questionItems = fragment.faqItems
                    questionItems.add(questionEntry)
                    val sections: List<InfoSectionEntity>? = entity.sections
                    if (sections != null) {
                        var index = 0
                        for (section in sections) {
                            val nextIndex = index + 1
                            val sectionTitle = section.title
                            val sectionQuestion = section.title
                            val sectionDescription = section.description
                            val sectionShow = section.isShow
                            val imageUrl = section.imageUrl
                            // The last argument is true only for the first section of each
                            // question. For sections A, B and C it is true, false, false, because
                            // index restarts at 0 for every question.
                            val sectionEntry = FaqEntity(
                                sectionTitle, sectionQuestion, sectionDescription, false, sectionShow, imageUrl,
                                index == 0
                            )
                            val sectionItems = fragment.faqItems
                            sectionItems.add(sectionEntry)
                            index = nextIndex
                        }
                    }
                }
                val recycler: RecyclerView = fragment.binding.faqRecycler
                fragment.requireContext()
                // The integer passed is LinearLayoutManager's vertical orientation, with
                // reverseLayout off.
                recycler.setLayoutManager(LinearLayoutManager(fragment.requireContext(), 1, false))
                val controller = fragment.lazyController
                // Both the adapter set here and the adapter used below come from the same lazy
                // value, so the recycler always shows the adapter the list is submitted to.
                recycler.setAdapter(controller.value as DelegateAdapter)
                val value: ListAdapter<Any, *> = controller.value as DelegateAdapter
                list = fragment.faqItems
                // toList() submits a copy. ListAdapter skips diffing when it is handed the same
                // list instance again, and later edits to faqItems must not change the list it
                // already holds.
                value.submitList(list.toList())
            }
            21 -> {
                val state = element as ResponseState<*>
                val vm = target as CardIssuanceStyleVM
                // Case 21 applies the card-style state on the view model's main dispatcher.
                withContext(vm.coroutineDispatchers.mainDispatchers()) { ResponseStateSetter(vm, state)() }
            }
            22 -> {
                val state = element as ResponseState<*>
                val vm = target as CardRegistrationContainerVM
                // Case 22 emits the registration state on the view model's main dispatcher.
                withContext(vm.coroutineDispatchers.mainDispatchers()) { emitResponseState(vm, state) }
            }
            23 -> {
                val state = element as ResponseState<*>
                // Case 23 Success clears shopItems and refills it from the data, so a null data
                // result leaves the list empty.
                val isSuccess = state is ResponseState.Success<*>
                val fragment = target as ShopDetailsFragment
                if (isSuccess) {
                    val shopItems = fragment.shopItems
                    shopItems.clear()
                    val data = state.data as List<NewShopStoresAddressEntity>?
                    if (data != null) {
                        for (entity in data) {
                            shopItems.add(entity)
                        }
                    }
                    shopItems.toString()
                    // An empty result leaves every view's visibility unchanged; only a non-empty
                    // one reveals the stores and map and submits the items. Either way loading is
                    // hidden.
                    if (!shopItems.isEmpty()) {
                        fragment.binding.emptyStateView.setVisibility(View.GONE)
                        fragment.binding.storesView.setVisibility(View.VISIBLE)
                        fragment.binding.mapView.setVisibility(View.VISIBLE)
                        fragment.shopItemsAdapter.submitItems(shopItems)
                    }
                    ShopDetailsFragment.showLoading(fragment, false)
                } else if (state is ResponseState.Error<*>) {
                    // Error hides the stores and footer and shows the empty state; the map view's
                    // visibility is not touched.
                    fragment.binding.storesView.setVisibility(View.GONE)
                    fragment.binding.footerView.setVisibility(View.GONE)
                    fragment.binding.emptyStateView.setVisibility(View.VISIBLE)
                    fragment.binding.footerView.setVisibility(View.GONE)
                    ShopDetailsFragment.showLoading(fragment, false)
                } else if (state is ResponseState.Loading) {
                    // Loading only shows the loading indicator; the list and views keep their
                    // current state.
                    ShopDetailsFragment.showLoading(fragment, true)
                }
            }
            24 -> {
                // Case 24 appends one (balanceId, title) pair per balance to the model's list. The
                // list is not cleared, so a second Success adds its pairs after the first.
                val state = element as ResponseState<*>
                val isSuccess = state is ResponseState.Success<*>
                val model = target as ShopDetailsFragmentViewModel
                if (isSuccess) {
                    val data = state.data as WalletBalanceEntity?
                    if (data != null) {
                        val balances = data.balances
                        if (balances != null) {
                            for (entity in balances) {
                                val balancePairs = model.balancePairs
                                val balanceId = entity.balanceId
                                val title = entity.title
                                balancePairs.add(Pair(balanceId, title))
                                balancePairs.toString()
                            }
                        }
                    }
                } else if (state !is ResponseState.Error<*>) {
                    val isLoading = state is ResponseState.Loading
                }
            }
            25 -> {
                val entity = element as ProfileEntity
                val vm = target as CardInfoVM
                // Case 25 updates the view model from the profile on the main dispatcher.
                withContext(vm.coroutineDispatchers.mainDispatchers(), CardInfoProfileUpdater(vm, entity))
            }
            26 -> {
                // Case 26 ignores a null profile and leaves the form as it is.
                val entity = element as ProfileEntity?
                if (entity != null) {
                    val fragment = target as CardRegistrationPersonalInfoFragment
                    // The full name is first name, one space, then last name.
                    fragment.binding.fullName.setText(entity.firstName + " " + entity.lastName)
                    fragment.binding.nationalCode.setText(entity.attributes.nationalCode)
                    fragment.binding.ssn.setText(entity.attributes.ssn)
                    fragment.binding.fatherName.setText(entity.attributes.fathername)
                    val birthPlaceView: TextView = fragment.binding.birthPlace
                    val creditInfo = entity.attributes.creditInfo
                    // The birth place falls back to an empty string when creditInfo or its
                    // birthPlace is null.
                    val birthPlace = creditInfo?.birthPlace ?: ""
                    birthPlaceView.setText(birthPlace)
                    val ssnPlaceView: TextView = fragment.binding.ssnPlace
                    val ssnCreditInfo = entity.attributes.creditInfo
                    if (ssnCreditInfo != null) {
                        val ssnPlace = ssnCreditInfo.ssnPlace
                        if (ssnPlace != null) {
                            message = ssnPlace
                        }
                    }
                    // ssnPlace reaches the view through message, so it shows an empty string
                    // unless both creditInfo and ssnPlace are non-null.
                    ssnPlaceView.setText(message)
                }
            }
            27 -> {
                val state = element as ResponseState<*>
                (target as CreditManagementViewModel).creditFlow.tryEmit(state)
            }
            28 -> {
                // Case 28 submits the category list to the lazily created adapter and attaches
                // that adapter to the list view.
                val categories = element as List<*>
                val fragment = target as ShopCategoryFragment
                categories.toString()
                val helper = fragment.lazyHelper
                (helper.value as CategoryAdapter).submitItems(categories)
                val bindingLazy = fragment.binding
                (bindingLazy.value as ShopCategoryBinding).categoryList.setAdapter(helper.value as CategoryAdapter)
                // Each emission runs this branch, so spacing is added only when no decoration
                // exists yet; otherwise the gaps would stack with every update.
                if ((bindingLazy.value as ShopCategoryBinding).categoryList.getItemDecorationCount() == 0) {
                    // 16 is scaled by screen density and truncated to whole pixels; for example,
                    // density 1.5 gives 24 and density 2.625 gives 42.
                    val spacing = (16 * fragment.resources.displayMetrics.density).toInt()
                    (bindingLazy.value as ShopCategoryBinding).categoryList.addItemDecoration(SpacingItemDecoration(spacing, 1))
                }
            }
            else -> {
                // Any caseId not listed above lands here and renders the shop search UI state.
                val uiState = element as SearchUiState
                val fragment = target as ShopSearchFragment
                val binding: FragmentShopSearchBinding = fragment.binding
                uiState.toString()
                val searchTitleRow: View = binding.layoutSearchTitleRow
                // Each section's visibility follows its own flag from the state, so one emission
                // fully sets the search title, history, no-result and results areas.
                searchTitleRow.setVisibility(if (uiState.showSearchTitle) View.VISIBLE else View.GONE)
                binding.searchTitleView.setText(uiState.searchTitle)
                val historyHeader: View = binding.layoutHistoryHeader
                val showHistory = uiState.showHistory
                historyHeader.setVisibility(if (showHistory) View.VISIBLE else View.GONE)
                val historyContainer: View = binding.flexHistory
                historyContainer.setVisibility(if (showHistory) View.VISIBLE else View.GONE)
                if (showHistory) {
                    // The history chips are rebuilt from scratch on each emission, so old chips
                    // never pile up.
                    fragment.binding.flexHistory.removeAllViews()
                    var index = 0
                    // Entries are sorted by the comparator before inflating, and that sorted
                    // position becomes each chip's index.
                    for (entity in (uiState.history as Iterable<ShopsHistoryEntity>).sortedWith(EntityComparator(28))) {
                        val nextIndex = index + 1
                        val view = fragment.layoutInflater.inflate(2131558808, fragment.binding.flexHistory, false)
                        // The !! throws if the inflated layout lacks that view id.
                        view.findViewById<TextView>(2131364214)!!.setText(entity.keyword)
                        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                        // Inflating with flexHistory as the root but not attaching gives the view
                        // layout params generated by that parent, which is why the cast to
                        // FlexboxLayout params holds.
                        val params = layoutParams as FlexboxLayout.LayoutParams
                        // The flex order equals the sorted position; for example, the third chip
                        // gets order 2 and is laid out after orders 0 and 1.
                        params.order = index
                        view.setLayoutParams(params)
                        // Each chip gets its own listener carrying its own entity, so a tap acts
                        // on that keyword.
                        view.setOnClickListener(ClickDispatcher(10, fragment, entity))
                        fragment.binding.flexHistory.addView(view)
                        index = nextIndex
                    }
                }
                val noResultView: View = binding.layoutNoResult
                noResultView.setVisibility(if (uiState.showNoResults) View.VISIBLE else View.GONE)
                val resultsView: View = binding.rvShopResults
                val showResults = uiState.showResults
                resultsView.setVisibility(if (showResults) View.VISIBLE else View.GONE)
                // Results are submitted only when shown, so while hidden the adapter keeps the
                // previous items.
                if (showResults) {
                    adapter = fragment.resultAdapter
                    adapter.submitItems(uiState.results)
                }
            }
        }
    }
}
