/*
 * Supplies ViewModel instances to a ViewModelProvider in one of two ways, chosen by the
 * constructor that was called. The first way uses a class-keyed map of providers and is served by
 * the single-argument create; the two-argument create forwards to it. The second way uses a
 * per-request view model component assembled from an application component and an
 * activity-retained component, and it is served by the two-argument create, which needs the
 * CreationExtras to build a SavedStateHandle. In that mode every call builds a new component,
 * fills a name-keyed table of providers from it, and picks the provider whose key equals the
 * requested class's name. It then ties a fresh retained lifecycle to the new view model through a
 * closeable. The kind field, fixed in each constructor, tells both create methods how to cast
 * target, so the two fields must always be set together.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint as ViewModelEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import app.di.ActivityRetainedComponentImpl
import app.di.AppComponent
import app.di.HiltViewModelComponent
import java.io.Closeable
import java.util.Collections
import javax.inject.Provider
import app.di.ViewModelCBuilder as ViewModelComponentBuilder

/**
 * View model factory with two modes: kind 0 resolves view models from a map of creators,
 * kind 1 builds them through the Hilt view model component.
 */
@Suppress("UNCHECKED_CAST")
class HiltViewModelFactory2 : ViewModelProvider.Factory {
    /**
     * Selects the mode. Only the map constructor sets 0 and only the builder constructor sets 1.
     * Both create methods test this value before casting target, so it is the only record of what
     * target holds.
     */
    val kind: Int
    /**
     * Holds either the creator map or the component builder, with its static type erased. Nothing
     * ties it to kind except the casts in the create methods, so a mismatch would show up there as
     * a ClassCastException rather than at construction.
     */
    val target: Any

    /**
     * Map mode. Keys are view model classes, and each Provider must produce an instance of its
     * key's class or a subtype. The result is cast to the requested type without a full generic
     * check.
     */
    constructor(creators: Map<Class<*>, Provider<*>>) {
        kind = 0
        target = creators
    }

    /**
     * Component mode. The two-argument create reads only this builder's appComponent and
     * activityRetainedComponent properties, and it reads them again on every request.
     */
    constructor(componentBuilder: ViewModelComponentBuilder) {
        kind = 1
        target = componentBuilder
    }

    /**
     * Called directly when the caller passes no extras, and reached from the two-argument create
     * in map mode through the interface default. In component mode it hands off to the interface's
     * own single-argument default instead of building anything.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (kind) {
            0 -> {
                // The cast holds because kind 0 comes only from the map constructor. The generic
                // parameters of the map are not checked at runtime.
                val creators = target as Map<Class<*>, Provider<*>>
                // An exact class match is tried first; the subtype scan below runs only when it
                // misses.
                var creator = creators[modelClass]
                if (creator == null) {
                    // fall back to the first registered class that is a subtype of the requested one
                    val entry = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
                    // Suppose creators hold B and C, both subclasses of A, and the caller asks for
                    // A. The result is whichever entry the map's iteration yields first, so it
                    // depends on the ordering of the map implementation that was passed in.
                    creator = entry?.value
                    if (creator == null) {
                        // Thrown before the try below, so callers receive this
                        // IllegalArgumentException itself rather than a wrapped RuntimeException.
                        throw IllegalArgumentException("unknown model class $modelClass")
                    }
                }
                try {
                    // Because of erasure, this cast checks only against ViewModel. A provider
                    // returning a non-ViewModel fails here with a ClassCastException, which is
                    // wrapped below. A ViewModel of the wrong class passes here and fails later at
                    // the caller.
                    return creator.get() as T
                } catch (e: Exception) {
                    // Any exception from the provider, including that ClassCastException, is
                    // rethrown as a RuntimeException with the original kept as its cause.
                    throw RuntimeException(e)
                }
            }
            else -> return super.create(modelClass)
        }
    }

    /**
     * Builds the view model in component mode. createSavedStateHandle requires the owner keys in
     * the extras and throws IllegalArgumentException when they are absent, before any component is
     * created.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
         if (kind == 0) {
             // Map mode ignores the extras. The interface default forwards to the single-argument
             // create above, so the exact-match-then-subtype lookup applies here too.
             return super.create(modelClass, extras)
         }
         // A new retained lifecycle is made for each view model. Its listeners are told the view
         // model was cleared only through the closeable attached at the end of this method.
         val closeables2: RetainedLifecycleImpl = RetainedLifecycleImpl()
         // This cast holds in component mode, because kind is 1 only through the builder
         // constructor.
         val componentBuilder: ViewModelComponentBuilder = target as ViewModelComponentBuilder
         // The handle is derived from the extras, so a view model re-created for the same owner
         // and key gets back its saved state.
         val handle: SavedStateHandle = extras.createSavedStateHandle()
         // Each request gets its own component, so bindings inside it see this view model's
         // SavedStateHandle. The two parent components come from the builder and are shared with
         // every other view model this factory creates.
         val hiltViewModelComponent: HiltViewModelComponent = HiltViewModelComponent(
             componentBuilder.appComponent as AppComponent,
             componentBuilder.activityRetainedComponent as ActivityRetainedComponentImpl,
             handle
         )
         // EntryPoints.get returns the component cast to the requested entry-point interface.
         // Casting it back to the concrete component type gives access to the per-class factory
         // properties read below. This fails with a ClassCastException if the component were of
         // another class.
         val entryPoint: HiltViewModelComponent = EntryPoints.get(hiltViewModelComponent, ViewModelEntryPoint::class.java) as HiltViewModelComponent
         // The initial capacity of 5 is only a sizing hint; the map grows as the entries below are
         // added. LinkedHashMap keeps them in insertion order.
         val mapBuilder = LinkedHashMap<String, Any?>(5)
         // m, mapBuilder and later contributions all refer to the same map object, so the entries
         // put through m are exactly the ones the lookup reads.
         val m: MutableMap<String, Any?> = mapBuilder
             // Keys are fully qualified binary class names and are compared with Class.name at
             // lookup, so each string must match the class's package and spelling exactly. A
             // mismatch leaves that class unreachable and ends in the missing-provider
             // IllegalStateException. Each value must be a Provider, since the lookup casts it to
             // one.
             m.put(
                 "com.telnorio.ewano.ui.fragments.other.about.AboutViewModel", entryPoint.aboutViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM",
             entryPoint.activationResultVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM",
             entryPoint.cylaVanFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragmentViewModel",
                 entryPoint.cylaVanReportFragmentViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM",
             entryPoint.addPlateVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM",
                 entryPoint.addressRecordVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM",
                 entryPoint.authenticationOtpFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.AuthorizationVerificationBottomSheetVM",
             entryPoint.authorizationVerificationBottomSheetVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel",
             entryPoint.authorizeViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel",
                 entryPoint.balanceBannerViewModelFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankVM", entryPoint.bankVMFactory
             )
         // Lookup in this mode is by exact name with no subtype fallback, unlike map mode. A
         // request for this base type returns only its own provider, and a subclass is found only
         // under its own key.
         m.put(
             "com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel",
             entryPoint.baseFragmentViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.activity.BaseMainActivityViewModel",
             entryPoint.baseMainActivityViewModelFactory
         )
         // Class.name writes a nested class with a dollar sign, so the key carries one. It is
         // escaped so Kotlin does not read it as a string template; with a dot in its place, this
         // view model could never be matched.
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.BuyChargeHelpBottomSheet\$BuyChargeHelpVm",
             entryPoint.buyChargeHelpBottomSheetVmFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM",
                 entryPoint.campaignBalanceBannerVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM",
             entryPoint.carServiceVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM",
             entryPoint.evriNexPLPVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryVM",
                 entryPoint.draviRexAllInquiryVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM",
             entryPoint.draviRexLastInquiryVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM",
             entryPoint.draviRexPLPVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM",
                 entryPoint.cardAddressVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM",
                 entryPoint.cardBalanceFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM",
             entryPoint.cardInfoVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel",
             entryPoint.cardInfoViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM",
             entryPoint.cardIssuanceDoneVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM",
                 entryPoint.cardIssuanceExpensesVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM",
             entryPoint.cardIssuanceStyleVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM",
                 entryPoint.cardManagementAddUpdateFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM",
             entryPoint.cardManagementDestinationsFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM",
             entryPoint.cardManagementHubsFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM",
                 entryPoint.cardManagementOriginsFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM",
             entryPoint.cardRefundConfirmationBSHVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM",
             entryPoint.cardRefundFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM",
                 entryPoint.cardRegistrationContainerVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM",
             entryPoint.cardTransferFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm",
             entryPoint.cardTransferHubBSHVmFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM",
             entryPoint.cardTransferPDPFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM",
                 entryPoint.cardTransferTransactionsFragmentVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM",
                 entryPoint.charityFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM",
             entryPoint.charityPDPFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsViewModel",
                 entryPoint.prileRaDetailItemsViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel",
             entryPoint.prileRaExitResultViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragmentVM",
             entryPoint.prileToFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroVM",
                 entryPoint.prileRaIntroVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM",
             entryPoint.melnoTixVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel",
             entryPoint.prileRaManagementViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractViewModel",
                 entryPoint.prileRaRulesAndContractViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel",
             entryPoint.prileRaTransactionListViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel",
             entryPoint.commentFragmentViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel",
             entryPoint.contractConfigurationViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationViewModel",
                 entryPoint.contractDurationViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel",
             entryPoint.mivaBexViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel",
                 entryPoint.creditAuthorizationViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel",
             entryPoint.creditBillDetailsViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel",
             entryPoint.creditBillStatusViewModelFactory
         )
        m.put(
                   "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM",
                   entryPoint.creditCardReissueFragmentVMFactory
               )
         // In a map, a name put twice keeps only the later provider. Every key in this list must
         // therefore be distinct for each view model to keep its own factory.
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel",
             entryPoint.creditDetailFragmentViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqVM",
                 entryPoint.creditFaqVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel",
             entryPoint.creditInstallmentViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroViewModel",
                 entryPoint.creditIntroViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel",
             entryPoint.creditManagementViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel",
             entryPoint.lorbeRelAndContractViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel",
                 entryPoint.creditTransactionsViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm",
             entryPoint.creditTransferInfoBottomSheetVmFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM",
                 entryPoint.creditTransferVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewVM",
                 entryPoint.creditWebViewVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusVM",
                 entryPoint.debtsStatusVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM",
             entryPoint.debtsVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM",
             entryPoint.drivingLicenseFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragmentVM",
                 entryPoint.drivingLicenseReportFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM",
             entryPoint.drivingNegativeScoreFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragmentVM",
             entryPoint.drivingNegativeScoreReportFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel",
             entryPoint.editInformationViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialViewModel",
                 entryPoint.enterVoucherSerialViewModelFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM",
                 entryPoint.ewanoCardManagementVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.other.faq.FaqFragmentVM",
             entryPoint.faqFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel",
             entryPoint.filterResultViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionViewModel",
                 entryPoint.filterTransactionViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM",
             entryPoint.generalBillEditBSHVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSHVM",
             entryPoint.generalCardSelectionBSHVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSHVM",
                 entryPoint.generalRequestOtpBSHVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheetVM",
                 entryPoint.getNationalCodeBottomSheetVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM",
                 entryPoint.homeHostFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.ibn.IbanReceiptViewModel",
             entryPoint.ibanReceiptViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel",
                 entryPoint.installmentDetailViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM",
             entryPoint.installmentSummaryVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.intro.IntroServicesVM",
             entryPoint.introServicesVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.direct_debit.intro.IntroViewModel",
             entryPoint.introViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel",
                 entryPoint.invoiceViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel",
             entryPoint.loginEnterMobileNumberFragmentViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel",
                 entryPoint.loginOtpBottomSheetViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel",
             entryPoint.loginOtpFragmentViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.activity.MainActivityViewModel",
             entryPoint.mainActivityViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel",
             entryPoint.manageVellaRelViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.map.MapFragmentViewModel",
                 entryPoint.mapFragmentViewModelFactory
             )
             // Each property is read on every call to this method, so the whole table is rebuilt
             // for each requested view model even though only one entry is then used.
             m.put(
                 "com.telnorio.ewano.ui.fragments.mpg.MpgViewModel", entryPoint.mpgViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.NoInternetBottomSheetViewModel",
             entryPoint.noInternetBottomSheetViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragmentVM",
             entryPoint.onlineShopPLPFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM",
                 entryPoint.operatorBillFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM",
             entryPoint.operatorBillPDPFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM",
             entryPoint.otpCreditTransferVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM",
             entryPoint.packagesFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM",
                 entryPoint.packagesPLPFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM",
             entryPoint.passportFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragmentVM",
             entryPoint.passportReportFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragmentVM",
                 entryPoint.passwordSettingFragmentVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSHVM",
                 entryPoint.passwordSettingRenewBSHVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM",
             entryPoint.belviNiaBillVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM",
             entryPoint.paymentConfigurationVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheetVM",
                 entryPoint.paymentConfirmBottomSheetVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel",
             entryPoint.paymentFragmentViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheetVM",
             entryPoint.plateSignBottomSheetVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.PosQrBSHVm",
             entryPoint.posQrBSHVmFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM",
             entryPoint.profileFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm",
                 entryPoint.qrScannerBSHVmFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM",
             entryPoint.qrScannerFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoListViewModel",
             entryPoint.soldaRoListViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPViewModel",
                 entryPoint.soldaRoPDPViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM",
             entryPoint.privoToFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragmentVM",
                 entryPoint.privoToPDPFragmentVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM",
                 entryPoint.privoToPDPPrePaymentFragmentVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM",
                 entryPoint.privoToPLPFragmentVMFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel",
                 entryPoint.referralNumberViewModelFactory
             )
             m.put(
                 "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM",
                 entryPoint.galnoTiaFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel",
             entryPoint.resultViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.bottom_navigation.SampleVM",
             entryPoint.sampleVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM",
             entryPoint.serviceBillFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM",
                 entryPoint.serviceBillPDPFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.bottom_navigation.ServiceHostViewModel",
             entryPoint.serviceHostViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM",
                 entryPoint.sessionFragmentVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryVM",
             entryPoint.shopCategoryVMFactory
         )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel",
                entryPoint.shopDetailsFragmentViewModelFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqVM",
                entryPoint.shopFaqVMFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel",
                entryPoint.shopHostViewModelFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel",
                entryPoint.shopListViewModelFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel",
                entryPoint.shopSearchViewModelFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel",
                entryPoint.splashFragmentViewModelFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM",
                entryPoint.storeOrderDetailsVMFactory
            )
            m.put(
                "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel",
                entryPoint.storeOrderViewModelFactory
            )
         m.put(
             "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM",
             entryPoint.successOfGalnoTiaFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.support.SupportBSHVM",
             entryPoint.supportBSHVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM",
             entryPoint.topUpCustomPDPAmountFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM",
             entryPoint.topUpFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM",
                 entryPoint.transferConfirmationBottomSheetVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel",
             entryPoint.vehicleInfoViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerViewModel",
             entryPoint.vehicleInquiryContainerViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusViewModel",
                 entryPoint.vehiclePartsStatusViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel",
             entryPoint.vehiclePriceInvoiceViewModelFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.car_price.VehiclePriceViewModel",
                 entryPoint.vehiclePriceViewModelFactory
             )
         m.put(
             "com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoVM",
             entryPoint.violationPhotoVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM",
             entryPoint.walletIncreaseFragmentVMFactory
         )
             m.put(
                 "com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM",
                 entryPoint.walletToWalletVMFactory
             )
         m.put(
             "com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM",
             entryPoint.walletTransactionsFragmentVMFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.webview.WebViewFragmentViewModel",
             entryPoint.webViewFragmentViewModelFactory
         )
         m.put(
             "com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpViewModel",
             entryPoint.addPlateOtpViewModelFactory
         )
         // After this last entry, any view model not listed can be resolved only through the
         // assisted path below. That path finds nothing, so such a request ends in the
         // missing-provider exception.
         m.put("com.telnorio.ewano.ui.fragments.ibn.GetIbnViewModel", entryPoint.getIbnViewModelFactory)
         // Same object as m; this alias only names the finished table before it is wrapped.
         val contributions: MutableMap<String, Any?> = mapBuilder
         // The table is wrapped read-only so the lookup cannot change it. An empty table is
         // replaced by the shared empty map, and both forms give null for a missing key.
         val mapOfClassOfAndProviderOf: Map<String, Any?> =
             if (contributions.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(contributions)
         if (modelClass == null) {
             throw IllegalArgumentException("Key must be a class")
         }
         // A class whose name is absent gives null here rather than an exception, and the checks
         // below decide what that null means. A present value that is not a Provider fails this
         // cast with a ClassCastException.
         val factoryProvider: Provider<*>? = mapOfClassOfAndProviderOf[modelClass.name] as Provider<*>?
         val creationCallback: ((Any?) -> Any?)? =
             extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
         EntryPoints.get(hiltViewModelComponent, ViewModelEntryPoint::class.java) as HiltViewModelComponent
         // no assisted view model factories are bound, so this lookup always misses
         val assistedFactory: Any? = Collections.emptyMap<Any, Any>()[modelClass]
         // Each branch below either assigns this val exactly once or throws, so it is definitely
         // assigned before the closeable is attached.
         val viewModel: ViewModel
         // With the assisted lookup missing, this branch is the one taken. A request succeeds only
         // when a provider is registered and no creation callback was supplied.
         if (assistedFactory == null) {
             if (creationCallback != null) {
                 // A callback in the extras means the caller expected assisted construction, which
                 // this class cannot perform for this name. It fails here instead of silently
                 // ignoring the callback.
                 throw IllegalStateException(
                     "Found creation callback but class " + modelClass.name +
                         " does not have an assisted factory specified in @HiltViewModel."
                 )
             }
             if (factoryProvider == null) {
                 // Reached for any class that is not in the table, including a subtype of a
                 // registered class and any name whose key string does not match exactly.
                 throw IllegalStateException(
                     "Expected the @HiltViewModel-annotated class " + modelClass.name +
                         " to be available in the multi-binding of @HiltViewModelMap but none was found."
                 )
             }
             // The provider's get builds the instance inside this request's component. The cast
             // fails with a ClassCastException if it returns something other than a ViewModel.
             viewModel = factoryProvider.get() as ViewModel
         } else {
             // In the assisted branch, a class may be registered in only one of the two
             // registries, so finding a regular provider as well is treated as an internal
             // inconsistency.
             if (factoryProvider != null) {
                 throw AssertionError(
                     "Found the @HiltViewModel-annotated class " + modelClass.name +
                         " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                 )
             }
             if (creationCallback == null) {
                 // An assisted factory cannot be used without a callback to call it, so a missing
                 // callback stops creation here.
                 throw IllegalStateException(
                     "Found @HiltViewModel-annotated class " + modelClass.name +
                         " using @AssistedInject but no creation callback was provided in CreationExtras."
                 )
             }
             // The callback receives the assisted factory and must return the view model built
             // with it; any other result fails the cast.
             viewModel = creationCallback.invoke(assistedFactory) as ViewModel
         }
         // Closeable has a single method, so the method reference becomes its close. Closing it
         // dispatches the cleared event to listeners of the retained lifecycle created above.
         val closeable = Closeable(closeables2::dispatchOnCleared)
         // The view model closes its registered closeables when it is cleared. The lifecycle's
         // listeners therefore run when the owning store clears this instance.
         viewModel.addCloseable(closeable)
         // Because of erasure this cast is not checked against T, so a view model of the wrong
         // class surfaces only where the caller uses it.
         return viewModel as T
    }
 }
