/*
 * Builds, for one view-model component, a provider for each view model and the class-name map that
 * Hilt's view-model factory reads. Every property and every map entry comes from factory(id),
 * which wraps the app component, this component and the id in a new ViewModelSwitchingProvider.
 * The id is a view model's position in KEYS, so the property ids, the order of KEYS and the ids
 * the switching provider handles have to agree. The saved state handle and both parent components
 * are exposed as JVM fields.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component one view model is built in (what Hilt generates as ViewModelCImpl): its saved state
 * handle and one ViewModelSwitchingProvider per view model, under the ids that ViewModelSwitchingProvider switches on.
 */
@Suppress("UNCHECKED_CAST")
class HiltViewModelComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModelComponentBase(), ViewModelComponent {
    /**
     * Ids count up from 0 in KEYS order, so id 0 matches KEYS[0], the about screen's view model.
     * Each property calls factory once during construction and keeps that provider for as long as
     * the component lives.
     */
    val aboutViewModelFactory = factory(0)
    val activationResultVMFactory = factory(1)
    val cylaVanFragmentVMFactory = factory(2)
    val cylaVanReportFragmentViewModelFactory = factory(3)
    val addPlateVMFactory = factory(4)
    /**
     * Id 5 is the sixth key, AddressRecordVM. No id is skipped in the list below, so an id is
     * always the key's zero-based position.
     */
    val addressRecordVMFactory = factory(5)
    val authenticationOtpFragmentVMFactory = factory(6)
    val authorizationVerificationBottomSheetVMFactory = factory(7)
    val authorizeViewModelFactory = factory(8)
    /**
     * Worked pair: id 9 is the tenth key, BalanceBannerViewModel in the creditTransfer package.
     * This property and the map entry under that class name therefore carry the same id.
     */
    val balanceBannerViewModelFactory = factory(9)
    val bankVMFactory = factory(10)
    val baseFragmentViewModelFactory = factory(11)
    /**
     * Ids 11 and 12 are the base fragment and base activity view models, and MainActivityViewModel
     * is a different key at id 92. Each full class name gets its own id even where the simple
     * names share a stem.
     */
    val baseMainActivityViewModelFactory = factory(12)
    /**
     * Id 13 is a nested class. Its key escapes the dollar sign so the string holds the JVM binary
     * name with the literal separator and is not read as a Kotlin template.
     */
    val buyChargeHelpBottomSheetVmFactory = factory(13)
    val campaignBalanceBannerVMFactory = factory(14)
    val carServiceVMFactory = factory(15)
    val evriNexPLPVMFactory = factory(16)
    val draviRexAllInquiryVMFactory = factory(17)
    val draviRexLastInquiryVMFactory = factory(18)
    val draviRexPLPVMFactory = factory(19)
    val cardAddressVMFactory = factory(20)
    val cardBalanceFragmentVMFactory = factory(21)
    /**
     * Ids 22 and 23 are CardInfoVM and CardInfoViewModel from different packages. The map is keyed
     * by full class name, so the two do not collide.
     */
    val cardInfoVMFactory = factory(22)
    val cardInfoViewModelFactory = factory(23)
    val cardIssuanceDoneVMFactory = factory(24)
    val cardIssuanceExpensesVMFactory = factory(25)
    val cardIssuanceStyleVMFactory = factory(26)
    val cardManagementAddUpdateFragmentVMFactory = factory(27)
    val cardManagementDestinationsFragmentVMFactory = factory(28)
    val cardManagementHubsFragmentVMFactory = factory(29)
    val cardManagementOriginsFragmentVMFactory = factory(30)
    val cardRefundConfirmationBSHVMFactory = factory(31)
    val cardRefundFragmentVMFactory = factory(32)
    /**
     * Id 33 is CardRegistrationContainerVM, the 34th key, sitting between the card refund ids (31,
     * 32) and the card transfer ids (34 to 37).
     */
    val cardRegistrationContainerVMFactory = factory(33)
    val cardTransferFragmentVMFactory = factory(34)
    val cardTransferHubBSHVmFactory = factory(35)
    val cardTransferPDPFragmentVMFactory = factory(36)
    val cardTransferTransactionsFragmentVMFactory = factory(37)
    val charityFragmentVMFactory = factory(38)
    val charityPDPFragmentVMFactory = factory(39)
    /**
     * Ids 40 to 47 are the close_credit view models, with PrileToFragmentVM at 42 and MelnoTixVM
     * at 44 inside that run. The id follows position in KEYS, not the class name.
     */
    val prileRaDetailItemsViewModelFactory = factory(40)
    val prileRaExitResultViewModelFactory = factory(41)
    val prileToFragmentVMFactory = factory(42)
    val prileRaIntroVMFactory = factory(43)
    val melnoTixVMFactory = factory(44)
    val prileRaManagementViewModelFactory = factory(45)
    val prileRaRulesAndContractViewModelFactory = factory(46)
    val prileRaTransactionListViewModelFactory = factory(47)
    val commentFragmentViewModelFactory = factory(48)
    val contractConfigurationViewModelFactory = factory(49)
    val contractDurationViewModelFactory = factory(50)
    /**
     * Id 51 is MivaBexViewModel from the credit activation package, placed between
     * ContractDurationViewModel (50) and CreditAuthorizationViewModel (52).
     */
    val mivaBexViewModelFactory = factory(51)
    val creditAuthorizationViewModelFactory = factory(52)
    val creditBillDetailsViewModelFactory = factory(53)
    val creditBillStatusViewModelFactory = factory(54)
    val creditCardReissueFragmentVMFactory = factory(55)
    val creditDetailFragmentViewModelFactory = factory(56)
    val creditFaqVMFactory = factory(57)
    val creditInstallmentViewModelFactory = factory(58)
    val creditIntroViewModelFactory = factory(59)
    val creditManagementViewModelFactory = factory(60)
    val lorbeRelAndContractViewModelFactory = factory(61)
    val creditTransactionsViewModelFactory = factory(62)
    val creditTransferInfoBottomSheetVmFactory = factory(63)
    val creditTransferVMFactory = factory(64)
    val creditWebViewVMFactory = factory(65)
    /**
     * Ids 66 and 67 are DebtsStatusVM and DebtsVM. DebtsVM is the view model DebtsCollector emits
     * its debts and payment states into.
     */
    val debtsStatusVMFactory = factory(66)
    val debtsVMFactory = factory(67)
    val drivingLicenseFragmentVMFactory = factory(68)
    val drivingLicenseReportFragmentVMFactory = factory(69)
    val drivingNegativeScoreFragmentVMFactory = factory(70)
    val drivingNegativeScoreReportFragmentVMFactory = factory(71)
    val editInformationViewModelFactory = factory(72)
    val enterVoucherSerialViewModelFactory = factory(73)
    val ewanoCardManagementVMFactory = factory(74)
    val faqFragmentVMFactory = factory(75)
    val filterResultViewModelFactory = factory(76)
    val filterTransactionViewModelFactory = factory(77)
    val generalBillEditBSHVMFactory = factory(78)
    val generalCardSelectionBSHVMFactory = factory(79)
    val generalRequestOtpBSHVMFactory = factory(80)
    val getNationalCodeBottomSheetVMFactory = factory(81)
    val homeHostFragmentVMFactory = factory(82)
    val ibanReceiptViewModelFactory = factory(83)
    val installmentDetailViewModelFactory = factory(84)
    val installmentSummaryVMFactory = factory(85)
    val introServicesVMFactory = factory(86)
    val introViewModelFactory = factory(87)
    val invoiceViewModelFactory = factory(88)
    val loginEnterMobileNumberFragmentViewModelFactory = factory(89)
    val loginOtpBottomSheetViewModelFactory = factory(90)
    val loginOtpFragmentViewModelFactory = factory(91)
    /**
     * Id 92 is MainActivityViewModel, the 93rd key. Counting from the top of KEYS, with no gaps,
     * gives the id of any entry.
     */
    val mainActivityViewModelFactory = factory(92)
    val manageVellaRelViewModelFactory = factory(93)
    val mapFragmentViewModelFactory = factory(94)
    val mpgViewModelFactory = factory(95)
    val noInternetBottomSheetViewModelFactory = factory(96)
    val onlineShopPLPFragmentVMFactory = factory(97)
    val operatorBillFragmentVMFactory = factory(98)
    val operatorBillPDPFragmentVMFactory = factory(99)
    /**
     * Id 100 is the 101st key, OtpCreditTransferVM in the creditTransfer package.
     */
    val otpCreditTransferVMFactory = factory(100)
    val packagesFragmentVMFactory = factory(101)
    val packagesPLPFragmentVMFactory = factory(102)
    val passportFragmentVMFactory = factory(103)
    val passportReportFragmentVMFactory = factory(104)
    val passwordSettingFragmentVMFactory = factory(105)
    val passwordSettingRenewBSHVMFactory = factory(106)
    val belviNiaBillVMFactory = factory(107)
    val paymentConfigurationVMFactory = factory(108)
    val paymentConfirmBottomSheetVMFactory = factory(109)
    val paymentFragmentViewModelFactory = factory(110)
    val plateSignBottomSheetVMFactory = factory(111)
    /**
     * Id 112 is PosQrBSHVm from the bottom_sheet package, next to PlateSignBottomSheetVM (111) and
     * ProfileFragmentVM (113).
     */
    val posQrBSHVmFactory = factory(112)
    val profileFragmentVMFactory = factory(113)
    val qrScannerBSHVmFactory = factory(114)
    val qrScannerFragmentVMFactory = factory(115)
    val soldaRoListViewModelFactory = factory(116)
    val soldaRoPDPViewModelFactory = factory(117)
    val privoToFragmentVMFactory = factory(118)
    val privoToPDPFragmentVMFactory = factory(119)
    val privoToPDPPrePaymentFragmentVMFactory = factory(120)
    val privoToPLPFragmentVMFactory = factory(121)
    val referralNumberViewModelFactory = factory(122)
    val galnoTiaFragmentVMFactory = factory(123)
    val resultViewModelFactory = factory(124)
    /**
     * Id 125 is SampleVM under bottom_navigation. It has a provider and a map entry like every
     * other key.
     */
    val sampleVMFactory = factory(125)
    val serviceBillFragmentVMFactory = factory(126)
    val serviceBillPDPFragmentVMFactory = factory(127)
    val serviceHostViewModelFactory = factory(128)
    val sessionFragmentVMFactory = factory(129)
    val shopCategoryVMFactory = factory(130)
    val shopDetailsFragmentViewModelFactory = factory(131)
    val shopFaqVMFactory = factory(132)
    val shopHostViewModelFactory = factory(133)
    val shopListViewModelFactory = factory(134)
    val shopSearchViewModelFactory = factory(135)
    /**
     * Id 136 is SplashFragmentViewModel, after the six shop ids 130 to 135 and before the store
     * order ids 137 and 138.
     */
    val splashFragmentViewModelFactory = factory(136)
    val storeOrderDetailsVMFactory = factory(137)
    val storeOrderViewModelFactory = factory(138)
    val successOfGalnoTiaFragmentVMFactory = factory(139)
    val supportBSHVMFactory = factory(140)
    val topUpCustomPDPAmountFragmentVMFactory = factory(141)
    val topUpFragmentVMFactory = factory(142)
    val transferConfirmationBottomSheetVMFactory = factory(143)
    val vehicleInfoViewModelFactory = factory(144)
    val vehicleInquiryContainerViewModelFactory = factory(145)
    val vehiclePartsStatusViewModelFactory = factory(146)
    val vehiclePriceInvoiceViewModelFactory = factory(147)
    val vehiclePriceViewModelFactory = factory(148)
    /**
     * Id 149 is ViolationPhotoVM. The three wallet ids follow at 150 to 152, then the web view id
     * at 153.
     */
    val violationPhotoVMFactory = factory(149)
    val walletIncreaseFragmentVMFactory = factory(150)
    val walletToWalletVMFactory = factory(151)
    val walletTransactionsFragmentVMFactory = factory(152)
    val webViewFragmentViewModelFactory = factory(153)
    val addPlateOtpViewModelFactory = factory(154)
    /**
     * The last id, 155, is the final key, GetIbnViewModel, so there are 156 providers and 156
     * keys. A view model appended at the end takes id 156 in both places. One inserted earlier
     * shifts the id of every key after it, so every later property and the switching provider's
     * cases would have to move with it.
     */
    val getIbnViewModelFactory = factory(155)

    /**
     * Builds a new provider object on every call. Generics are erased, so the cast to
     * Provider<ViewModel> is checked only against the raw Provider type, and the class-level
     * UNCHECKED_CAST suppression covers it.
     */
    private fun factory(id: Int): Provider<ViewModel> = ViewModelSwitchingProvider(appComponent, this, id) as Provider<ViewModel>

    /**
     * Builds a fresh map on each call. withIndex pairs every key with its position, which becomes
     * the id, so the DebtsVM entry (index 67) gets factory(67). These providers are new objects,
     * separate from the ones the properties hold. If a class name appeared twice, associate would
     * keep the later entry's id.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = KEYS.withIndex().associate { (id, key) -> key to factory(id) }

    /**
     * Always empty: this component registers no view model for assisted creation, so view models
     * from this component come only from the map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

    /**
     * KEYS sits in the companion object, so every component instance shares one list. Its order is
     * the id scheme itself, so it cannot be sorted or reordered apart from the property ids.
     */
    companion object {
        /** The view-model class names, in the order of the factory ids. */
        val KEYS = listOf(
            "com.telnorio.ewano.ui.fragments.other.about.AboutViewModel",
            "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM",
            "com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM",
            "com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM",
            "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM",
            "com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.AuthorizationVerificationBottomSheetVM",
            "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel",
            "com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankVM",
            "com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel",
            "com.telnorio.ewano.ui.activity.BaseMainActivityViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.BuyChargeHelpBottomSheet\$BuyChargeHelpVm",
            "com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM",
            "com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM",
            "com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM",
            "com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryVM",
            "com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM",
            "com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM",
            "com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM",
            "com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel",
            "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM",
            "com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM",
            "com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM",
            "com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM",
            "com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM",
            "com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM",
            "com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm",
            "com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM",
            "com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM",
            "com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM",
            "com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsViewModel",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragmentVM",
            "com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroVM",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractViewModel",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel",
            "com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationViewModel",
            "com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel",
            "com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel",
            "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel",
            "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel",
            "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqVM",
            "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel",
            "com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroViewModel",
            "com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel",
            "com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel",
            "com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm",
            "com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM",
            "com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewVM",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusVM",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM",
            "com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM",
            "com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragmentVM",
            "com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM",
            "com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragmentVM",
            "com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialViewModel",
            "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM",
            "com.telnorio.ewano.ui.fragments.other.faq.FaqFragmentVM",
            "com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel",
            "com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM",
            "com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSHVM",
            "com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSHVM",
            "com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheetVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM",
            "com.telnorio.ewano.ui.fragments.ibn.IbanReceiptViewModel",
            "com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel",
            "com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM",
            "com.telnorio.ewano.ui.fragments.intro.IntroServicesVM",
            "com.telnorio.ewano.ui.fragments.direct_debit.intro.IntroViewModel",
            "com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel",
            "com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel",
            "com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel",
            "com.telnorio.ewano.ui.activity.MainActivityViewModel",
            "com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel",
            "com.telnorio.ewano.ui.fragments.map.MapFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.mpg.MpgViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.NoInternetBottomSheetViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragmentVM",
            "com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM",
            "com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM",
            "com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM",
            "com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM",
            "com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM",
            "com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM",
            "com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragmentVM",
            "com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSHVM",
            "com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM",
            "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM",
            "com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheetVM",
            "com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheetVM",
            "com.telnorio.ewano.ui.bottom_sheet.PosQrBSHVm",
            "com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm",
            "com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoListViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPViewModel",
            "com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM",
            "com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragmentVM",
            "com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM",
            "com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM",
            "com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel",
            "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM",
            "com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.SampleVM",
            "com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM",
            "com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.ServiceHostViewModel",
            "com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel",
            "com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM",
            "com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel",
            "com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.support.SupportBSHVM",
            "com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM",
            "com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM",
            "com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM",
            "com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel",
            "com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerViewModel",
            "com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusViewModel",
            "com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel",
            "com.telnorio.ewano.ui.fragments.car_price.VehiclePriceViewModel",
            "com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoVM",
            "com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM",
            "com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM",
            "com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM",
            "com.telnorio.ewano.ui.fragments.webview.WebViewFragmentViewModel",
            "com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpViewModel",
            "com.telnorio.ewano.ui.fragments.ibn.GetIbnViewModel",
        )
    }
}
