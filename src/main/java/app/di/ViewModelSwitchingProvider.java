/*
 * Builds one ViewModel chosen by an integer id that is fixed when the provider is constructed.
 * Each constructor argument is pulled at call time from a provider held by the AppComponent and
 * cast to the parameter's type. get() is the entry point. It divides the id by 100: ids 0 to 99
 * (and -99 to -1, because Java division truncates toward zero) go to create(), ids 100 to 155 go
 * to get()'s own switch, and everything else throws AssertionError. Most arguments come from the
 * component field, while the saved-state handle and the inputs of ProvideBannerFirstLoginUseCase
 * come from holder. No result is cached, so every call returns a new ViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase;
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase;
import com.telnorio.ewano.core.domain.appConfig.LocalConfigNewVersionUseCase;
import com.telnorio.ewano.core.domain.app_version.AppVersionCodeUseCase;
import com.telnorio.ewano.core.domain.auth.AuthUseCase;
import com.telnorio.ewano.core.domain.bankCard.BankCardBalanceUseCase;
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase;
import com.telnorio.ewano.core.domain.bankCard.BankCardOtpUseCase;
import com.telnorio.ewano.core.domain.bankCard.BankCardSecurityUseCase;
import com.telnorio.ewano.core.domain.bankCard.BankCardTransferUseCase;
import com.telnorio.ewano.core.domain.bankCard.IbnCardNumberUseCase;
import com.telnorio.ewano.core.domain.banner.BannerUseCase;
import com.telnorio.ewano.core.domain.banner.ShopBannerUseCase;
import com.telnorio.ewano.core.domain.bill.BillsUseCase;
import com.telnorio.ewano.core.domain.bill.PayUtilityBillUseCase;
import com.telnorio.ewano.core.domain.car.EvriNexUseCase;
import com.telnorio.ewano.core.domain.car.DraviRexUseCase;
import com.telnorio.ewano.core.domain.car.PlateUseCase;
import com.telnorio.ewano.core.domain.car.ShayradUseCase;
import com.telnorio.ewano.core.domain.car_price.CarPriceUseCase;
import com.telnorio.ewano.core.domain.car_price.PayCarPriceUseCase;
import com.telnorio.ewano.core.domain.card_info.CardInfoBankAvailabilityUseCase;
import com.telnorio.ewano.core.domain.card_info.CardInfoUseCase;
import com.telnorio.ewano.core.domain.cash_out.RefundAmountUseCase;
import com.telnorio.ewano.core.domain.charity.CharityUseCase;
import com.telnorio.ewano.core.domain.comment.CommentUseCase;
import com.telnorio.ewano.core.domain.credit.CancelCreditUseCase;
import com.telnorio.ewano.core.domain.credit.CreditSimStatusUseCase;
import com.telnorio.ewano.core.domain.credit.CreditTransactionsUseCase;
import com.telnorio.ewano.core.domain.credit.CreditUseCase;
import com.telnorio.ewano.core.domain.credit.close.PrileRaDeepLinkProcessorUseCase;
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase;
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase;
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase;
import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase;
import com.telnorio.ewano.core.domain.device.DeviceUseCase;
import com.telnorio.ewano.core.domain.direct_debit.ActivateContractUseCase;
import com.telnorio.ewano.core.domain.direct_debit.VellaRelManageUseCase;
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerificationErrorUseCase;
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerifyUseCase;
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase;
import com.telnorio.ewano.core.domain.direct_debit.GetBankDetailUseCase;
import com.telnorio.ewano.core.domain.direct_debit.GetBankListUseCase;
import com.telnorio.ewano.core.domain.direct_debit.GetContractInfoUseCase;
import com.telnorio.ewano.core.domain.direct_debit.PrepareItemEntityForMenuUseCase;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;
import com.telnorio.ewano.core.domain.geo.GeoUseCase;
import com.telnorio.ewano.core.domain.gift.BuyGiftUseCase;
import com.telnorio.ewano.core.domain.gift.ShowGiftUseCase;
import com.telnorio.ewano.core.domain.hub.HubUseCase;
import com.telnorio.ewano.core.domain.invoice.InvoiceUseCase;
import com.telnorio.ewano.core.domain.ipgCallback.IpgCallbackUseCase;
import com.telnorio.ewano.core.domain.negativeScore.NegativeScoreUseCase;
import com.telnorio.ewano.core.domain.new_shop.category.GetCategoriesWithShopsCountUseCase;
import com.telnorio.ewano.core.domain.new_shop.category.ShopCategoryUseCase;
import com.telnorio.ewano.core.domain.new_shop.home.ShopHomeUseCase;
import com.telnorio.ewano.core.domain.new_shop.label.ShopDetailsUseCase;
import com.telnorio.ewano.core.domain.new_shop.shop.FilterShopsUseCase;
import com.telnorio.ewano.core.domain.new_shop.shop.GetAllShopsWithTagsUseCase;
import com.telnorio.ewano.core.domain.new_shop.shop.GetShopTypeWithShopsCountUseCase;
import com.telnorio.ewano.core.domain.new_shop.shop.SearchShopsUseCase;
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase;
import com.telnorio.ewano.core.domain.new_shop.tag.ShopTagUseCase;
import com.telnorio.ewano.core.domain.organization_credit.BriviVelUseCase;
import com.telnorio.ewano.core.domain.other.about.AboutUseCase;
import com.telnorio.ewano.core.domain.other.faq.FaqUseCase;
import com.telnorio.ewano.core.domain.otp.OtpUseCase;
import com.telnorio.ewano.core.domain.otp_timer_handling.OtpTimerHandlingUseCase;
import com.telnorio.ewano.core.domain.packages.FilterPackageUseCase;
import com.telnorio.ewano.core.domain.packages.PackageHistoryUseCase;
import com.telnorio.ewano.core.domain.packages.PackagesCatUseCase;
import com.telnorio.ewano.core.domain.pagename.PageNameUseCase;
import com.telnorio.ewano.core.domain.payments.CashOutUseCase;
import com.telnorio.ewano.core.domain.payments.IpgTagsUseCase;
import com.telnorio.ewano.core.domain.payments.MpgUseCase;
import com.telnorio.ewano.core.domain.payments.PayByIpgUseCase;
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase;
import com.telnorio.ewano.core.domain.payments.QrcodeUseCase;
import com.telnorio.ewano.core.domain.payments.TransferByCardUseCase;
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileTopUpUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase;
import com.telnorio.ewano.core.domain.scanner.ScannerUseCase;
import com.telnorio.ewano.core.domain.session.SessionUseCase;
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase;
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase;
import com.telnorio.ewano.core.domain.shared.ShowAppIntroUseCase;
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase;
import com.telnorio.ewano.core.domain.shop.GetShopCategoryUseCase;
import com.telnorio.ewano.core.domain.support.SupportUseCase;
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase;
import com.telnorio.ewano.core.domain.galnoDex.GalnoDexUseCase;
import com.telnorio.ewano.core.domain.time.TimeUseCase;
import com.telnorio.ewano.core.domain.topUp.ChargeTypeUseCase;
import com.telnorio.ewano.core.domain.topUp.ChargeUseCase;
import com.telnorio.ewano.core.domain.topUp.PackagePrefixUseCase;
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase;
import com.telnorio.ewano.core.domain.topUp.PackagesUseCase;
import com.telnorio.ewano.core.domain.topUp.PrefixUseCase;
import com.telnorio.ewano.core.domain.voucher.VoucherUseCase;
import com.telnorio.ewano.core.domain.wallet.CalculateWithDireDebitUseCase;
import com.telnorio.ewano.core.domain.wallet.DirectDebitBadgeDataUseCase;
import com.telnorio.ewano.core.domain.wallet.DirectDebitPaymentUseCase;
import com.telnorio.ewano.core.domain.wallet.HomeHostWalletBalanceAggregatorUseCase;
import com.telnorio.ewano.core.domain.wallet.NormalCalculateUseCase;
import com.telnorio.ewano.core.domain.wallet.PaymentModelUseCase;
import com.telnorio.ewano.core.domain.wallet.TransactionUseCase;
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase;
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase;
import com.telnorio.ewano.data.usecase.new_shop.main.ProvideBannerFirstLoginUseCase;
import com.telnorio.ewano.ui.activity.BaseMainActivityViewModel;
import com.telnorio.ewano.ui.activity.MainActivityViewModel;
import com.telnorio.ewano.ui.bottom_sheet.AuthorizationVerificationBottomSheetVM;
import com.telnorio.ewano.ui.bottom_sheet.BuyChargeHelpBottomSheet;
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM;
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm;
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm;
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialViewModel;
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM;
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSHVM;
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSHVM;
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheetVM;
import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel;
import com.telnorio.ewano.ui.bottom_sheet.NoInternetBottomSheetViewModel;
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheetVM;
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheetVM;
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSHVm;
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm;
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM;
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoVM;
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankVM;
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationViewModel;
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSHVM;
import com.telnorio.ewano.ui.bottom_sheet.support.SupportBSHVM;
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM;
import com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel;
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM;
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM;
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM;
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.SampleVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServiceHostViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragmentVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoListViewModel;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPViewModel;
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM;
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM;
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragmentViewModel;
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryVM;
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM;
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM;
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragmentVM;
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM;
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragmentVM;
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM;
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM;
import com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragmentVM;
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM;
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM;
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM;
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM;
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpViewModel;
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel;
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerViewModel;
import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusViewModel;
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel;
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceViewModel;
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM;
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM;
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM;
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM;
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel;
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM;
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM;
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM;
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM;
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM;
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel;
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM;
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel;
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroVM;
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel;
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM;
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusVM;
import com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsViewModel;
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragmentVM;
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM;
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM;
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel;
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractViewModel;
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel;
import com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel;
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel;
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM;
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM;
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM;
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM;
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM;
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM;
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel;
import com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqVM;
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM;
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM;
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM;
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM;
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM;
import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroViewModel;
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel;
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel;
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel;
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewVM;
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel;
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM;
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM;
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel;
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel;
import com.telnorio.ewano.ui.fragments.direct_debit.intro.IntroViewModel;
import com.telnorio.ewano.ui.fragments.ibn.GetIbnViewModel;
import com.telnorio.ewano.ui.fragments.ibn.IbanReceiptViewModel;
import com.telnorio.ewano.ui.fragments.intro.IntroServicesVM;
import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel;
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel;
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel;
import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel;
import com.telnorio.ewano.ui.fragments.map.MapFragmentViewModel;
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel;
import com.telnorio.ewano.ui.fragments.other.about.AboutViewModel;
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragmentVM;
import com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM;
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM;
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel;
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM;
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM;
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM;
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM;
import com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragmentVM;
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM;
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM;
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragmentVM;
import com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM;
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel;
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM;
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM;
import com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel;
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionViewModel;
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM;
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM;
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM;
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM;
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM;
import com.telnorio.ewano.ui.fragments.webview.WebViewFragmentViewModel;
import javax.inject.Provider;

/**
 * Builds one ViewModel chosen by the integer id given at construction. Ids run 0 to 155 (154 and
 * 155, added later, at the end); 0 to 153 follow
 * the alphabetical order of the ViewModel class names, so inserting a class in the middle shifts
 * every id after it and changes what an existing id builds.
 */
public final class ViewModelSwitchingProvider implements Provider {
    /**
     * Source of nearly every constructor argument. It is read in two ways: through its own
     * provider fields, and through static AppComponent accessors that take it as a parameter.
     * Nothing checks it for null, so a null here makes every case that reads it throw
     * NullPointerException. Only the no-argument cases 12, 50, 83 and 106 would still build.
     */
    public final AppComponent component;
    /**
     * Read by only three cases. Case 17 takes its savedStateHandle, and cases 91 and 133 read
     * providers from its appComponent field to assemble a ProvideBannerFirstLoginUseCase. Every
     * other id ignores it.
     */
    public final HiltViewModelComponent holder;
    /**
     * Fixed for the life of the factory. Only 0 to 155 build anything; every other value ends in
     * an AssertionError whose message is the id.
     */
    public final int id;

    /**
     * Stores the three arguments without validating any of them. An id outside 0 to 155 is
     * accepted here and fails only when get() runs, so a wrong id surfaces when the ViewModel is
     * requested, not when this provider is wired.
     */
    public ViewModelSwitchingProvider(AppComponent appComponent, HiltViewModelComponent hiltViewModelComponent, int id) {
        this.component = appComponent;
        this.holder = hiltViewModelComponent;
        this.id = id;
    }

    /**
     * Covers ids 0 to 99 only. get() sends ids 100 to 155 to their own switch and never reaches
     * this method with them. Each call returns a new instance; nothing is cached here.
     */
    public final ViewModel create() {
        // From get(), this switch sees ids 0 to 99 and also -99 to -1, since -5 / 100 is 0 in
        // Java. The negative ids have no case and fall to default.
        switch (this.id) {
            // One argument, read from the aboutUseCaseProvider field. No CoroutineDispatchers is
            // passed, so this ViewModel's constructor takes a single parameter.
            case 0:
                return new AboutViewModel((AboutUseCase) this.component.aboutUseCaseProvider.get());
            // Four arguments: three through static AppComponent accessors and SupportUseCase
            // through a field. The casts fix only each value's static type, so this order
            // (PrileRa, dispatchers, support, wallet balance) must stay aligned with the
            // constructor's parameter list.
            case 1:
                return new ActivationResultVM((PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (SupportUseCase) this.component.supportUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) AppComponent.getWalletBalanceInMemoryOrLocalOrRemoteUseCaseProvider(this.component).get());
            // ShayradUseCase comes from a component field, while the shared config and content use
            // cases come through static accessors. All three are fetched fresh from their
            // providers on each call.
            case 2:
                return new CylaVanFragmentVM((ShayradUseCase) this.component.shayradUseCaseProvider.get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get());
            // Single ConfigSharedUseCase through the static accessor. Cases 69, 71, 104, 112, 117,
            // 128 and 145 also take only this type, but they read it from the field.
            case 3:
                return new CylaVanReportFragmentViewModel((ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get());
            // Five arguments, mixing four static accessors with the draviRexUseCaseProvider field.
            // CoroutineDispatchers is last here, matching the constructor order rather than any
            // shared convention.
            case 4:
                return new AddPlateVM((PlateUseCase) AppComponent.getPlateUseCaseProvider(this.component).get(), (OtpUseCase) AppComponent.getOtpUseCaseProvider(this.component).get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (DraviRexUseCase) this.component.draviRexUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Takes the same six types in the same order as case 72: Credit, ConfigShared,
            // ProfileUpdate, GetProfileFromRemote, ProfileAttr, dispatchers. Case 72 reads them
            // from fields, this case through static accessors.
            case 5:
                return new AddressRecordVM((CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (GetProfileFromRemoteUseCase) AppComponent.getGetProfileFromRemoteUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // PassAuth, Otp, CreditTransfer and dispatchers, in the same order as case 100. Case
            // 154 drops CreditTransfer and keeps the other three in the same sequence.
            case 6:
                return new AuthenticationOtpFragmentVM((PassAuthUseCase) this.component.passAuthUseCaseProvider.get(), (OtpUseCase) AppComponent.getOtpUseCaseProvider(this.component).get(), (CreditTransferUseCase) this.component.creditTransferUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Only OtpUseCase, with no dispatchers argument.
            case 7:
                return new AuthorizationVerificationBottomSheetVM((OtpUseCase) AppComponent.getOtpUseCaseProvider(this.component).get());
            // PrileRaUseCase then dispatchers, the same pair and order as cases 42, 46, 66, 85 and
            // 108. Case 67 passes the same two types in reverse order.
            case 8:
                return new AuthorizeViewModel((PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Seven arguments, the most of the first dozen cases. It receives both CreditUseCase
            // and PrileRaUseCase, plus BriviVelUseCase and ThirdPartyUseCase from fields, with
            // dispatchers in fourth position rather than last.
            case 9:
                return new BalanceBannerViewModel((SupportUseCase) this.component.supportUseCaseProvider.get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (BriviVelUseCase) this.component.briviVelUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (ThirdPartyUseCase) this.component.thirdPartyUseCaseProvider.get(), (CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get());
            // Single GetBankListUseCase from its field. No dispatchers are passed.
            case 10:
                return new BankVM((GetBankListUseCase) this.component.getBankListUseCaseProvider.get());
            // IpgCallbackUseCase is read from a field. The same type is also handed to cases 82,
            // 92 and 110.
            case 11:
                return new BaseFragmentViewModel((ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (IpgCallbackUseCase) this.component.ipgCallbackUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // No-argument constructor. It touches neither component nor holder, so it builds even
            // if both are null.
            case 12:
                return new BaseMainActivityViewModel();
            // The ViewModel is a class nested inside BuyChargeHelpBottomSheet and is named through
            // its outer class. Renaming or moving either class breaks this line at compile time.
            case 13:
                return new BuyChargeHelpBottomSheet.BuyChargeHelpVm((ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get());
            // Receives both WalletBalanceUseCase and WalletBalanceInMemoryOrLocalOrRemoteUseCase,
            // two separate types, in first and third position with dispatchers between them.
            case 14:
                return new CampaignBalanceBannerVM((WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) AppComponent.getWalletBalanceInMemoryOrLocalOrRemoteUseCaseProvider(this.component).get());
            // Six arguments. It takes both DraviRexUseCase and EvriNexUseCase, each from its own
            // component field, after the shared config, plate and dispatchers values.
            case 15:
                return new CarServiceVM((ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (PlateUseCase) AppComponent.getPlateUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (DraviRexUseCase) this.component.draviRexUseCaseProvider.get(), (EvriNexUseCase) this.component.evriNexUseCaseProvider.get());
            // EvriNexUseCase from its field, then dispatchers through the static accessor.
            case 16:
                return new EvriNexPLPVM((EvriNexUseCase) this.component.evriNexUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // The only id whose ViewModel gets a SavedStateHandle. It is read from holder when
            // get() runs and passed first, so the ViewModel sees the saved state of the holder
            // this provider was built with.
            case 17:
                return new DraviRexAllInquiryVM(this.holder.savedStateHandle, (BillsUseCase) this.component.billsUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (PlateUseCase) AppComponent.getPlateUseCaseProvider(this.component).get(), (DraviRexUseCase) this.component.draviRexUseCaseProvider.get());
            // DraviRex, Plate, dispatchers. Case 19 takes the same three types in the opposite
            // order, so copying an argument list between these two cases would not match its
            // constructor.
            case 18:
                return new DraviRexLastInquiryVM((DraviRexUseCase) this.component.draviRexUseCaseProvider.get(), (PlateUseCase) AppComponent.getPlateUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Dispatchers first, then Plate, then DraviRex, which reverses case 18's order for the
            // same three types.
            case 19:
                return new DraviRexPLPVM((CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (PlateUseCase) AppComponent.getPlateUseCaseProvider(this.component).get(), (DraviRexUseCase) this.component.draviRexUseCaseProvider.get());
            // ProfileUpdate, ProfileAttr, Credit, ProfileShared, dispatchers: the same five types
            // in the same order as case 26. Case 33 inserts WalletBalanceUseCase before
            // dispatchers.
            case 20:
                return new CardAddressVM((ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Thirteen arguments. BankCardOtpUseCase is requested twice, in first and twelfth
            // position, each with its own get() call; whether both positions hold one object
            // depends on that provider's binding.
            case 21:
                return new CardBalanceFragmentVM((BankCardOtpUseCase) this.component.bankCardOtpUseCaseProvider.get(), (BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (BankCardSecurityUseCase) this.component.bankCardSecurityUseCaseProvider.get(), (BankCardBalanceUseCase) this.component.bankCardBalanceUseCaseProvider.get(), (GeneralUseCase) AppComponent.getGeneralUseCaseProvider(this.component).get(), (ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (DeviceUseCase) this.component.deviceUseCaseProvider.get(), (AllConfigsFromRemoteUseCase) AppComponent.getAllConfigsFromRemoteUseCaseProvider(this.component).get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (ConfigBanksUseCase) this.component.configBanksUseCaseProvider.get(), (OtpTimerHandlingUseCase) this.component.otpTimerHandlingUseCaseProvider.get(), (BankCardOtpUseCase) this.component.bankCardOtpUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Same five types as case 20 but reordered: ProfileShared first, then ProfileUpdate,
            // ProfileAttr, Credit and dispatchers.
            case 22:
                return new CardInfoVM((ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Seven arguments. IbnCardNumberUseCase, read from its field, is also passed to case
            // 155.
            case 23:
                return new CardInfoViewModel((CardInfoBankAvailabilityUseCase) this.component.cardInfoBankAvailabilityUseCaseProvider.get(), (CardInfoUseCase) this.component.cardInfoUseCaseProvider.get(), (BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (IbnCardNumberUseCase) this.component.ibnCardNumberUseCaseProvider.get(), (AllConfigsFromRemoteUseCase) AppComponent.getAllConfigsFromRemoteUseCaseProvider(this.component).get(), (ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // WalletBalance, ProfileAttr and dispatchers, all through static accessors.
            case 24:
                return new CardIssuanceDoneVM((WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // CreditUseCase then dispatchers. Cases 123 and 139 use the same pair in the same
            // order, read from fields.
            case 25:
                return new CardIssuanceExpensesVM((CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Identical argument list to case 20, so the two ViewModels receive the same provider
            // outputs in the same positions.
            case 26:
                return new CardIssuanceStyleVM((ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Seven arguments. The card-management ViewModels in cases 27 to 30 all start with
            // BankCardCrudUseCase.
            case 27:
                return new CardManagementAddUpdateFragmentVM((BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (ProfileDestinationBankCardUseCase) this.component.profileDestinationBankCardUseCaseProvider.get(), (ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (DeviceUseCase) this.component.deviceUseCaseProvider.get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Four arguments, all of which are also among case 27's types, with dispatchers last.
            case 28:
                return new CardManagementDestinationsFragmentVM((BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (ProfileDestinationBankCardUseCase) this.component.profileDestinationBankCardUseCaseProvider.get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // BankCardCrud plus HubUseCase, with no dispatchers argument.
            case 29:
                return new CardManagementHubsFragmentVM((BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (HubUseCase) this.component.hubUseCaseProvider.get());
            // BankCardCrudUseCase and dispatchers, both through static accessors.
            case 30:
                return new CardManagementOriginsFragmentVM((BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Four arguments with no dispatchers. CashOutUseCase and ConfigBanksUseCase are read
            // from fields, the other two through accessors.
            case 31:
                return new CardRefundConfirmationBSHVM((CashOutUseCase) this.component.cashOutUseCaseProvider.get(), (ConfigBanksUseCase) this.component.configBanksUseCaseProvider.get(), (BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (AllConfigsFromRemoteUseCase) AppComponent.getAllConfigsFromRemoteUseCaseProvider(this.component).get());
            // Nine arguments. BankCardCrudUseCase is requested twice, in fifth and sixth position,
            // each with a separate get() call on the same accessor.
            case 32:
                return new CardRefundFragmentVM((ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) AppComponent.getWalletBalanceInMemoryOrLocalOrRemoteUseCaseProvider(this.component).get(), (ConfigBanksUseCase) this.component.configBanksUseCaseProvider.get(), (BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (AllConfigsFromRemoteUseCase) AppComponent.getAllConfigsFromRemoteUseCaseProvider(this.component).get(), (RefundAmountUseCase) this.component.refundAmountUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // The five types of case 20 plus WalletBalanceUseCase, which is placed just before
            // dispatchers.
            case 33:
                return new CardRegistrationContainerVM((ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Eight arguments. Dispatchers sits seventh and ContentSharedUseCase last, so the
            // constructor's last parameter is not the dispatchers here.
            case 34:
                return new CardTransferFragmentVM((HubUseCase) this.component.hubUseCaseProvider.get(), (GeneralUseCase) AppComponent.getGeneralUseCaseProvider(this.component).get(), (BankCardTransferUseCase) this.component.bankCardTransferUseCaseProvider.get(), (ConfigBanksUseCase) this.component.configBanksUseCaseProvider.get(), (AllConfigsFromRemoteUseCase) AppComponent.getAllConfigsFromRemoteUseCaseProvider(this.component).get(), (BankCardOtpUseCase) this.component.bankCardOtpUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get());
            // HubUseCase and GeneralUseCase, the same first two arguments as case 34, without the
            // rest.
            case 35:
                return new CardTransferHubBSHVm((HubUseCase) this.component.hubUseCaseProvider.get(), (GeneralUseCase) AppComponent.getGeneralUseCaseProvider(this.component).get());
            // Fifteen arguments, more than any other case in create(). OtpTimerHandlingUseCase
            // comes after dispatchers, so reordering must follow the constructor exactly.
            case 36:
                return new CardTransferPDPFragmentVM((BankCardCrudUseCase) AppComponent.getBankCardCrudUseCaseProvider(this.component).get(), (BankCardSecurityUseCase) this.component.bankCardSecurityUseCaseProvider.get(), (BankCardOtpUseCase) this.component.bankCardOtpUseCaseProvider.get(), (TransferByCardUseCase) this.component.transferByCardUseCaseProvider.get(), (ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (GeneralUseCase) AppComponent.getGeneralUseCaseProvider(this.component).get(), (ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (DeviceUseCase) this.component.deviceUseCaseProvider.get(), (ProfileDestinationBankCardUseCase) this.component.profileDestinationBankCardUseCaseProvider.get(), (HubUseCase) this.component.hubUseCaseProvider.get(), (ConfigBanksUseCase) this.component.configBanksUseCaseProvider.get(), (AllConfigsFromRemoteUseCase) AppComponent.getAllConfigsFromRemoteUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (OtpTimerHandlingUseCase) this.component.otpTimerHandlingUseCaseProvider.get());
            // TransactionUseCase, which also feeds cases 76 and 152, plus dispatchers.
            case 37:
                return new CardTransferTransactionsFragmentVM((TransactionUseCase) this.component.transactionUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // TimeUseCase is reached through a static accessor here. Cases 60, 93 and 147 read the
            // same type from a field.
            case 38:
                return new CharityFragmentVM((ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (CharityUseCase) this.component.charityUseCaseProvider.get(), (TimeUseCase) AppComponent.getTimeUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Shares CharityUseCase with case 38, adding ConfigShared and dispatchers.
            case 39:
                return new CharityPDPFragmentVM((CharityUseCase) this.component.charityUseCaseProvider.get(), (ConfigSharedUseCase) AppComponent.getConfigSharedUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Single SupportUseCase from its field.
            case 40:
                return new PrileRaDetailItemsViewModel((SupportUseCase) this.component.supportUseCaseProvider.get());
            // Dispatchers first, then WalletBalanceInMemoryOrLocalOrRemoteUseCase.
            case 41:
                return new PrileRaExitResultViewModel((CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) AppComponent.getWalletBalanceInMemoryOrLocalOrRemoteUseCaseProvider(this.component).get());
            // PrileRaUseCase then dispatchers, the pair shared with cases 8, 46 and others.
            case 42:
                return new PrileToFragmentVM((PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Only PrileRaUseCase, with no dispatchers.
            case 43:
                return new PrileRaIntroVM((PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get());
            // InvoiceUseCase from its field plus dispatchers. Case 88 also receives
            // InvoiceUseCase.
            case 44:
                return new MelnoTixVM((InvoiceUseCase) this.component.invoiceUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // PrileRa, dispatchers, Support: the first three arguments of case 1, which adds a
            // wallet balance use case after them.
            case 45:
                return new PrileRaManagementViewModel((PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (SupportUseCase) this.component.supportUseCaseProvider.get());
            // Same two types in the same order as case 42.
            case 46:
                return new PrileRaRulesAndContractViewModel((PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Four arguments with dispatchers first. CreditTransactionsUseCase is also passed to
            // case 62.
            case 47:
                return new PrileRaTransactionListViewModel((CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (PrileRaUseCase) AppComponent.getPrileRaUseCaseProvider(this.component).get(), (CreditTransactionsUseCase) this.component.creditTransactionsUseCaseProvider.get());
            // CommentUseCase from its field plus dispatchers.
            case 48:
                return new CommentFragmentViewModel((CommentUseCase) this.component.commentUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Six arguments and no dispatchers. GetContractInfo, ActivateContract,
            // DirectDebitStatus and VellaRelVerificationError are read from fields, TimeUseCase
            // and ContentSharedUseCase through accessors.
            case 49:
                return new ContractConfigurationViewModel((GetContractInfoUseCase) this.component.getContractInfoUseCaseProvider.get(), (TimeUseCase) AppComponent.getTimeUseCaseProvider(this.component).get(), (ActivateContractUseCase) this.component.activateContractUseCaseProvider.get(), (ContentSharedUseCase) AppComponent.getContentSharedUseCaseProvider(this.component).get(), (DirectDebitStatusUseCase) this.component.directDebitStatusUseCaseProvider.get(), (VellaRelVerificationErrorUseCase) this.component.vellaRelVerificationErrorUseCaseProvider.get());
            // No-argument constructor; it reads nothing from component or holder.
            case 50:
                return new ContractDurationViewModel();
            // ProfileShared, WalletBalance and dispatchers through static accessors.
            case 51:
                return new MivaBexViewModel((ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // ProfileDataCheckUseCase from its field. Cases 81, 113 and 153 also receive this
            // type.
            case 52:
                return new CreditAuthorizationViewModel((WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (GetProfileFromRemoteUseCase) AppComponent.getGetProfileFromRemoteUseCaseProvider(this.component).get(), (ProfileDataCheckUseCase) this.component.profileDataCheckUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // CreditManagement, dispatchers, Time. Cases 58 and 60 take the same types with Time
            // before dispatchers, so their orders differ from this one.
            case 53:
                return new CreditBillDetailsViewModel((CreditManagementUseCase) this.component.creditManagementUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get(), (TimeUseCase) AppComponent.getTimeUseCaseProvider(this.component).get());
            // CreditManagementUseCase plus dispatchers, the same pair as case 84.
            case 54:
                return new CreditBillStatusViewModel((CreditManagementUseCase) this.component.creditManagementUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Six arguments: the profile trio plus WalletBalance, Credit and dispatchers.
            case 55:
                return new CreditCardReissueFragmentVM((ProfileSharedUseCase) AppComponent.getProfileSharedUseCaseProvider(this.component).get(), (ProfileAttrUseCase) AppComponent.getProfileAttrUseCaseProvider(this.component).get(), (WalletBalanceUseCase) AppComponent.getWalletBalanceUseCaseProvider(this.component).get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get(), (CreditUseCase) AppComponent.getCreditUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // CancelCredit and CreditSimStatus from fields, then dispatchers.
            case 56:
                return new CreditDetailFragmentViewModel((CancelCreditUseCase) this.component.cancelCreditUseCaseProvider.get(), (CreditSimStatusUseCase) this.component.creditSimStatusUseCaseProvider.get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // Only FaqUseCase, the same single argument as case 75.
            case 57:
                return new CreditFaqVM((FaqUseCase) this.component.faqUseCaseProvider.get());
            // CreditManagement, Time, dispatchers. This order differs from case 53 and matches
            // case 60.
            case 58:
                return new CreditInstallmentViewModel((CreditManagementUseCase) this.component.creditManagementUseCaseProvider.get(), (TimeUseCase) AppComponent.getTimeUseCaseProvider(this.component).get(), (CoroutineDispatchers) AppComponent.getCoroutineDispatchersProvider(this.component).get());
            // From this case to the end of create(), every argument is read from a component
            // field, except the last argument of case 94. Earlier cases reach the same types
            // through static AppComponent accessors.
            case 59:
                return new CreditIntroViewModel((ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get());
            // Same three types and order as case 58. Dispatchers come from the field named
            // coroutineDispatchers, as in every remaining case.
            case 60:
                return new CreditManagementViewModel((CreditManagementUseCase) this.component.creditManagementUseCaseProvider.get(), (TimeUseCase) this.component.timeUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // WalletBalanceUseCase then dispatchers.
            case 61:
                return new LorbeRelAndContractViewModel((WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // CreditTransactionsUseCase, also given to case 47, plus dispatchers.
            case 62:
                return new CreditTransactionsViewModel((CreditTransactionsUseCase) this.component.creditTransactionsUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // CreditTransfer, Otp and General with no dispatchers.
            case 63:
                return new CreditTransferInfoBottomSheetVm((CreditTransferUseCase) this.component.creditTransferUseCaseProvider.get(), (OtpUseCase) this.component.otpUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get());
            // Four arguments with dispatchers third and ContentSharedUseCase last.
            case 64:
                return new CreditTransferVM((CreditTransferUseCase) this.component.creditTransferUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get());
            // WalletBalanceInMemoryOrLocalOrRemoteUseCase plus dispatchers, the same pair as case
            // 41 but in the opposite order.
            case 65:
                return new CreditWebViewVM((WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // PrileRa then dispatchers. Case 67 uses the same two types the other way round.
            case 66:
                return new DebtsStatusVM((PrileRaUseCase) this.component.prileRaUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Dispatchers first, then PrileRaUseCase, the reverse of case 66.
            case 67:
                return new DebtsVM((CoroutineDispatchers) this.component.coroutineDispatchers.get(), (PrileRaUseCase) this.component.prileRaUseCaseProvider.get());
            // ConfigShared, ContentShared, Shayrad, dispatchers. Case 103 takes the first three
            // without dispatchers, and case 70 swaps Shayrad for NegativeScore.
            case 68:
                return new DrivingLicenseFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (ShayradUseCase) this.component.shayradUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Single ConfigSharedUseCase from its field.
            case 69:
                return new DrivingLicenseReportFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
            // Mirrors case 68's argument layout, with NegativeScoreUseCase in third position.
            case 70:
                return new DrivingNegativeScoreFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (NegativeScoreUseCase) this.component.negativeScoreUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Single ConfigSharedUseCase, like case 69.
            case 71:
                return new DrivingNegativeScoreReportFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
            // Same six types and order as case 5, here read from fields.
            case 72:
                return new EditInformationViewModel((CreditUseCase) this.component.creditUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (GetProfileFromRemoteUseCase) this.component.getProfileFromRemoteUseCaseProvider.get(), (ProfileAttrUseCase) this.component.profileAttrUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // VoucherUseCase, also used by case 82, plus a wallet balance use case. No dispatchers
            // are passed.
            case 73:
                return new EnterVoucherSerialViewModel((VoucherUseCase) this.component.voucherUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get());
            // Six arguments: WalletBalance, Credit, the profile trio and dispatchers.
            case 74:
                return new EwanoCardManagementVM((WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CreditUseCase) this.component.creditUseCaseProvider.get(), (ProfileAttrUseCase) this.component.profileAttrUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (ProfileSharedUseCase) this.component.profileSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Only FaqUseCase, the same as case 57.
            case 75:
                return new FaqFragmentVM((FaqUseCase) this.component.faqUseCaseProvider.get());
            // Transaction, WalletBalance, dispatchers, the same three types and order as case 152.
            case 76:
                return new FilterResultViewModel((TransactionUseCase) this.component.transactionUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // ConfigShared plus dispatchers.
            case 77:
                return new FilterTransactionViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // BillsUseCase plus dispatchers. BillsUseCase also feeds cases 17, 98, 99, 107, 126
            // and 127.
            case 78:
                return new GeneralBillEditBSHVM((BillsUseCase) this.component.billsUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Three arguments with no dispatchers, starting with BankCardCrudUseCase.
            case 79:
                return new GeneralCardSelectionBSHVM((BankCardCrudUseCase) this.component.bankCardCrudUseCaseProvider.get(), (ProfileDestinationBankCardUseCase) this.component.profileDestinationBankCardUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get());
            // Otp and Plate use cases only.
            case 80:
                return new GeneralRequestOtpBSHVM((OtpUseCase) this.component.otpUseCaseProvider.get(), (PlateUseCase) this.component.plateUseCaseProvider.get());
            // ProfileUpdate and ProfileDataCheck, with no dispatchers.
            case 81:
                return new GetNationalCodeBottomSheetVM((ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (ProfileDataCheckUseCase) this.component.profileDataCheckUseCaseProvider.get());
            // Thirteen arguments. Dispatchers sits tenth, with HomeHostWalletBalanceAggregator,
            // ThemeConfig and PrileRaDeepLinkProcessor after it.
            case 82:
                return new HomeHostFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (PaymentModelUseCase) this.component.paymentModelUseCaseProvider.get(), (GalnoDexUseCase) this.component.galnoDexUseCaseProvider.get(), (VoucherUseCase) this.component.voucherUseCaseProvider.get(), (IpgCallbackUseCase) this.component.ipgCallbackUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (BannerUseCase) this.component.bannerUseCaseProvider.get(), (PageNameUseCase) this.component.pageNameUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (HomeHostWalletBalanceAggregatorUseCase) this.component.homeHostWalletBalanceAggregatorUseCaseProvider.get(), (ThemeConfigUseCase) this.component.themeConfigUseCaseProvider.get(), (PrileRaDeepLinkProcessorUseCase) this.component.prileRaDeepLinkProcessorUseCaseProvider.get());
            // No-argument constructor.
            case 83:
                return new IbanReceiptViewModel();
            // CreditManagementUseCase and dispatchers, as in case 54.
            case 84:
                return new InstallmentDetailViewModel((CreditManagementUseCase) this.component.creditManagementUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // PrileRaUseCase and dispatchers, as in case 8.
            case 85:
                return new InstallmentSummaryVM((PrileRaUseCase) this.component.prileRaUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Only ContentSharedUseCase, the same single argument as cases 59 and 87.
            case 86:
                return new IntroServicesVM((ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get());
            // Same single ContentSharedUseCase argument as case 86.
            case 87:
                return new IntroViewModel((ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get());
            // Five arguments, with dispatchers fourth and GetProfileFromRemote last.
            case 88:
                return new InvoiceViewModel((InvoiceUseCase) this.component.invoiceUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (GetProfileFromRemoteUseCase) this.component.getProfileFromRemoteUseCaseProvider.get());
            // Five arguments ending with the wallet balance use case, after dispatchers.
            case 89:
                return new LoginEnterMobileNumberFragmentViewModel((OtpUseCase) this.component.otpUseCaseProvider.get(), (DeviceUseCase) this.component.deviceUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get());
            // Otp, Credit, PassAuth and Plate, with no dispatchers.
            case 90:
                return new LoginOtpBottomSheetViewModel((OtpUseCase) this.component.otpUseCaseProvider.get(), (CreditUseCase) this.component.creditUseCaseProvider.get(), (PassAuthUseCase) this.component.passAuthUseCaseProvider.get(), (PlateUseCase) this.component.plateUseCaseProvider.get());
            // The eighth argument is built here with new, so every call makes a fresh
            // ProvideBannerFirstLoginUseCase. Its two inputs come from holder.appComponent rather
            // than from this.component; case 133 builds it the same way.
            case 91:
                return new LoginOtpFragmentViewModel((AuthUseCase) this.component.authUseCaseProvider.get(), (SessionUseCase) this.component.sessionUseCaseProvider.get(), (GetProfileFromRemoteUseCase) this.component.getProfileFromRemoteUseCaseProvider.get(), (DeviceUseCase) this.component.deviceUseCaseProvider.get(), (OtpUseCase) this.component.otpUseCaseProvider.get(), (ShowAppIntroUseCase) this.component.showAppIntroUseCaseProvider.get(), (BannerUseCase) this.component.bannerUseCaseProvider.get(), new ProvideBannerFirstLoginUseCase((ShopBannerUseCase) this.holder.appComponent.shopBannerUseCaseProvider.get(), (DataStoreHelper) this.holder.appComponent.dataStoreHelperProvider.get()), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // IpgCallback, ThemeConfig and VellaRelVerify, with no dispatchers.
            case 92:
                return new MainActivityViewModel((IpgCallbackUseCase) this.component.ipgCallbackUseCaseProvider.get(), (ThemeConfigUseCase) this.component.themeConfigUseCaseProvider.get(), (VellaRelVerifyUseCase) this.component.vellaRelVerifyUseCaseProvider.get());
            // Six arguments with dispatchers third. VellaRelManageUseCase is also given to cases
            // 110 and 150.
            case 93:
                return new ManageVellaRelViewModel((TimeUseCase) this.component.timeUseCaseProvider.get(), (GetBankDetailUseCase) this.component.getBankDetailUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (VellaRelManageUseCase) this.component.vellaRelManageUseCaseProvider.get(), (GetProfileFromRemoteUseCase) this.component.getProfileFromRemoteUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get());
            // The first four arguments are read from fields, but ProfileUpdateUseCase, the last,
            // still goes through the static accessor. It is the only such call from case 59 on.
            case 94:
                return new MapFragmentViewModel((GeoUseCase) this.component.geoUseCaseProvider.get(), (CreditUseCase) this.component.creditUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ProfileUpdateUseCase) AppComponent.getProfileUpdateUseCaseProvider(this.component).get());
            // Six arguments. OtpTimerHandlingUseCase is also passed to cases 21 and 36.
            case 95:
                return new MpgViewModel((MpgUseCase) this.component.mpgUseCaseProvider.get(), (BankCardCrudUseCase) this.component.bankCardCrudUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get(), (AllConfigsFromRemoteUseCase) this.component.allConfigsFromRemoteUseCaseProvider.get(), (OtpTimerHandlingUseCase) this.component.otpTimerHandlingUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Single ConfigSharedUseCase.
            case 96:
                return new NoInternetBottomSheetViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
            // ConfigShared, WalletBalance, dispatchers, the same types and order as case 116.
            case 97:
                return new OnlineShopPLPFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // ChargeTypeUseCase is also passed to case 142. Dispatchers come last.
            case 98:
                return new OperatorBillFragmentVM((ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (BillsUseCase) this.component.billsUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ChargeTypeUseCase) this.component.chargeTypeUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Bills, PayUtilityBill, dispatchers, identical to case 127.
            case 99:
                return new OperatorBillPDPFragmentVM((BillsUseCase) this.component.billsUseCaseProvider.get(), (PayUtilityBillUseCase) this.component.payUtilityBillUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
            // Every id from 0 to 99 has a case above, so from get() only -99 to -1 reach this. A
            // direct call to create() with an id of 100 or more lands here too, because this
            // switch has no case for them.
            default:
                throw new AssertionError(this.id);
        }
    }

    /**
     * The only entry point the Provider interface exposes. The quotient id / 100 picks the path.
     * Worked: id 42 gives 0 and goes to create(); id 142 gives 1 and matches below; id 250 gives 2
     * and throws; id -150 gives -1 and throws. Id -5 gives 0, because division truncates toward
     * zero, so it reaches create() and throws in its default branch.
     */
    @Override
    public final Object get() {
        // Ids 0-99 are built by create(), ids 100-199 here.
        int i = this.id / 100;
        // i is 0 for ids -99 to 99; every other id enters this branch.
        if (i != 0) {
            // Only quotient 1, ids 100 to 199, gets past this. Any other quotient throws before a
            // single provider is touched, so no dependency is fetched for an out-of-range id.
            if (i != 1) {
                throw new AssertionError(this.id);
            }
            // Only 100 to 155 are used in this range. Ids 156 to 199 pass the range test and reach
            // the default branch.
            switch (this.id) {
                // PassAuth, Otp, CreditTransfer, dispatchers, the same list as case 6.
                case 100:
                    return new OtpCreditTransferVM((PassAuthUseCase) this.component.passAuthUseCaseProvider.get(), (OtpUseCase) this.component.otpUseCaseProvider.get(), (CreditTransferUseCase) this.component.creditTransferUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Five arguments. PackageTypesUseCase is shared with case 102, and PackagePrefix
                // and PackageHistory appear only here.
                case 101:
                    return new PackagesFragmentVM((ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (PackageTypesUseCase) this.component.packageTypesUseCaseProvider.get(), (PackagePrefixUseCase) this.component.packagePrefixUseCaseProvider.get(), (PackageHistoryUseCase) this.component.packageHistoryUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Seven arguments with dispatchers last. This is the only case receiving
                // PackagesUseCase, PackagesCatUseCase and FilterPackageUseCase.
                case 102:
                    return new PackagesPLPFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (PackagesUseCase) this.component.packagesUseCaseProvider.get(), (GetProfileFromRemoteUseCase) this.component.getProfileFromRemoteUseCaseProvider.get(), (PackageTypesUseCase) this.component.packageTypesUseCaseProvider.get(), (PackagesCatUseCase) this.component.packagesCatUseCaseProvider.get(), (FilterPackageUseCase) this.component.filterPackageUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // ConfigShared, ContentShared, Shayrad: case 68's arguments without dispatchers.
                case 103:
                    return new PassportFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (ShayradUseCase) this.component.shayradUseCaseProvider.get());
                // Single ConfigSharedUseCase.
                case 104:
                    return new PassportReportFragmentVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // Only SavePasswordUseCase. Cases 113 and 136 also receive this type.
                case 105:
                    return new PasswordSettingFragmentVM((SavePasswordUseCase) this.component.savePasswordUseCaseProvider.get());
                // No-argument constructor; it reads neither component nor holder.
                case 106:
                    return new PasswordSettingRenewBSHVM();
                // Four arguments, with DraviRexUseCase third and dispatchers last.
                case 107:
                    return new BelviNiaBillVM((BillsUseCase) this.component.billsUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (DraviRexUseCase) this.component.draviRexUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // PrileRaUseCase then dispatchers.
                case 108:
                    return new PaymentConfigurationVM((PrileRaUseCase) this.component.prileRaUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // ConfigShared plus DirectDebitBadgeDataUseCase, which case 150 also takes.
                case 109:
                    return new PaymentConfirmBottomSheetVM((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (DirectDebitBadgeDataUseCase) this.component.directDebitBadgeDataUseCaseProvider.get());
                // Twelve arguments. The last three (CalculateWithDireDebit, DirectDebitPayment,
                // VellaRelManage) appear in the same order at the end of case 150; this case also
                // takes NormalCalculateUseCase just before them.
                case 110:
                    return new PaymentFragmentViewModel((IpgCallbackUseCase) this.component.ipgCallbackUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (PaymentModelUseCase) this.component.paymentModelUseCaseProvider.get(), (PayByIpgUseCase) this.component.payByIpgUseCaseProvider.get(), (ThirdPartyUseCase) this.component.thirdPartyUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (IpgTagsUseCase) this.component.ipgTagsUseCaseProvider.get(), (NormalCalculateUseCase) this.component.normalCalculateUseCaseProvider.get(), (CalculateWithDireDebitUseCase) this.component.calculateWithDireDebitUseCaseProvider.get(), (DirectDebitPaymentUseCase) this.component.directDebitPaymentUseCaseProvider.get(), (VellaRelManageUseCase) this.component.vellaRelManageUseCaseProvider.get());
                // Only PlateUseCase.
                case 111:
                    return new PlateSignBottomSheetVM((PlateUseCase) this.component.plateUseCaseProvider.get());
                // Only ConfigSharedUseCase.
                case 112:
                    return new PosQrBSHVm((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // Sixteen arguments, the most of any case in this provider. Each is a separate
                // provider call, so building this ViewModel triggers sixteen get() calls.
                case 113:
                    return new ProfileFragmentVM((DeviceUseCase) this.component.deviceUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get(), (GetProfileFromRemoteUseCase) this.component.getProfileFromRemoteUseCaseProvider.get(), (ProfileDataCheckUseCase) this.component.profileDataCheckUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (SavePasswordUseCase) this.component.savePasswordUseCaseProvider.get(), (LocalConfigNewVersionUseCase) this.component.localConfigNewVersionUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ThirdPartyUseCase) this.component.thirdPartyUseCaseProvider.get(), (BannerUseCase) this.component.bannerUseCaseProvider.get(), (PrepareItemEntityForMenuUseCase) this.component.prepareItemEntityForMenuUseCaseProvider.get(), (DirectDebitStatusUseCase) this.component.directDebitStatusUseCaseProvider.get(), (SupportUseCase) this.component.supportUseCaseProvider.get());
                // QrcodeUseCase alone. Case 115 takes the same type as its fourth argument.
                case 114:
                    return new QrScannerBSHVm((QrcodeUseCase) this.component.qrcodeUseCaseProvider.get());
                // Five arguments, with dispatchers last after QrcodeUseCase.
                case 115:
                    return new QrScannerFragmentVM((ScannerUseCase) this.component.scannerUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (QrcodeUseCase) this.component.qrcodeUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Same three types and order as case 97.
                case 116:
                    return new SoldaRoListViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Single ConfigSharedUseCase.
                case 117:
                    return new SoldaRoPDPViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // ShowGiftUseCase, which case 121 also takes, followed by ContentShared and
                // dispatchers.
                case 118:
                    return new PrivoToFragmentVM((ShowGiftUseCase) this.component.showGiftUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Only BuyGiftUseCase, with no dispatchers.
                case 119:
                    return new PrivoToPDPFragmentVM((BuyGiftUseCase) this.component.buyGiftUseCaseProvider.get());
                // BuyGiftUseCase as in case 119, plus ProfileShared and dispatchers.
                case 120:
                    return new PrivoToPDPPrePaymentFragmentVM((BuyGiftUseCase) this.component.buyGiftUseCaseProvider.get(), (ProfileSharedUseCase) this.component.profileSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // ShowGiftUseCase plus dispatchers.
                case 121:
                    return new PrivoToPLPFragmentVM((ShowGiftUseCase) this.component.showGiftUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // ProfileShared, ProfileUpdate and dispatchers.
                case 122:
                    return new ReferralNumberViewModel((ProfileSharedUseCase) this.component.profileSharedUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // CreditUseCase then dispatchers, as in cases 25 and 139.
                case 123:
                    return new GalnoTiaFragmentVM((CreditUseCase) this.component.creditUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // PrileRa, dispatchers, then the wallet balance use case, which is case 1's list
                // without SupportUseCase.
                case 124:
                    return new ResultViewModel((PrileRaUseCase) this.component.prileRaUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get());
                // Only BankCardCrudUseCase.
                case 125:
                    return new SampleVM((BankCardCrudUseCase) this.component.bankCardCrudUseCaseProvider.get());
                // Four arguments: Bills, ContentShared, ConfigShared and dispatchers.
                case 126:
                    return new ServiceBillFragmentVM((BillsUseCase) this.component.billsUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Identical argument list to case 99.
                case 127:
                    return new ServiceBillPDPFragmentVM((BillsUseCase) this.component.billsUseCaseProvider.get(), (PayUtilityBillUseCase) this.component.payUtilityBillUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Single ConfigSharedUseCase.
                case 128:
                    return new ServiceHostViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // SessionUseCase, which case 91 also takes, plus dispatchers.
                case 129:
                    return new SessionFragmentVM((SessionUseCase) this.component.sessionUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Only GetShopCategoryUseCase, with no dispatchers.
                case 130:
                    return new ShopCategoryVM((GetShopCategoryUseCase) this.component.getShopCategoryUseCaseProvider.get());
                // Four arguments and no dispatchers. GetLocalShopConfigUseCase appears only here.
                case 131:
                    return new ShopDetailsFragmentViewModel((ShopDetailsUseCase) this.component.shopDetailsUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (GetLocalShopConfigUseCase) this.component.getLocalShopConfigUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // Only ShopUseCase, which is also passed to case 134.
                case 132:
                    return new ShopFaqVM((ShopUseCase) this.component.shopUseCaseProvider.get());
                // ConfigSharedUseCase is requested twice, in first and sixth position, each with
                // its own get() call. The fourth argument is a new ProvideBannerFirstLoginUseCase
                // built from holder.appComponent, as in case 91.
                case 133:
                    return new ShopHostViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (ThirdPartyUseCase) this.component.thirdPartyUseCaseProvider.get(), new ProvideBannerFirstLoginUseCase((ShopBannerUseCase) this.holder.appComponent.shopBannerUseCaseProvider.get(), (DataStoreHelper) this.holder.appComponent.dataStoreHelperProvider.get()), (ShopHomeUseCase) this.component.shopHomeUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Nine arguments with dispatchers first. It is the only ViewModel here given a
                // repository type, WalletBalanceAndTransactionRepository, alongside use cases.
                case 134:
                    return new ShopListViewModel((CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ShopUseCase) this.component.shopUseCaseProvider.get(), (GetAllShopsWithTagsUseCase) this.component.getAllShopsWithTagsUseCaseProvider.get(), (FilterShopsUseCase) this.component.filterShopsUseCaseProvider.get(), (GetCategoriesWithShopsCountUseCase) this.component.getCategoriesWithShopsCountUseCaseProvider.get(), (GetShopTypeWithShopsCountUseCase) this.component.getShopTypeWithShopsCountUseCaseProvider.get(), (WalletBalanceAndTransactionRepository) this.component.walletBalanceAndTransactionRepositoryProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (ShopCategoryUseCase) this.component.shopCategoryUseCaseProvider.get());
                // Five arguments with dispatchers second and ShopTagUseCase last.
                case 135:
                    return new ShopSearchViewModel((SearchShopsUseCase) this.component.searchShopsUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ProfileSharedUseCase) this.component.profileSharedUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (ShopTagUseCase) this.component.shopTagUseCaseProvider.get());
                // Five arguments. AppVersionCodeUseCase is passed only here.
                case 136:
                    return new SplashFragmentViewModel((ShowAppIntroUseCase) this.component.showAppIntroUseCaseProvider.get(), (SavePasswordUseCase) this.component.savePasswordUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (AppVersionCodeUseCase) this.component.appVersionCodeUseCaseProvider.get());
                // ProfileShared plus dispatchers.
                case 137:
                    return new StoreOrderDetailsVM((ProfileSharedUseCase) this.component.profileSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // ThirdPartyUseCase plus dispatchers.
                case 138:
                    return new StoreOrderViewModel((ThirdPartyUseCase) this.component.thirdPartyUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // CreditUseCase then dispatchers, the same as case 123.
                case 139:
                    return new SuccessOfGalnoTiaFragmentVM((CreditUseCase) this.component.creditUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Only SupportUseCase.
                case 140:
                    return new SupportBSHVM((SupportUseCase) this.component.supportUseCaseProvider.get());
                // Six arguments. ChargeUseCase and ProfileTopUpUseCase are also given to case 142.
                case 141:
                    return new TopUpCustomPDPAmountFragmentVM((ChargeUseCase) this.component.chargeUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get(), (ProfileTopUpUseCase) this.component.profileTopUpUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Eight arguments with dispatchers last. It shares ChargeTypeUseCase with case 98
                // and ChargeUseCase with case 141.
                case 142:
                    return new TopUpFragmentVM((ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (ChargeTypeUseCase) this.component.chargeTypeUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get(), (PrefixUseCase) this.component.prefixUseCaseProvider.get(), (ChargeUseCase) this.component.chargeUseCaseProvider.get(), (ProfileUpdateUseCase) this.component.profileUpdateUseCaseProvider.get(), (ProfileTopUpUseCase) this.component.profileTopUpUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Five arguments and no dispatchers. PaymentsFinalInquiryUseCase is passed only
                // here.
                case 143:
                    return new TransferConfirmationBottomSheetVM((TransferByCardUseCase) this.component.transferByCardUseCaseProvider.get(), (PaymentsFinalInquiryUseCase) this.component.paymentsFinalInquiryUseCaseProvider.get(), (ConfigBanksUseCase) this.component.configBanksUseCaseProvider.get(), (GeneralUseCase) this.component.generalUseCaseProvider.get(), (BankCardOtpUseCase) this.component.bankCardOtpUseCaseProvider.get());
                // Only CarPriceUseCase, the same as case 146.
                case 144:
                    return new VehicleInfoViewModel((CarPriceUseCase) this.component.carPriceUseCaseProvider.get());
                // Single ConfigSharedUseCase.
                case 145:
                    return new VehicleInquiryContainerViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // Only CarPriceUseCase.
                case 146:
                    return new VehiclePartsStatusViewModel((CarPriceUseCase) this.component.carPriceUseCaseProvider.get());
                // Four arguments with dispatchers third and ConfigSharedUseCase last.
                case 147:
                    return new VehiclePriceInvoiceViewModel((PayCarPriceUseCase) this.component.payCarPriceUseCaseProvider.get(), (TimeUseCase) this.component.timeUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get());
                // ConfigShared and ContentShared, with no dispatchers.
                case 148:
                    return new VehiclePriceViewModel((ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get());
                // Only DraviRexUseCase.
                case 149:
                    return new ViolationPhotoVM((DraviRexUseCase) this.component.draviRexUseCaseProvider.get());
                // Eleven arguments. The last three match the tail of case 110 in type and order,
                // and DirectDebitBadgeDataUseCase sits just before them.
                case 150:
                    return new WalletIncreaseFragmentVM((PayByIpgUseCase) this.component.payByIpgUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (IpgTagsUseCase) this.component.ipgTagsUseCaseProvider.get(), (DirectDebitBadgeDataUseCase) this.component.directDebitBadgeDataUseCaseProvider.get(), (CalculateWithDireDebitUseCase) this.component.calculateWithDireDebitUseCaseProvider.get(), (DirectDebitPaymentUseCase) this.component.directDebitPaymentUseCaseProvider.get(), (VellaRelManageUseCase) this.component.vellaRelManageUseCaseProvider.get());
                // Six arguments with dispatchers fourth and CreditTransferUseCase last.
                case 151:
                    return new WalletToWalletVM((WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (ConfigSharedUseCase) this.component.configSharedUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get(), (ProfileSharedUseCase) this.component.profileSharedUseCaseProvider.get(), (CreditTransferUseCase) this.component.creditTransferUseCaseProvider.get());
                // Same three types and order as case 76.
                case 152:
                    return new WalletTransactionsFragmentVM((TransactionUseCase) this.component.transactionUseCaseProvider.get(), (WalletBalanceUseCase) this.component.walletBalanceUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // ProfileDataCheck, the wallet balance use case and dispatchers.
                case 153:
                    return new WebViewFragmentViewModel((ProfileDataCheckUseCase) this.component.profileDataCheckUseCaseProvider.get(), (WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // PassAuth, Otp, dispatchers: case 100's list without CreditTransferUseCase.
                case 154:
                    return new AddPlateOtpViewModel((PassAuthUseCase) this.component.passAuthUseCaseProvider.get(), (OtpUseCase) this.component.otpUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // BankCardCrudUseCase is requested twice, in first and fourth position, each from
                // a separate get() call on the same field.
                case 155:
                    return new GetIbnViewModel((BankCardCrudUseCase) this.component.bankCardCrudUseCaseProvider.get(), (ContentSharedUseCase) this.component.contentSharedUseCaseProvider.get(), (IbnCardNumberUseCase) this.component.ibnCardNumberUseCaseProvider.get(), (BankCardCrudUseCase) this.component.bankCardCrudUseCaseProvider.get(), (CoroutineDispatchers) this.component.coroutineDispatchers.get());
                // Thrown for ids 156 to 199. The id is boxed into the error message.
                default:
                    throw new AssertionError(this.id);
            }
        }
        // Reached only when the quotient is 0, meaning ids -99 to 99. The ViewModel from create()
        // is returned as Object, the type the raw Provider's get() declares.
        return create();
    }
}
