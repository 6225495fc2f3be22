/*
 * Routes one single-argument function interface to many different screen handlers. Each instance
 * holds a receiver, usually a fragment, and an integer id. invoke switches on that id, casts the
 * argument and the receiver to the types that branch expects, and runs that screen's logic:
 * navigation, event tracking, bottom sheets, dialogs or view-model updates. The id constructor
 * also fills the function-reference metadata (owner class, name, JVM signature) from targetOf.
 * After construction only pendingValue changes, through passwordSet and done. Every branch returns
 * Unit except id 12, which returns an Int view type.
 */
package privoto

import app.ui.lambda.DispatchLambda
import androidx.lifecycle.TargetAndKind
import app.callbacks.BillOptionsCallback
import app.prilera.ActionMelnoTix
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopItemEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.core.data.source.entity.more.MoreType
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.data.enums.DateSelectionOrder
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillOptionsBSH
import com.telnorio.ewano.ui.bottom_sheet.close_credit_bottom_sheets.BillDebtDetailsBsh
import com.telnorio.ewano.ui.bottom_sheet.close_credit_bottom_sheets.InstallmentDebtDetailsBsh
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.ChildOflDebtStatusFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragment
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import com.google.gson.Gson
import app.ui.adapter.PaymentListAdapter
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.ranges.coerceAtLeast
import kotlin.text.startsWith
import receipt.ReceiptActions
import transactions.TransactionReceiptActions
import app.ui.callbacks.CheckBoxState

/**
 * Acts as a Kotlin function reference taking one argument, so it can be passed wherever a (Any?)
 * -> Any? callback is expected. The shared receiver field, inherited from the reference base
 * class, is what every branch of invoke casts to its screen type. The id and receiver must agree:
 * a receiver of the wrong class makes the matching branch throw ClassCastException on its first
 * cast.
 */
class FragmentCallbackAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {

    // Selects which bound fragment callback this reference runs.
    @JvmField
    val functionId: Int

    /**
     * Passes arity, receiver, owner, name, signature and flags unchanged to the function-reference
     * base class. It stores functionId last; invoke and the metadata returned by targetOf both
     * depend on it.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        functionId: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.functionId = functionId
    }

    /**
     * Builds a one-argument reference with flags 0 and looks up owner, name and signature in
     * targetOf three times with the same id. Because targetOf is a pure when over the id, the
     * three lookups always agree. For example, id 9 yields PasswordSettingFragment, updatePassword
     * and updatePassword(Ljava/lang/String;)V.
     */
    constructor(receiver: Any?, functionId: Int) : this(
        1,
        receiver,
        targetOf(functionId).first,
        targetOf(functionId).second,
        targetOf(functionId).third,
        0,
        functionId,
    )

    /** A payment screen sub-balance row handler (position, item) serving [adapter] (id 30). */
    constructor(adapter: PaymentListAdapter, handler: (Int, SubBalanceEntity) -> Unit) : this(adapter to handler, 30)

    /** A value a sheet offers before its confirm (the password renew sheet's matching pair), run by [done]. */
    private var pendingValue: Any? = null
    /**
     * Only stores the value. Nothing runs until done is called, and a later call replaces the
     * earlier value.
     */
    fun passwordSet(value: Any?) { pendingValue = value }
    /**
     * Runs invoke with the stored value under this instance's id. A null or never-set value runs
     * nothing. The value is not cleared, so calling done twice invokes the callback twice with the
     * same value.
     */
    fun done() { pendingValue?.let { invoke(it) } }

    /**
     * Every branch first casts p1 and receiver to the types its id expects and throws
     * ClassCastException on a mismatch. The result is Unit for all ids except 12. Ids with no case
     * of their own, including 29 and any unknown or negative id, fall to the else branch, which
     * handles a shop item.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.functionId) {
            // Id 0 is the only branch with no entry of its own in targetOf. It relies on the else
            // there, which reports PrivoToFragment.onProductClick.
            0 -> {
                // trackEvent click product
                val entity = p1 as GiftProductEntity
                val fragment = receiver as PrivoToFragment
                // Sends the tracking event before navigating, so the click is recorded even if
                // navigation fails. A null title is tracked as the text "null", because toString
                // is called on it.
                fragment.recordInTrackEvent("cl_privoTo_product",
                    hashMapOf("privoToType" to entity.title.toString()))
                // A product with a null id still navigates, with an empty string as its id.
                val id = entity.id ?: ""
                // The category name comes from the fragment's view model at click time, not from
                // the clicked entity.
                fragment.navigateTo(PrivoToPlpAction(fragment.viewModel.categoryName,
                    id))
                return Unit
            }
            1 -> {
                val entity = p1 as GiftProductItemsEntity
                val fragment = receiver as PrivoToPLPFragment
                entity.price?.amount?.let {
                    fragment.recordInTrackEvent("cl_privoTo_select",
                        hashMapOf("privoToType" to entity.title.toString(),
                            "cl_privoTo_amount" to it.toDouble().toString()))
                }
                fragment.navigateTo(PrivoToPrePaymentAction(entity))
                return Unit
            }
            2 -> {
                val message = p1 as String
                val fragment = receiver as PrivoToPDPFragment
                // Shows the received text as a toast first, then an icon message with the fixed
                // success string, so the user sees both.
                DateUtils.showToast(fragment.requireContext(), message)
                fragment.showMessageWithIcon(R.drawable.ic_goods_login_success,
                    fragment.getString(R.string.success_text))
                return Unit
            }
            3 -> {
                val trackingCode = p1 as String
                val fragment = receiver as PrileRaManagementFragment
                // Opens the transaction screen with the ACCOUNT type and a one-element array
                // holding the tracking code.
                fragment.navigateTo(ActionMelnoTix(InvoiceTransactionType.ACCOUNT.toString(),
                    arrayOf(trackingCode)))
                return Unit
            }
            4 -> {
                // Forwards the flag unchanged to the scanner's dismissCallback. Ids 4 and 5 run
                // identical code and report identical metadata in targetOf.
                var isChargeOption = p1 as Boolean
                (receiver as QrScannerFragment).dismissCallback(isChargeOption)
                return Unit
            }
            5 -> {
                var isChargeOption = p1 as Boolean
                (receiver as QrScannerFragment).dismissCallback(isChargeOption)
                return Unit
            }
            6 -> {
                val debts = p1 as List<DebtEntity>
                val fragment = receiver as ChildOfDebtsFragment
                val tabHolder = fragment.tabHolder
                // Tab index 0 fills the paid-side fields (paidItems, otherDebts, extraAmount); any
                // other index fills the pending side (pendingItems, debts, baseAmount). Both sides
                // store the full list, but keep and total only the debts whose payment status is
                // active.
                if (tabHolder.tabIndex == 0) {
                    val debtsFragment = tabHolder.fragment
                    val vm = debtsFragment.viewModel
                    vm.paidItems = debts
                    val active = debts.filter {
                        it.paymentStatus.active
                    }
                    // Clearing before addAll makes a repeated delivery replace the list rather
                    // than append to it.
                    vm.otherDebts.clear()
                    vm.otherDebts.addAll(active)
                    val total = active.sumOf {
                        it.amounts.total
                    }
                    // A negative sum is clamped to zero: active totals of 300 and -500 sum to -200
                    // and store 0. An empty or all-inactive list also gives 0.
                    vm.extraAmount = total.coerceAtLeast(0)
                    // Totals are recomputed before showDebts, so the screen draws with amounts
                    // that match the new lists. The displayed list is built from every debt, not
                    // only the active ones.
                    vm.updateTotals()
                    debtsFragment.showDebts(0, debtsFragment.buildDebtList(debts))
                } else {
                    val debtsFragment = tabHolder.fragment
                    val vm = debtsFragment.viewModel
                    vm.pendingItems = debts
                    val active = debts.filter {
                        it.paymentStatus.active
                    }
                    vm.debts.clear()
                    vm.debts.addAll(active)
                    val total = active.sumOf {
                        it.amounts.total
                    }
                    vm.baseAmount = total.coerceAtLeast(0)
                    vm.updateTotals()
                    debtsFragment.showDebts(1, debtsFragment.buildDebtList(debts))
                }

                return Unit
            }
            7 -> {
                val debtItemModel = p1 as DebtEntity
                val fragment = receiver as ChildOfDebtsFragment
                // Installment debts open the installment sheet, and bill or hot-bill debts open
                // the bill sheet. Any other type string shows nothing, and the branch still
                // returns Unit.
                when (debtItemModel.type) {
                    "INSTALLMENT" -> {
                        InstallmentDebtDetailsBsh(debtItemModel).show(fragment.childFragmentManager,
                            InstallmentDebtDetailsBsh::class.simpleName)
                    }
                    "BILL", "HOTBILL" -> {
                        // The bill sheet gets the fragment paired with the number 12 as its result
                        // target. The status screen under id 11 uses the same sheet with 17
                        // instead.
                        BillDebtDetailsBsh(debtItemModel, TargetAndKind(fragment, 12)).show(
                            fragment.childFragmentManager,
                            BillDebtDetailsBsh::class.simpleName)
                    }
                }
                return Unit
            }
            8 -> {
                val state = p1 as CheckBoxState
                val fragment = receiver as ChildOfDebtsFragment
                // name is read but never used. The select-all toggle receives the whole state.
                val name = state.name
                // Assigning the state drives the select-all toggle directly; nothing else on the
                // screen changes here.
                fragment.binding.multiStateToggle.state = state
                return Unit
            }
            9 -> {
                val password = p1 as String
                val fragment = receiver as PasswordSettingFragment
                // The success message is shown before saving, so it appears even if the save use
                // case fails.
                fragment.showMessageWithIcon(R.drawable.ic_goods_login_success,
                    fragment.getString(R.string.changed_password))
                // The password is written into the view model's value and then read back from it
                // for saving, so the saved string is the one just stored.
                fragment.viewModel.newPassword.value = password
                fragment.viewModel.savePasswordUseCase.savePassword(fragment.viewModel.newPassword.value as String)
                return Unit
            }
            10 -> {
                val entity = p1 as SessionItemEntity
                val fragment = receiver as SessionFragment
                // The session's device is stored on the fragment before the dialog opens, so
                // currentSessionId stays set even if the user dismisses the dialog.
                var deviceId = entity.device
                fragment.currentSessionId = deviceId
                // Every occurrence of the literal placeholder xxxx in the message is replaced by
                // the device text. Button texts are null. The positive action is a separate
                // DispatchLambda built from the id 11, the fragment and the session entity; that
                // 11 belongs to that class, not to this adapter's branch 11.
                DialogHelper.showDialog(
                    context = WeakReference(fragment.requireContext()),
                    title = fragment.getString(R.string.remove_session_dialog_title),
                    desc = fragment.getString(R.string.remove_session_dialog_message)
                        .replace("xxxx", entity.device),
                    negativeButtonText = null,
                    positiveButtonText = null,
                    isLogout = false,
                    onPositiveResponse = DispatchLambda(11,
                        fragment,
                        entity))
                return Unit
            }
            11 -> {
                val item = p1 as DebtEntity
                val fragment = receiver as ChildOflDebtStatusFragment
                // Two independent ifs do the same job as the when under id 7: installment debts
                // open one sheet, bill and hot-bill debts the other, and any other type shows
                // nothing.
                if (item.type == "INSTALLMENT") {
                    InstallmentDebtDetailsBsh(item).show(fragment.childFragmentManager,
                        InstallmentDebtDetailsBsh::class.simpleName)
                }
                if (item.type == "BILL" || item.type == "HOTBILL") {
                    BillDebtDetailsBsh(item, TargetAndKind(fragment, 17)).show(
                        fragment.childFragmentManager,
                        BillDebtDetailsBsh::class.simpleName)
                }
                return Unit
            }
            12 -> {
                // Any Number is accepted and truncated to Int, so 2.9 becomes position 2.
                val position = (p1 as Number).toInt()
                val fragment = receiver as PrileToFragment
                var viewType = 0
                // The result is 1 only for an in-range item that is not a header. Headers and
                // out-of-range positions return 0: position -1 gives 0, and with 5 items position
                // 5 also gives 0.
                if (position >= 0) {
                    // The size is read from a copy of items made by toList. The element lookup
                    // below uses items directly.
                    val totalCount = fragment.items.toList().size
                    if (position < totalCount) {
                        if (!(fragment.items.get(position) as FaqEntity).isHeader) {
                            viewType = 1
                        }
                    }
                }
                return viewType
            }
            13 -> {
                val trackingCode = p1 as String
                val fragment = receiver as FilterResultFragment
                // Opens the transaction receipt for a single tracking code, using ACCOUNT as both
                // the transaction type and the name type.
                fragment.navigateTo(
                    TransactionReceiptActions.showReceipt(arrayOf(
                        trackingCode),
                        InvoiceTransactionType.ACCOUNT.toString(),
                        InvoiceNameType.ACCOUNT.toString()))
                return Unit
            }
            14 -> {
                val startDate = p1 as String
                val fragment = receiver as FilterTransactionFragment
                // The chosen date text is parsed by the fragment before it reaches the view model,
                // so the view model only ever receives the parsed form.
                val parsedDate = fragment.parsePersianDate(startDate)
                val vm = fragment.viewModel
                vm.selectedStartDate.value = (parsedDate)
                // Both the start date and the selection order are set before submitDateRange runs,
                // so the submission sees the new start date and knows the start was picked last.
                // Id 15 mirrors this for the end date.
                vm.dateOrder = DateSelectionOrder.START_SELECTED
                fragment.viewModel.submitDateRange()
                return Unit
            }
            15 -> {
                val endDate = p1 as String
                val fragment = receiver as FilterTransactionFragment
                val parsedDate = fragment.parsePersianDate(endDate)
                val vm = fragment.viewModel
                vm.selectedEndDate.value = (parsedDate)
                vm.dateOrder = DateSelectionOrder.END_SELECTED
                fragment.viewModel.submitDateRange()
                return Unit
            }
            16 -> {
                var isCleared = p1 as Boolean
                val fragment = receiver as CardBalanceFragment
                // A false flag does nothing. A true flag reloads the cards with all four flags
                // false, through the refresh extension defined below, which forwards to syncCards.
                if (isCleared) {
                    fragment.viewModel.refresh(false, false, false, false)
                }
                return Unit
            }
            17 -> {
                val card = p1 as BankCardEntity
                val fragment = receiver as CardBalanceFragment
                // Only the selected card changes here. Whatever follows from the selection depends
                // on observers of selectedCard.
                fragment.viewModel.selectedCard.value = card
                return Unit
            }
            18 -> {
                val trackingCode = p1 as String
                val fragment = receiver as WalletTransactionsFragment
                // Same shape as id 13, but it opens the wallet receipt instead of the transaction
                // receipt.
                fragment.navigateTo(ReceiptActions.walletReceipt(arrayOf(
                    trackingCode),
                    InvoiceTransactionType.ACCOUNT.toString(),
                    InvoiceNameType.ACCOUNT.toString()))
                return Unit
            }
            19 -> {
                val model = p1 as BillHistoryEntity
                val fragment = receiver as OperatorBillFragment
                // The options sheet gets the bill plus a BillOptionsCallback built from id 1, the
                // fragment and the same bill. Id 22 builds it with id 2 from the service screen.
                // Both use the tag "ServiceBillFragment".
                GeneralBillOptionsBSH(model, BillOptionsCallback(1, fragment, model)).show(
                    fragment.childFragmentManager, "ServiceBillFragment")
                return Unit
            }
            20 -> {
                var isChangedConfirmText = p1 as Boolean
                val fragment = receiver as CardRefundFragment
                // Only a true flag clears the loading state. A false flag leaves it unchanged.
                if (isChangedConfirmText) {
                    fragment.viewModel.isLoadingState.value = false
                }
                return Unit
            }
            21 -> {
                val confirmState = p1 as ResponseState<PaymentConfirmEntity>
                val fragment = receiver as CardRefundFragment
                // On success, both input fields are cleared before navigating to the refund
                // receipt, so they are empty when the user comes back. A null invoice id is sent
                // as an empty string.
                if (confirmState is ResponseState.Success) {
                    fragment.binding.cardNumberInput.textInput.setText("")
                    fragment.binding.refundAmount.textInput.setText("")
                    fragment.navigateTo(
                        ReceiptActions.paymentReceipt(arrayOf(
                            confirmState.data?.invoiceId ?: ""),
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.CARD_REFUND.toString()))
                } else if (confirmState !is ResponseState.Loading && confirmState is ResponseState.Error) {
                    if (confirmState.data?.invoiceId.isNullOrEmpty()) {
                        fragment.showMessage(confirmState.localException?.errorMessage.toString())
                    } else {
                        fragment.navigateTo(
                            ReceiptActions.paymentReceipt(arrayOf(
                                confirmState.data?.invoiceId ?: ""),
                                InvoiceTransactionType.PAYMENT.toString(),
                                InvoiceNameType.CARD_REFUND.toString()))
                    }
                }
                return Unit
            }
            22 -> {
                val historyEntity = p1 as BillHistoryEntity
                val fragment = receiver as ServiceBillFragment
                GeneralBillOptionsBSH(historyEntity,
                    BillOptionsCallback(2, fragment, historyEntity)).show(
                    fragment.childFragmentManager, "ServiceBillFragment")
                return Unit
            }
            23 -> {
                p1 as MoreType
                val fragment = receiver as MoreHostFragment
                // Forwards the tapped menu type unchanged to the host's selectedItem.
                fragment.selectedItem(p1 as MoreType)
                return Unit
            }
            24 -> {
                val model = p1 as ServiceCodeEntity
                val fragment = receiver as ServicesHostFragment
                // A service with a null code is opened with an empty code. The configuration is
                // fetched from memory or local storage on every tap.
                val code = model.code
                val configuration = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
                fragment.binding
                fragment.openService("service",
                    code ?: "",
                    configuration)
                return Unit
            }
            25 -> {
                val editAddress = p1 as AddressDetailsEntity
                val fragment = receiver as CardAddressFragment
                val editedAddress = editAddress
                Gson().toJson(editedAddress)
                // Only the selected address changes here. The entity is stored as received,
                // without being copied.
                fragment.viewModel.selectedAddress.value = (editedAddress)
                return Unit
            }
            26 -> {
                val shortcutCode = p1 as String
                val fragment = receiver as HomeHostFragment
                // Codes ORG, MCI and Camaraderie show a fixed-category dialog; TELECOM and DIGITAL
                // show a bullet-list info dialog; codes starting with CC show a dialog for the
                // category named by the code itself. Any other code shows nothing.
                when (shortcutCode) {
                    "ORG" -> {
                        // The title and text come from separate lookups of the same category. A
                        // missing entry gives an empty title, and only the first body entry
                        // becomes the text, so an empty or missing body gives an empty text.
                        val title = fragment.viewModel.findInformationDialogByCategory("briviVel")?.title ?: ""
                        var text = ""
                        if (fragment.viewModel.findInformationDialogByCategory("briviVel")?.body?.isNotEmpty() == true) {
                            text = (fragment.viewModel.findInformationDialogByCategory("briviVel")?.body!!.get(0))
                        }
                        DialogHelper.showDialog(WeakReference(fragment.requireContext()),
                            title,
                            text,
                            null,
                            fragment.getString(R.string.retry),
                            true,
                            null)
                    }
                    "MCI", "Camaraderie" -> {
                        val title = fragment.viewModel.findInformationDialogByCategory("mciCredit")?.title ?: ""
                        var text = ""
                        if (fragment.viewModel.findInformationDialogByCategory("mciCredit")?.body?.isNotEmpty() == true) {
                            text = (fragment.viewModel.findInformationDialogByCategory("mciCredit")?.body!!.get(0))
                        }
                        // The dialog has no first button text, uses the retry string for the
                        // second, and passes true and null for the last two arguments, matching
                        // the ORG and CC cases.
                        DialogHelper.showDialog(WeakReference(fragment.requireContext()),
                            title,
                            text,
                            null,
                            fragment.getString(R.string.retry),
                            true,
                            null)
                    }
                    "TELECOM", "DIGITAL" -> {
                        // The default entity is always replaced, because the inner when covers
                        // both codes this case admits. Each code looks up a dialog by its own type
                        // key.
                        var dialogData = InformationDialogEntity()
                        when (shortcutCode) {
                            "DIGITAL" -> {
                                dialogData = fragment.viewModel
                                    .findInformationDialogByType("SCNY1403D")
                            }
                            "TELECOM" -> {
                                dialogData = fragment.viewModel
                                    .findInformationDialogByType("SCNY1403T")
                            }
                        }
                        // Missing title, subtitle and footer become empty strings. The body is
                        // turned into a dialog list with false, and the callback is an empty
                        // lambda, so closing the dialog does nothing.
                        DialogHelper.showInfoDialog(
                            WeakReference(fragment.requireContext()),
                            dialogData.title ?: "",
                            dialogData.subTitle ?: "",
                            dialogData.footer ?: "",
                            BaseFragment.toDialogList(dialogData.body, false),
                            {}
                        )
                    }
                    else -> {
                        // Any code starting with CC, for example CCORG itself, shows the dialog
                        // stored under that exact code as its category. A code without a matching
                        // entry still shows a dialog, with empty title and text.
                        if (shortcutCode.startsWith("CC") || shortcutCode.startsWith("CCORG")) {
                            val title =
                                fragment.viewModel.findInformationDialogByCategory(shortcutCode)?.title ?: ""
                            var text = ""
                            if (fragment.viewModel.findInformationDialogByCategory(shortcutCode)
                                    ?.body?.isNotEmpty() == true) {
                                text =
                                    (fragment.viewModel.findInformationDialogByCategory(shortcutCode)
                                        ?.body!!.get(0))
                            }
                            DialogHelper.showDialog(
                                WeakReference(fragment.requireContext()),
                                title, text, null, fragment.getString(R.string.retry), true, null
                            )
                        }
                    }
                }
                return Unit
            }
            27 -> {
                val shortcut = p1 as HomePageShortcutEntity
                val fragment = receiver as HomeHostFragment
                // Requires the view model's configuration to be loaded; if it is null, the
                // non-null assertion throws NullPointerException before any service opens.
                val configuration = fragment.viewModel.configuration!!
                fragment.openService(
                    code = shortcut.code,
                    configuration = configuration,
                )
                return Unit
            }
            28 -> {
                val model = p1 as ShopItemEntity
                val fragment = receiver as ShopHostFragment
                // Forwards the shop item to clickItem. The else branch at the end does the same,
                // which is how id 29 is handled.
                fragment.clickItem(model)
                return Unit
            }
            30 -> {
                // A sub-balance row of the payment screen: its handler takes the row's position too.
                val (adapter, handler) = receiver as Pair<PaymentListAdapter, (Int, SubBalanceEntity) -> Unit>
                // The position is found by equality search in the adapter's items, so the first
                // equal item's index is used. An item not in the list gives -1, and the handler is
                // still called with it.
                handler(adapter.items.indexOf(p1), p1 as SubBalanceEntity)
                return Unit
            }
            else -> {
                // Reached for id 29 and for every id with no case above. Its argument must be a
                // ShopItemEntity.
                val model = p1 as ShopItemEntity
                val fragment = receiver as ShopHostFragment
                fragment.clickItem(model)
                return Unit
            }
        }
    }

    companion object {
        // Owner class, name and JVM signature of the callback referenced by each id.
        private fun targetOf(functionId: Int): Triple<Class<*>, String, String> = when (functionId) {
            1 -> Triple(PrivoToPLPFragment::class.java, "onCategoryItemClick",
                "onCategoryItemClick(Lcom/telnorio/ewano/core/data/source/entity/gift/GiftProductItemsEntity;)V")
            2 -> Triple(PrivoToPDPFragment::class.java, "copyBarcodeCallBack",
                "copyBarcodeCallBack(Ljava/lang/String;)V")
            4 -> Triple(QrScannerFragment::class.java, "dismissCallback", "dismissCallback(Z)V")
            5 -> Triple(QrScannerFragment::class.java, "dismissCallback", "dismissCallback(Z)V")
            9 -> Triple(PasswordSettingFragment::class.java, "updatePassword",
                "updatePassword(Ljava/lang/String;)V")
            10 -> Triple(SessionFragment::class.java, "terminateSession",
                "terminateSession(Lcom/telnorio/ewano/core/data/source/entity/auth/SessionItemEntity;)V")
            12 -> Triple(PrileToFragment::class.java, "itemViewType", "itemViewType(I)I")
            13 -> Triple(FilterResultFragment::class.java, "onShowReceiptCallback",
                "onShowReceiptCallback(Ljava/lang/String;)V")
            14 -> Triple(FilterTransactionFragment::class.java, "onStartDateCallback",
                "onStartDateCallback(Ljava/lang/String;)V")
            15 -> Triple(FilterTransactionFragment::class.java, "onEndDateCallback",
                "onEndDateCallback(Ljava/lang/String;)V")
            18 -> Triple(WalletTransactionsFragment::class.java, "onShowReceiptCallback",
                "onShowReceiptCallback(Ljava/lang/String;)V")
            19 -> Triple(OperatorBillFragment::class.java, "onBillClicked",
                "onBillClicked(Lcom/telnorio/ewano/core/data/source/entity/payments/BillHistoryEntity;)V")
            22 -> Triple(ServiceBillFragment::class.java, "onBillClicked",
                "onBillClicked(Lcom/telnorio/ewano/core/data/source/entity/payments/BillHistoryEntity;)V")
            23 -> Triple(MoreHostFragment::class.java, "selectedItem",
                "selectedItem(Lcom/telnorio/ewano/core/data/source/entity/more/MoreType;)V")
            24 -> Triple(ServicesHostFragment::class.java, "onSubServiceClicked",
                "onSubServiceClicked(Lcom/telnorio/ewano/core/data/source/entity/config/ServiceCodeEntity;)V")
            26 -> Triple(HomeHostFragment::class.java, "onBalanceInfoIconClickCallBack",
                "onBalanceInfoIconClickCallBack(Ljava/lang/String;)V")
            27 -> Triple(HomeHostFragment::class.java, "onServiceClicked",
                "onServiceClicked(Lcom/telnorio/ewano/core/data/source/entity/config/HomePageShortcutEntity;)V")
            28 -> Triple(ShopHostFragment::class.java, "clickItem",
                "clickItem(Lcom/telnorio/ewano/core/data/source/entity/config/ShopItemEntity;)V")
            29 -> Triple(ShopHostFragment::class.java, "clickItem",
                "clickItem(Lcom/telnorio/ewano/core/data/source/entity/config/ShopItemEntity;)V")
            // The descriptor lists an int and a SubBalanceEntity, matching the two values the id
            // 30 branch passes to its handler, while the reference itself still has arity 1.
            30 -> Triple(PaymentFragment::class.java, "subBalanceItemClick",
                "subBalanceItemClick(ILcom/telnorio/ewano/core/data/source/entity/payments/SubBalanceEntity;)V")
            else -> Triple(PrivoToFragment::class.java, "onProductClick",
                "onProductClick(Lcom/telnorio/ewano/core/data/source/entity/gift/GiftProductEntity;)V")
        }
    }
}

/** The card balance screen's reload of its cards (with the same four flags). */
private fun com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM.refresh(
    showErrors: Boolean, ewallet: Boolean, debit: Boolean, credit: Boolean
) = syncCards(showErrors, ewallet, debit, credit)

/** The information dialog with a bullet list body; the callback runs when the dialog reports back. */
private fun DialogHelper.showInfoDialog(
    context: WeakReference<android.content.Context>, title: String, subTitle: String, footer: String,
    body: List<Any>, callback: () -> Any?
) = showBulletListDialog(context, title, subTitle, footer, body, { callback(); Unit })
