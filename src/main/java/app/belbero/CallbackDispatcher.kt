/*
 * Routes UI callbacks from adapters and bottom sheets back to the screen that owns them, using one
 * Kotlin function-reference class whose caseIndex picks the behavior. A screen builds an instance
 * with itself as the bound receiver and a case number, then hands it to a list adapter or sheet as
 * a one-argument lambda. When invoke is later called, it casts both the argument and the receiver
 * to the types that case expects and acts on the screen's view model, bindings or navigation.
 * Several cases share state kept on the receiving screen: the wallet balance and held sheet in the
 * balance banner cases, the ordered pendingViews list in the vehicle cases, and the running
 * selected amount in the payment case. A case number paired with the wrong receiver or argument
 * type fails with a ClassCastException at the first cast.
 */
package app.belbero

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cardselection.CardSelectedLambda
import app.cardselection.CardTransferEntityLambda
import app.carprice.CarSelectionEntry
import app.carprice.InvalidField
import app.carprice.ValidField
import app.dravirex.lambdas.ActionToAddPlateFragment
import app.evrinex.AddPlateFragmentAction
import app.charity.CharityToPdpAction
import app.creditTransfer.ActionBalanceBannerToCreditTransfer
import app.creditTransfer.ActionBalanceBannerToWalletTransfer
import app.creditTransfer.ActionToCaldeNiaFragment
import app.creditTransfer.BalanceBannerAction
import app.creditTransfer.BalanceBannerToCashOutAction
import app.creditTransfer.BalanceBannerToWalletIncreaseAction
import app.helpers.navigateWithDirection
import app.packages.ActionPackagesListFragmentToPaymentFragment
import app.packages.SelectedOperatorChanged
import app.share.createShareIntent
import com.telnorio.ewano.core.data.source.entity.account.BalanceTransactionBannerEntity
import com.telnorio.ewano.core.data.source.entity.account.InvoiceDataEntity
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceType
import com.telnorio.ewano.core.data.source.entity.account.OrderTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car_price.CarBrandInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarColorInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarInfoEntityAdapter
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarTypeInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarYearsEntity
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.credit.CreditTransactionsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceCashTypeEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.theme.ThemeEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.data.enums.SharedType
import com.telnorio.ewano.ui.bottom_sheet.BuyTransferCreditBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheetVM
import com.telnorio.ewano.ui.bottom_sheet.PrivoToBSH
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.ThemeItemsStatesBSH
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.util.view.LoadingButton
import credit.transactions.ActionToInvoiceFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Extends Kotlin's function-reference base, so each instance carries an owner class, a method name
 * and a JVM signature, while all of its behavior comes from the single invoke below.
 */
class CallbackDispatcher : FunctionReferenceImpl, Function1<Any?, Any?> {

    /**
     * Selects the branch that invoke runs. The value -1 forwards to a plain lambda receiver, and
     * any value with no explicit branch there runs the final else branch.
     */
    val caseIndex: Int

    /**
     * Full form that passes every function-reference field straight to the base class and stores
     * only caseIndex itself.
     */
    constructor(
        arity: Int,
        obj: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int
    ) : super(arity, obj, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    /** A plain callback, for the adapters' lambda-taking constructors. */
    constructor(onItem: (Nothing) -> Unit) : this(onItem, -1)

    /**
     * Builds a bound one-argument reference with flags 0, deriving the owner class, method name
     * and signature from caseIndex; the plain-callback constructor reaches here with -1. Cases
     * with no entry in these tables, such as 0, 19, 21, 22, 27, 28 and -1, report the showReceipt
     * metadata of CreditTransactionsFragment. invoke dispatches on caseIndex alone and never reads
     * these values.
     */
    constructor(
        obj: Any?,
        caseIndex: Int
    ) : super(1, obj, when (caseIndex) {
        // For each listed case, the owner class is the receiver type that invoke casts to. Cases
        // 23 and 24 differ in owner but share a method name and signature.
        1 -> CreditTransactionsFragment::class.java
        2 -> EvriNexFragment::class.java
        3 -> BalanceBannerFragment::class.java
        4 -> BalanceBannerFragment::class.java
        5 -> BalanceBannerFragment::class.java
        6 -> BalanceBannerFragment::class.java
        7 -> DraviRexFragment::class.java
        8 -> VehicleInfoFragment::class.java
        9 -> VehicleInfoFragment::class.java
        10 -> VehicleInfoFragment::class.java
        11 -> VehicleInfoFragment::class.java
        12 -> VehicleInfoFragment::class.java
        13 -> InvoiceFragment::class.java
        14 -> InvoiceFragment::class.java
        15 -> CardTransferFragment::class.java
        16 -> FaqFragment::class.java
        17 -> CharityFragment::class.java
        18 -> CharityFragment::class.java
        20 -> PackagesPLPFragment::class.java
        23 -> CardTransferHubBSH::class.java
        24 -> GeneralCardSelectionBSH::class.java
        25 -> PlateSignBottomSheet::class.java
        26 -> PrivoToBSH::class.java
        29 -> PrivoToFragment::class.java
        else -> CreditTransactionsFragment::class.java
    }, when (caseIndex) {
        // Cases 2 and 7 share the name onEditPlateClicked under different owner classes, and cases
        // 23 and 24 share onBankCardClicked.
        1 -> "showReceipt"
        2 -> "onEditPlateClicked"
        3 -> "onItemCashClicked"
        4 -> "isTransferCreditClickedCallBack"
        5 -> "buyShopCallback"
        6 -> "onItemWelfareClicked"
        7 -> "onEditPlateClicked"
        8 -> "brandSelected"
        9 -> "modelSelected"
        10 -> "yearSelected"
        11 -> "typeSelected"
        12 -> "colorSelected"
        13 -> "onBannerClickListener"
        14 -> "onShareTypeClicked"
        15 -> "onTryAgainGetOriginBankCards"
        16 -> "itemViewType"
        17 -> "onCharityItemClicked"
        18 -> "onCharityCampaignItemClicked"
        20 -> "onBuyClicked"
        23, 24 -> "onBankCardClicked"
        25 -> "onItemClicked"
        26 -> "onItemClick"
        29 -> "onCardCategoryClick"
        else -> "showReceipt"
    }, when (caseIndex) {
        1 -> "showReceipt(Lcom/telnorio/ewano/core/data/source/entity/credit/CreditTransactionsEntity;)V"
        2 -> "onEditPlateClicked(Lcom/telnorio/ewano/core/data/source/entity/car/PlateItem;)V"
        3 -> "onItemCashClicked(Lcom/telnorio/ewano/core/data/source/entity/home/HomeBalanceCashTypeEntity;)V"
        4 -> "isTransferCreditClickedCallBack(Z)V"
        5 -> "buyShopCallback(Lcom/telnorio/ewano/core/data/source/entity/account/WalletBalancesEntity;)V"
        6 -> "onItemWelfareClicked(Lcom/telnorio/ewano/core/data/source/entity/account/WalletBalancesEntity;)V"
        7 -> "onEditPlateClicked(Lcom/telnorio/ewano/core/data/source/entity/car/PlateItem;)V"
        8 -> "brandSelected(Lcom/telnorio/ewano/core/data/source/entity/car_price/CarBrandInquiryEntity;)V"
        9 -> "modelSelected(Lcom/telnorio/ewano/core/data/source/entity/car_price/CarModelInquiryEntity;)V"
        10 -> "yearSelected(Lcom/telnorio/ewano/core/data/source/entity/car_price/CarYearsEntity;)V"
        11 -> "typeSelected(Lcom/telnorio/ewano/core/data/source/entity/car_price/CarTypeInquiryEntity;)V"
        12 -> "colorSelected(Lcom/telnorio/ewano/core/data/source/entity/car_price/CarColorInquiryEntity;)V"
        13 -> "onBannerClickListener(Lcom/telnorio/ewano/core/data/source/entity/account/BalanceTransactionBannerEntity;)V"
        14 -> "onShareTypeClicked(Lcom/telnorio/ewano/data/enums/SharedType;)V"
        15 -> "onTryAgainGetOriginBankCards(Z)V"
        16 -> "itemViewType(I)I"
        17 -> "onCharityItemClicked(Lcom/telnorio/ewano/core/data/source/entity/charity/AllCharitiesEntity;)V"
        18 -> "onCharityCampaignItemClicked(Lcom/telnorio/ewano/core/data/source/entity/charity/AllCharitiesEntity;)V"
        20 -> "onBuyClicked(Lcom/telnorio/ewano/core/data/source/entity/packs/PackagesListItemEntity;)V"
        23, 24 -> "onBankCardClicked(Lcom/telnorio/ewano/core/data/source/entity/bankCard/BankCardEntity;)V"
        25 -> "onItemClicked(Ljava/lang/String;)V"
        26 -> "onItemClick(Lcom/telnorio/ewano/core/data/source/entity/gift/GiftProductEntity;)V"
        29 -> "onCardCategoryClick(Lcom/telnorio/ewano/core/data/source/entity/gift/GiftCategoryEntity;)V"
        else -> "showReceipt(Lcom/telnorio/ewano/core/data/source/entity/credit/CreditTransactionsEntity;)V"
    }, 0) {
        this.caseIndex = caseIndex
    }

    /**
     * Returns Unit for every case except 16, which returns an Int view type. The argument arrives
     * untyped, so each branch casts it before use.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Uses a nullable cast, so a null address clears the selected address in the
                // reissue view model rather than failing.
                val addressDetails = arg as AddressDetailsEntity?
                (receiver as CreditCardReissueFragment).viewModel.selectedAddress.value = addressDetails
            }
            // Builds an invoice screen from a credit transaction: three labelled rows for amount,
            // title and reference id, of which only the amount row is typed as a price.
            1 -> {
                val data = arg as CreditTransactionsEntity
                val fragment = receiver as CreditTransactionsFragment
                val amountData = InvoiceDataEntity(
                    title = fragment.getString(2132018329),
                    value = data.amount.toString(),
                    type = InvoiceType.PRICE.toString()
                )
                val typeData = InvoiceDataEntity(
                    title = fragment.getString(2132018464),
                    value = data.title,
                    type = InvoiceType.STRING.toString()
                )
                val idData = InvoiceDataEntity(
                    title = fragment.getString(2132018619),
                    value = data.referenceId,
                    type = InvoiceType.STRING.toString()
                )
                val invoiceData = arrayListOf(amountData, typeData, idData)
                // The status is always the same fixed string, and the order transaction is a new
                // empty OrderTransactionEntity.
                val details = WalletTransactionDetailsEntity(
                    title = data.title,
                    value = data.amount,
                    createdts = data.timeTs,
                    status = "موفق",
                    orderTransactionEntity = OrderTransactionEntity(),
                    invoiceDataEntity = invoiceData
                )
                // The credit transaction type and name tags, together with an empty array, travel
                // with the details to the invoice screen.
                fragment.navigateTo(
                    ActionToInvoiceFragment(
                        InvoiceTransactionType.CREDIT.toString(),
                        emptyArray(),
                        InvoiceNameType.CREDIT_TRANSACTION.toString(),
                        details
                    )
                )
            }
            2 -> {
                val plate = arg as PlateItem
                val fragment = receiver as EvriNexFragment
                // Opens the add-plate screen in edit mode with the tapped plate. Case 7 does the
                // same from DraviRexFragment with its own action class.
                fragment.findNavController().navigateWithDirection(
                    AddPlateFragmentAction(editMode = true, plate = plate)
                )
            }
            // Each handled type first reports the current screen as its lowercased enum name (for
            // example, Cash_Out becomes "cash_out") and then records an event and navigates.
            // Issuance_Vee_Card only shows a message, and any other type does nothing.
            3 -> {
                val cashType = arg as HomeBalanceCashTypeEntity
                val fragment = receiver as BalanceBannerFragment
                when (cashType.type) {
                    HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Increase_Wallet -> {
                        fragment.setCurrentScreen(
                            HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Increase_Wallet.toString().lowercase(),
                            true
                        )
                        fragment.recordInTrackEvent("cl_increase_wallet_balance", hashMapOf())
                        // The destination title is the wallet-increase service entry of the
                        // configuration, read through getConfigFromMemoryOrLocal.
                        fragment.navigateTo(
                            BalanceBannerToWalletIncreaseAction(
                                fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.walletIncrease.title
                            )
                        )
                    }
                    HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Cash_Out -> {
                        fragment.setCurrentScreen(
                            HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Cash_Out.toString().lowercase(),
                            true
                        )
                        fragment.recordInTrackEvent("cl_card_refund", hashMapOf())
                        fragment.navigateTo(
                            BalanceBannerToCashOutAction(
                                fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardRefund.title
                            )
                        )
                    }
                    HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Issuance_Vee_Card -> {
                        fragment.setCurrentScreen(
                            HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Issuance_Vee_Card.toString().lowercase(),
                            true
                        )
                        fragment.showMessage(fragment.getString(2132018184))
                    }
                    HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Wallet_To_Wallet -> {
                        fragment.setCurrentScreen(
                            HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Wallet_To_Wallet.toString().lowercase(),
                            true
                        )
                        fragment.recordInTrackEvent("cl_card_refund", hashMapOf())
                        fragment.viewModel
                        // Wallet-to-wallet transfer navigates with an action that takes no
                        // arguments, unlike the two branches above.
                        fragment.navigateTo(ActionBalanceBannerToWalletTransfer())
                    }
                    else -> {}
                }
            }
            // Acts only on true; false leaves the sheet open and changes nothing. Dismissing the
            // held sheet and clearing it makes case 6 build a fresh one the next time.
            4 -> {
                val isTransferCreditClicked = arg as Boolean
                val fragment = receiver as BalanceBannerFragment
                if (isTransferCreditClicked) {
                    fragment.buyTransferCreditBottomSheet?.dismiss()
                    fragment.buyTransferCreditBottomSheet = null
                    // The balance stored by case 6 supplies the transfer arguments. When none is
                    // stored, the action gets 0 and empty strings.
                    fragment.navigateTo(
                        ActionBalanceBannerToCreditTransfer(
                            value = fragment.walletBalances?.value ?: 0L,
                            balanceId = fragment.walletBalances?.balanceId ?: "",
                            title = fragment.walletBalances?.title ?: ""
                        )
                    )
                }
            }
            // Wraps the single balance id in a one-element array, so balanceId "b1" becomes
            // ["b1"].
            5 -> {
                val data = arg as WalletBalancesEntity
                val fragment = receiver as BalanceBannerFragment
                fragment.navigateTo(
                    ActionToCaldeNiaFragment(
                        title = data.title,
                        balancesIdFromHome = arrayListOf(data.balanceId).toTypedArray(),
                    )
                )
            }
            6 -> {
                val data = arg as WalletBalancesEntity
                val fragment = receiver as BalanceBannerFragment
                // Stored before the sheet is shown, so case 4 reads this balance when transfer is
                // chosen. A held sheet built for another balance is dropped first.
                if (fragment.walletBalances != data) fragment.buyTransferCreditBottomSheet = null
                fragment.walletBalances = data
                // A sheet is built only when none is held, and an existing one is reused only for
                // the same balance.
                if (fragment.buyTransferCreditBottomSheet == null) {
                    // The new sheet is wired back to this class: case 4 handles the transfer
                    // choice and case 5 the buy choice, both on the same fragment.
                    fragment.buyTransferCreditBottomSheet = BuyTransferCreditBottomSheet(
                        data,
                        CallbackDispatcher(fragment, 4),
                        CallbackDispatcher(fragment, 5),
                        BalanceBannerAction(fragment, 7)
                    )
                }
                // Shown on every tap under the same tag in the child fragment manager, whether the
                // sheet was just built or reused.
                fragment.buyTransferCreditBottomSheet?.show(fragment.childFragmentManager, "BuyTransferCreditBottomSheet")
            }
            7 -> {
                val plate = arg as PlateItem
                val fragment = receiver as DraviRexFragment
                fragment.findNavController().navigateWithDirection(
                    ActionToAddPlateFragment(editMode = true, plate = plate)
                )
            }
            // Vehicle selection is a chain: brand, model, year, type, color. Each pick stores its
            // own entry, marks the next field as valid to choose and every later field as invalid,
            // loads the next field's options, and records a label and title at its own index in
            // pendingViews.
            8 -> {
                val brand = arg as CarBrandInquiryEntity?
                val fragment = receiver as VehicleInfoFragment
                // A null brand stores an empty code with 0 and loads models for "".
                fragment.viewModel.brandSelected(CarSelectionEntry(brand?.code ?: "", 0))
                fragment.binding.manufacturerTitleTxt.setText(brand?.title)
                fragment.viewModel.modelSelected(ValidField.instance)
                fragment.viewModel.yearSelected(InvalidField.instance)
                fragment.viewModel.typeSelected(InvalidField.instance)
                fragment.viewModel.colorSelected(InvalidField.instance)
                fragment.viewModel.loadModels(brand?.code ?: "")
                // Replaces the entry at the step's index by removing it and inserting anew, so
                // index 0 holds the brand, 1 the model, up to 4 for the color. Because add at an
                // index needs at least that many entries, the steps must be chosen in order.
                // Picking a model while pendingViews is empty throws IndexOutOfBoundsException at
                // the insert.
                fragment.pendingViews.getOrNull(0)?.let {
                    fragment.pendingViews.removeAt(0)
                }
                fragment.pendingViews.add(0, CarInfoEntityAdapter(
                    fragment.getString(2132017950), brand?.title ?: ""
                ))
            }
            9 -> {
                val model = arg as CarModelInquiryEntity
                val fragment = receiver as VehicleInfoFragment
                fragment.viewModel.modelSelected(CarSelectionEntry(model.code))
                fragment.binding.modelTitleTxt.setText(model.title)
                fragment.viewModel.yearSelected(ValidField.instance)
                fragment.viewModel.typeSelected(InvalidField.instance)
                fragment.viewModel.colorSelected(InvalidField.instance)
                // Does the same replacement at index 1 for the model, and the years load uses the
                // model code.
                fragment.pendingViews.getOrNull(1)?.let { fragment.pendingViews.removeAt(1) }
                fragment.viewModel.loadYears(model.code)
                fragment.pendingViews.add(1, CarInfoEntityAdapter(fragment.getString(2132018050), model.title))
            }
            10 -> {
                val year = arg as CarYearsEntity
                val fragment = receiver as VehicleInfoFragment
                fragment.viewModel.yearSelected(CarSelectionEntry(year.year))
                fragment.binding.yearTitleTxt.setText(year.year)
                fragment.viewModel.typeSelected(ValidField.instance)
                fragment.viewModel.colorSelected(InvalidField.instance)
                fragment.pendingViews.getOrNull(2)?.let { fragment.pendingViews.removeAt(2) }
                // Car types load with the brand code read back from the message of brandStateFlow
                // (or "" when it is null), plus the picked year.
                fragment.viewModel.loadCarTypes(fragment.viewModel.brandStateFlow.value.message ?: "", year.year)
                fragment.pendingViews.add(2, CarInfoEntityAdapter(fragment.getString(2132018765), year.year))
            }
            11 -> {
                val type = arg as CarTypeInquiryEntity
                val fragment = receiver as VehicleInfoFragment
                fragment.viewModel.typeSelected(CarSelectionEntry(type.carCode))
                // Keeps two codes: carCode is stored as the type selection and used to load
                // colors, while carTypeCode is kept separately on the view model.
                fragment.viewModel.carTypeCode = type.carTypeCode
                fragment.binding.typeTitleTxt.setText(type.title)
                fragment.viewModel.colorSelected(ValidField.instance)
                fragment.viewModel.loadColors(type.carCode)
                fragment.pendingViews.getOrNull(3)?.let { fragment.pendingViews.removeAt(3) }
                fragment.pendingViews.add(3, CarInfoEntityAdapter(fragment.getString(2132018679), type.title))
            }
            // Color is the last step, so no other field is reset or loaded.
            12 -> {
                val color = arg as CarColorInquiryEntity
                val fragment = receiver as VehicleInfoFragment
                fragment.viewModel.colorSelected(CarSelectionEntry(color.code))
                fragment.binding.colorTitleTxt.setText(color.title)
                fragment.pendingViews.getOrNull(4)?.let { fragment.pendingViews.removeAt(4) }
                fragment.pendingViews.add(4, CarInfoEntityAdapter(fragment.getString(2132018676), color.title))
            }
            // Does nothing for a null banner or for one without an action code; otherwise it
            // passes the code to collectConfig.
            13 -> {
                val banner = arg as BalanceTransactionBannerEntity?
                val fragment = receiver as InvoiceFragment
                banner?.let {
                    it.actionCodeEntity?.code?.let { code ->
                        fragment.viewModel.collectConfig(code)
                    }
                }
            }
            // Shares the invoice either as plain text or as an image of the card frame, and any
            // other share type does nothing. "share" is logged only after a share activity has
            // been started.
            14 -> {
                val sharedType = arg as SharedType
                val fragment = receiver as InvoiceFragment
                when (sharedType) {
                    SharedType.TEXT -> {
                        val string = (fragment.viewModel.transactionIdState.value)
                        val context = fragment.requireContext()
                        val intent = Intent(Intent.ACTION_SEND)
                        // Every "<CR>" marker becomes a newline, so "Paid<CR>Ref 12" is sent as
                        // two lines.
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            (fragment.viewModel.transactionIdState.value).replace("<CR>", "\n")
                        )
                        intent.type = "text/plain"
                        context.startActivity(intent)
                        fragment.logEvent("share")
                    }
                    SharedType.IMAGE -> {
                        // createShareIntent receives the cardFrame view and a title string from
                        // resources, and the resulting intent is started from the fragment's
                        // context.
                        fragment.requireContext().startActivity(
                            fragment.requireContext().createShareIntent(
                                fragment.binding.cardFrame,
                                fragment.requireContext().getString(2132017713)
                            )
                        )
                        fragment.logEvent("share")
                    }
                    else -> {}
                }
            }
            15 -> {
                arg as Boolean
                receiver as CardTransferFragment
            }
            // Answers an adapter's view-type query rather than handling a click. Any position
            // outside the list also gets 0: with 5 items, position 5 or -1 returns 0.
            16 -> {
                val position = arg as Int
                val fragment = receiver as FaqFragment
                // headers use view type 0, regular questions 1
                return if (position >= 0 && position < fragment.list.toList().size && !fragment.list[position].isHeader) 1 else 0
            }
            // Cases 17 and 18 both open the same detail action for the charity; only 17 records a
            // selection event carrying the charity title.
            17 -> {
                val item = arg as AllCharitiesEntity
                val fragment = receiver as CharityFragment
                fragment.recordInTrackEvent("cl_charity_select", hashMapOf("charityName" to item.title))
                fragment.navigateTo(CharityToPdpAction(item))
            }
            18 -> {
                val item = arg as AllCharitiesEntity
                val fragment = receiver as CharityFragment
                fragment.navigateTo(CharityToPdpAction(item))
            }
            // Wraps the operator name in SelectedOperatorChanged and passes it to the packages
            // view model as an event.
            19 -> {
                val operatorName = arg as String
                (receiver as PackagesFragment).viewModel.onEvent(SelectedOperatorChanged(operatorName))
            }
            // Turns a tapped package into a payment by recording tracking, storing the selection,
            // building a submit request, and navigating to the payment screen with it.
            20 -> {
                val packageItem = arg as PackagesListItemEntity
                val fragment = receiver as PackagesPLPFragment
                // The buy event is sent only when filterCategories returns a non-empty category
                // for the duration and its type. The screen is reported in either case.
                val duration = fragment.viewModel.filterCategories(packageItem.duration.toString(), packageItem.durationType)
                if (duration.isNotEmpty()) {
                    fragment.recordInTrackEvent(
                        "cl_packages_buy",
                        hashMapOf(
                            "packageName" to packageItem.titleName,
                            "packageCategory" to duration,
                            "packagePrice" to packageItem.priceAmount.toString()
                        )
                    )
                }
                fragment.setCurrentScreen("packages_buy", false)
                // Stored before the request is built, because the request reads the package id and
                // title back from selectedPackage.
                fragment.viewModel.selectedPackage.value = packageItem
                // Only one leading zero is removed for the target number, so "0123" becomes "123".
                // The transaction info keeps msisdn as given.
                val targetNumber = if (fragment.msisdn.startsWith("0")) fragment.msisdn.substring(1) else fragment.msisdn
                val req = PackageSubmitRequest(
                    targetNumber,
                    fragment.operatorId,
                    fragment.viewModel.selectedPackage.value.id,
                    TransactionInfoRemoteResponse(
                        fragment.msisdn,
                        title = fragment.viewModel.selectedPackage.value.titleName
                    )
                )
                // The package price becomes the payment amount, and the submit request rides along
                // as objectModel.
                val payment = PaymentModelEntity(
                    paymentType = PaymentType.packages,
                    amount = packageItem.priceAmount,
                    fragment.getString(2132017322),
                    packageItem.titleName,
                    objectModel = req
                )
                fragment.navigateTo(ActionPackagesListFragmentToPaymentFragment(payment))
            }
            // Toggles one balance type on the payment screen, then recomputes which sub-balances
            // are selected, clickable and listed, and what amount remains. selectedBalanceAmount,
            // selectedBalanceIds and subBalances are shared across all types, so each toggle is
            // measured against selections already made under other types.
            21 -> {
                val index = arg as Int
                val fragment = receiver as PaymentFragment
                val itemType = fragment.balanceTypeItems[index]
                var countSelectedSubBalance = 0
                // Toggles the balance type at index, and an index outside balanceTypeItems throws.
                // itemType is the same object as balanceTypeItems[index], so the check below sees the
                // state after the toggle.
                fragment.balanceTypeItems[index].isSelected = !fragment.balanceTypeItems[index].isSelected
                if (itemType.isSelected) {
                    // Every sub-balance of this type is listed, not only those the loop below
                    // selects.
                    fragment.subBalances += fragment.balanceTypeItems[index].subBalanceEntity
                    val iterator = fragment.balanceTypeItems[index].subBalanceEntity.iterator()
                    // select sub balances until they cover the payable amount
                    do {
                        // Because this is a do-while, at least one sub-balance is taken even when
                        // selectedBalanceAmount already covers amount. For example, with amount 100 and
                        // sub-balances 60, 50 and 30, taking 60 brings selectedBalanceAmount to 60 and taking
                        // 50 brings it to 110, so the walk stops and 30 stays unselected.
                        if (!iterator.hasNext()) {
                            break
                        }
                        val subBalance = iterator.next()
                        fragment.selectedBalanceAmount += subBalance.amount ?: 0L
                        subBalance.isSelected = true
                        // FIXED_HEADER entries add their amount and are marked selected, but they
                        // get no id in selectedBalanceIds and are not counted.
                        if (subBalance.balanceTypeCategory != BalanceTypeCategory.FIXED_HEADER) {
                            // A sub-balance with a null id adds "" to the selected ids.
                            fragment.selectedBalanceIds.add(subBalance.id ?: "")
                            countSelectedSubBalance += 1
                        }
                        subBalance.isClickableAnyMore = true
                    } while (fragment.selectedBalanceAmount < fragment.totalAmount)
                } else {
                    // Only entries marked selected are subtracted and have their ids removed, so
                    // unselected ones leave the total unchanged.
                    fragment.balanceTypeItems[index].subBalanceEntity.forEach {
                        if (it.isSelected) {
                            fragment.selectedBalanceAmount -= it.amount ?: 0L
                            fragment.selectedBalanceIds.remove(it.id)
                            it.isSelected = false
                        }
                    }
                    fragment.subBalances.removeAll(fragment.balanceTypeItems[index].subBalanceEntity.toSet())
                }
                // On deselect the counter becomes 0, since countSelectedSubBalance is raised only
                // while selecting.
                fragment.balanceTypeItems[index].counter = countSelectedSubBalance
                // Only this row of the type list is redrawn here; the sub-balance list is
                // refreshed below.
                fragment.balanceListAdapter.notifyItemChanged(index)
                // While the payment is still short, every listed sub-balance is made clickable.
                // Once it is covered, any sub-balance whose id is not in selectedBalanceIds becomes
                // unclickable, and the others keep their current state.
                for (subBalance in fragment.subBalances) {
                    if (fragment.selectedBalanceAmount < fragment.totalAmount) {
                        subBalance.isClickableAnyMore = true
                        continue
                    }
                    if (!fragment.selectedBalanceIds.contains(subBalance.id)) {
                        subBalance.isClickableAnyMore = false
                    }
                }
                // On every toggle the sub-balance list is rebuilt from subBalances and its
                // own selection set is cleared.
                val subWalletList = fragment.subBalanceListAdapter.items
                subWalletList.clear()
                subWalletList.addAll(fragment.subBalances)
                fragment.subBalanceListAdapter.selected.clear()
                fragment.subBalanceListAdapter.f()
                // A negative remainder is shown as 0. For example, amount 100 with selectedBalanceAmount 140
                // gives -40 and displays 0.
                val additionalAmount = fragment.totalAmount - fragment.selectedBalanceAmount
                fragment.binding.remainingAmount.setText("${if (additionalAmount > 0) additionalAmount else 0}".getMoneyFormat() + " " + fragment.getString(2132018405))
            }
            // Ignores the index and shows the same message for any tap.
            22 -> {
                val index = arg as Int
                val fragment = receiver as PaymentFragment
                fragment.showMessage(fragment.getString(2132018194))
            }
            // Runs CardTransferEntityLambda as the coroutine body on the view lifecycle scope, so
            // it is cancelled when the sheet's view is destroyed.
            23 -> {
                val bankCardEntity = arg as BankCardEntity
                val fragment = receiver as CardTransferHubBSH
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = CardTransferEntityLambda(fragment, bankCardEntity, null)
                )
            }
            // Uses the same lifecycle scoping, but here the lambda is called inside the coroutine
            // with the coroutine scope as its argument.
            24 -> {
                val bankCardEntity = arg as BankCardEntity
                val fragment = receiver as GeneralCardSelectionBSH
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    CardSelectedLambda(fragment, bankCardEntity)(this)
                }
            }
            // Converts the chosen letter through the sheet's view model and passes the result to
            // the caller's callback before dismissing the sheet.
            25 -> {
                val value = arg as String
                val fragment = receiver as PlateSignBottomSheet
                val callbackValue =
                    fragment.viewModel.changeLetterTypeToNumber(
                        value
                    )
                fragment.callback.invoke(callbackValue)
                fragment.dismiss()
            }
            // Hands the chosen gift product to the caller's callback, then dismisses the sheet.
            26 -> {
                val item = arg as GiftProductEntity
                val fragment = receiver as PrivoToBSH
                fragment.callback.invoke(item)
                fragment.dismiss()
            }
            // The sheet's title decides which field the item fills: one resource string makes it
            // chosenCity, the other chosenState. The action button is enabled after any pick, even
            // when the title matches neither.
            27 -> {
                val item = arg as StateAndCitiesEntity
                val fragment = receiver as StatesAndCitiesBottomSheet
                item.title
                if (fragment.bottomSheetTitle == fragment.getString(2132018338)) {
                    fragment.chosenCity = item
                }
                if (fragment.bottomSheetTitle == fragment.getString(2132017433)) {
                    fragment.chosenState = item
                }
                fragment.binding.actionButton.setLbIsEnable(true)
            }
            // The confirm button is enabled only for a themeCode other than -1, so an item with -1
            // leaves it disabled.
            28 -> {
                val item = arg as ThemeEntity
                val fragment = receiver as ThemeItemsStatesBSH
                fragment.viewModel.themeCode = item.themeCode
                (fragment.binding.btnConfirm as LoadingButton).setLbIsEnable(item.themeCode != -1)
            }
            -1 -> (receiver as (Any?) -> Unit).invoke(arg)
            else -> {
                // Reached for case 29 and for any number not matched above; the receiver must be a
                // PrivoToFragment.
                val item = arg as GiftCategoryEntity
                val fragment = receiver as PrivoToFragment
                item.title?.let { title ->
                    fragment.recordInTrackEvent("privoToType", hashMapOf("privoToType" to title))
                }
                // title and id must be non-null at this point, since !! throws otherwise; the null
                // check above guards only the tracking event.
                fragment.viewModel.categoryName = item.title!!
                // Loading is shown before the product load for the category id starts.
                fragment.showLoading(true)
                fragment.viewModel.loadGiftProductById(item.id!!)
            }
        }
        // Every branch except the early return of case 16 ends here with Unit.
        return Unit
    }
}
