/*
 * Acts as the activity-level Hilt component in a chain: ActivityRetainedComponentImpl's builder
 * creates it with the app component and itself, and it in turn builds ActivityComponentImpl
 * instances for fragments. Its main work is getHiltInternalFactoryFactory, which puts view-model
 * class names into a LinkedHashMap, wraps the map read-only, and hands its key set plus a
 * ViewModelCBuilder made from the app and retained components to Hilt's InternalFactoryFactory
 * factory. Fragment components call back into that same method, so the activity and its fragments
 * share one list of names. The three fields are fixed at construction; the methods read them but
 * never change them.
 */
package app.di;


import androidx.fragment.app.Fragment;

import com.telnorio.ewano.ui.activity.MainActivity;
import com.telnorio.ewano.ui.activity.MainActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Covers the whole class: the raw Map and LinkedHashMap in getHiltInternalFactoryFactory make each
 * put an unchecked call, and this keeps the compiler from warning on every one of them.
 */
@SuppressWarnings("unchecked")
public final class ViewModelFactory implements DefaultViewModelFactories.ActivityEntryPoint,
        ActivityComponent,
        MainActivity_GeneratedInjector,
        FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    /**
     * Set to this in the constructor and final, so it always equals the instance that holds it.
     */
    public final ViewModelFactory self;

    /**
     * The app-wide component, given unchanged to every ActivityComponentImpl that
     * fragmentComponentBuilder builds and to the ViewModelCBuilder made in
     * getHiltInternalFactoryFactory.
     */
    public final AppComponent singletonComponent;
    /**
     * The retained component whose activityComponentBuilder built this instance. It reaches only
     * ViewModelCBuilder; fragment components get this factory instead and reach it through
     * getHiltInternalFactoryFactory.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Neither argument is checked for null here. A null argument only fails later, when
     * getHiltInternalFactoryFactory passes it on.
     */
    public ViewModelFactory(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        // No store reads another field, so their order can change freely; all three fields are
        // final, so this is the only place they are set.
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * MainActivity has no injected members.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Builds the component of one fragment (ActivityComponentImpl holds it) under this activity.
     */
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new anonymous builder that captures ViewModelFactory.this, so every
        // component it builds belongs to this activity component; the builder keeps no state of
        // its own.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is dropped and the builder itself is returned, which lets a caller
                // chain fragment(f).build(); because nothing is stored, two fragments of one
                // activity receive equivalent components.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // No caching: every build call makes a separate ActivityComponentImpl, so two
                // calls on one builder yield two distinct objects that still share
                // singletonComponent and this factory.
                return new ActivityComponentImpl(singletonComponent, ViewModelFactory.this);
            }
        };
    }

    /**
     * Does all its work anew on each call, building a new map, a new ViewModelCBuilder and a new
     * factory factory, with nothing cached between calls. ActivityComponentImpl forwards to this
     * method, so activity and fragment callers get results built from the same list of names.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // LinkedHashMap keeps put order, so the key set handed on iterates in the order the names
        // are put below; 5 is only the starting table size, and puts past it make the map grow
        // rather than fail.
        Map keys = new LinkedHashMap(5);
        // Every entry maps to this one Boolean.TRUE object; only the key set leaves the method, so
        // the values are not passed on.
        Boolean enabled = Boolean.TRUE;
        // Each key is a fully qualified class name held in a plain string, which the compiler
        // never checks. A renamed or mistyped view model leaves a key that names no class, and a
        // new view model is absent from the set until a matching put is added here.
        keys.put("com.telnorio.ewano.ui.fragments.other.about.AboutViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.AuthorizationVerificationBottomSheetVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel", enabled);
        // Activity view models such as this one and MainActivityViewModel sit in the same map as
        // fragment and bottom-sheet ones, because one list serves both the activity and, through
        // ActivityComponentImpl, its fragments.
        keys.put("com.telnorio.ewano.ui.activity.BaseMainActivityViewModel", enabled);
        // A nested class is written with $ between outer and inner name, the binary form that
        // Class.getName returns, here BuyChargeHelpBottomSheet$BuyChargeHelpVm; a dotted form
        // would be a different string.
        keys.put("com.telnorio.ewano.ui.bottom_sheet.BuyChargeHelpBottomSheet$BuyChargeHelpVm", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.other.faq.FaqFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSHVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSHVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheetVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.ibn.IbanReceiptViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.intro.IntroServicesVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.direct_debit.intro.IntroViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.activity.MainActivityViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.map.MapFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.mpg.MpgViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.NoInternetBottomSheetViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.packages.PackagesFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSHVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheetVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheetVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.PosQrBSHVm", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoListViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.SampleVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.ServiceHostViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel",
                enabled);
        keys.put("com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM",
                enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.support.SupportBSHVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car_price.VehicleInfoViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.car_price.VehiclePriceViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.webview.WebViewFragmentViewModel", enabled);
        // Put order affects only the iteration order of the key set. A string put twice would
        // overwrite its first entry and leave one key, so the set can hold fewer names than there
        // are puts but never more.
        keys.put("com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpViewModel", enabled);
        keys.put("com.telnorio.ewano.ui.fragments.ibn.GetIbnViewModel", enabled);
        // Since keys holds the entries put above, this takes the unmodifiableMap branch, a
        // read-only view over keys rather than a copy; its keySet is read-only too, so the factory
        // factory cannot add or remove names.
        Map viewModelKeys = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
        // Local copies of the two parent references, so the view-model components built later hang
        // off this activity's retained component and the shared app component rather than new
        // ones.
        ActivityRetainedComponentImpl retainedComponent = this.activityRetainedComponent;
        AppComponent appComponent = this.singletonComponent;
        // The view-model component builder takes the app component first, then the retained one.
        ViewModelCBuilder componentBuilder = new ViewModelCBuilder(appComponent, retainedComponent);
        // Hilt's factory factory gets the key set and the builder above.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys.keySet(), componentBuilder);
    }
}
