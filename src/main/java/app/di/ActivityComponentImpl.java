/*
 * Serves as the fragment-level Hilt component: ViewModelFactory.fragmentComponentBuilder builds
 * one per build call from the app-wide component and the factory itself, and the fragment handed
 * to that builder is never stored. The class gives fragments one object that satisfies
 * FragmentComponent and a long list of entry point, injector and component interfaces. It supplies
 * a method body only for getHiltInternalFactoryFactory, which it hands straight to its parent
 * ViewModelFactory. The chain runs from ActivityRetainedComponentImpl, which builds
 * ViewModelFactory, down to this class. Each instance therefore reaches the same app component and
 * the same retained component as its activity, and both fields are fixed once the constructor
 * returns.
 */
package app.di;

import about.AboutUsEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import about.PackagesDetailEntryPoint;
import about.PackagesEntryPoint;
import activation.CloseCreditActivationInjector;
import activationresult.CloseCreditActivationResultInjector;
import activationresult.CloseCreditAuthorizeInjector;
import addressrecord.AddressRecordEntryPoint;
import authorization.AuthorizationEntryPoint;
import app.balance.CardBalanceFragmentEntryPoint;
import bill.BillEntryPoint;
import billdetail.CreditBillDetailEntryPoint;
import bills.Bill2EntryPoint;
import bills.Bill2Injector;
import bills.BillInjector;
import bottomsheet.BankBSHEntryPoint;
import bottomsheet.ContractDurationBSHEntryPoint;
import bottomsheet.EditOrDeleteBSHEntryPoint;
import campaign.CampaignEntryPoint;
import cardaddress.AddressEntryPoint;
import cardcontrol.AddressRecordFragmentInjector;
import card.management.EwanoCardManagementComponent;
import cardissuance.CardIssuanceEntryPoint;
import cardmanagement.CardManagementAddUpdateFragmentInjector;
import cardmanagement.fragment.CardManagementFragmentInjector;
import app.ui.lambda.DestinationCardsEntryPoint;
import app.landaro.lambdas.HubCardsEntryPoint;
import app.ui.cardorigins.OriginCardsEntryPoint;
import app.carprice.VehicleInfoConfirmFragmentInjector;
import cardselection.BalanceBshInjector;
import cardselection.CardSelectionDialogInjector;
import cardselection.CardSelectionEntryPoint;
import cardselection.CardSelectionInjector;
import cardselection.CardSelectionOtpInjector;
import cardselection.CardSelectionSheetInjector;
import cardselection.ChargeBshInjector;
import cardselection.ConfirmBshInjector;
import app.cardselection.GeneralVerifyOtpBshInjector;
import app.cardselection.GetNationalCodeBottomSheetInjector;
import app.cardselection.HomeBalanceCashTypeBottomSheetInjector;
import app.cardselection.HomeBalanceWelfareTypeBottomSheetInjector;
import app.cardselection.NoInternetBshInjector;
import cardselection.OtpBshInjector;
import app.cardselection.PaymentConfirmBottomSheetInjector;
import app.cardselection.PlateSignBottomSheetInjector;
import app.cardselection.PosQrBshInjector;
import app.cardselection.QrScannerBshInjector;
import cardselection.SelectCardBshInjector;
import app.cardselection.ViolationPhotoDialogInjector;
import carsheet.CarSheetDetailInjector;
import carsheet.CarSheetEntryPoint;
import carsheet.CarSheetFormInjector;
import carsheet.CarSheetInjector;
import carsheet.CarSheetReportInjector;
import evrinex.EvrinexDetailEntryPoint;
import app.garlenex.CardInfoEntryPoint;
import app.cardtransfer.CardTransferEntryPoint;
import app.cardtransfer.CardTransferPdpEntryPoint;
import dravirex.DraviRexLambda;
import charity.CharityFragmentInjector;
import charitypdp.CharityPdpInjector;
import prilera.PrileRaEntryPoint;
import prilera.DebtPaymentAsyncEntryPoint;
import prilera.DebtPaymentAsyncInjector;
import prilera.DebtsStatusEntryPoint;
import prileto.PrileToFragmentInjector;
import app.melnotix.MelnoTixFragmentInjector;
import closecreditmanage.PrileRaFragmentInjector;
import closecreditpayment.PrileRaIntroInjector;
import closecreditpayment.PrileRaPaymentInjector;
import closecreditrules.PrileRaRulesAndContractFragmentInjector;
import app.sydatec.PrileRaTransactionListFragmentInjector;
import collectors.PaymentCollectorEntryPoint;
import com.telnorio.ewano.ui.fragments.webview.WebViewFragmentComponent;
import comment.CommentEntryPoint;
import comment.CreditEntryPoint;
import contract.ContractDurationEntryPoint;
import contractconfig.ContractConfigurationEntryPoint;
import credit.CreditInjector;
import app.credit.ui.CreditBillFragmentEntryPoint;
import app.credit.detail.CreditDetailFragmentEntryPoint;
import creditedit.CreditEditEntryPoint;
import creditintro.CreditIntroBaseComponent;
import app.credit.detail.CreditManagementFragmentEntryPoint;
import lorberel.LorbeRelEntryPoint;
import credittransactions.CreditTransactionsEntryPoint;
import credittransfer.CreditTransferInjector;
import credittransfer.CreditTransferNavigation;
import debts.DebtsStatusInjector;
import app.navigation.DirectDebitParentFragmentEntryPoint;
import flows.FlowEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import home.HomeNavigationEntryPoint;
import home.NavigationActionsEntryPoint;
import app.iban.receipt.IbanReceiptFragmentEntryPoint;
import app.navigation.args.IntroServiceDetailsFragmentEntryPoint;
import app.wallet.WalletIncreaseMarker;
import app.prilera.result.PrileRaExitResultFragmentInjector;
import app.melnotix.InstallmentInvoiceFragmentInjector;
import app.navigation.args.IntroServicesFragmentEntryPoint;
import app.invoice.InvoiceFragmentEntryPoint;
import introdetail.CreditIntroDetailComponent;
import card.style.flow.CardIssuanceStyleFragmentEntryPoint;
import issuance.IssuanceExpensesEntryPoint;
import landing.LandingFragmentEntryPoint;
import app.login.otp.LoginEnterMobileNumberFragmentEntryPoint;
import galnotia.GalnoTiaComponent;
import app.card.lossreport.SuccessOfGalnoTiaComponent;
import map.MapEntryPoint;
import mpg.MpgEntryPoint;
import navigation.NavigationEntryPoint;
import observers.PaymentStatusEntryPoint;
import observers.ViewObserver;
import onlineshop.OnlineShopInjector;
import order.StoreOrderInjector;
import orderdetails.StoreOrderDetailsInjector;
import app.login.otp.LoginOtpFragmentEntryPoint;
import app.login.otp.ReferralNumberFragmentEntryPoint;
import packages.PackagesPdpEntryPoint;
import password.PasswordSettingRenewBSHEntryPoint;
import payment.PaymentEntryPoint;
import app.creditcard.info.CardRegistrationPersonalInfoFragmentEntryPoint;
import plates.ActivePlatesNavigation;
import plates.AddPlateEntryPoint;
import profile.ProfileFragmentEntryPoint;
import profile.ProfileDetailsFragmentEntryPoint;
import soldaro.SoldaRoInjector;
import qrshoppdp.SoldaRoPdpInjector;
import privoto.PrivoToFragmentEntryPoint;
import privoto.PrivoToPDPPrePaymentFragmentEntryPoint;
import app.qrscanner.QrScannerFragmentComponentBuilder;
import redeemdetails.PrivoToPDPFragmentEntryPoint;
import privoto.PrivoToPLPFragmentEntryPoint;
import app.wallet.CardRefundEntryPoint;
import card.issuance.CardRegistrationContainerFragmentEntryPoint;
import registry.CarSheetRegistry;
import app.belbero.CreditCardReissueComponent;
import creditcard.reissue.ui.SuccessOfCreditCardReissueComponent;
import routing.NavigationComponent;
import routing.NavigationInjector;
import app.session.AuthenticationOtpFragmentComponentBuilder;
import app.session.PasswordSettingFragmentComponentBuilder;
import app.session.SecuritySettingFragmentComponentBuilder;
import app.session.SessionFragmentComponentBuilder;
import shop.Navigation4EntryPoint;
import shop.ShopFaqInjector;
import shop.ShopListInjector;
import shopsearch.ShopSearchInjector;
import shopui.ShopUiInjector;
import app.splash.SplashFragmentComponentBuilder;
import statement.CreditBillDetailInjector;
import support.SupportBSHEntryPoint;
import transactions.filterresult.FilterResultEntryPoint;
import ui.transactions.filter.FilterTransactionEntryPoint;
import app.topup.TopUpCustomPDPAmountFragmentComponentBuilder;
import app.topup.TopUpFragmentComponentBuilder;
import transactions.TransactionsEntryPoint;
import app.cardtransfer.lambdas.CardTransferTransactionsEntryPoint;
import wallet.lambdas.WalletTransactionsEntryPoint;
import app.carprice.VehicleInquiryContainerFragmentInjector;
import app.carprice.VehiclePartsStatusFragmentInjector;
import app.carprice.VehicleInfoFragmentInjector;
import app.carprice.VehiclePriceFragmentInjector;
import viewmodel.HiltViewModelBuilder;
import violation.CartollEntryPoint;
import violation.PayViolationBillEntryPoint;
import app.wallet.WalletIncreaseEntryPoint;

/**
 * Apart from getHiltInternalFactoryFactory the class declares no methods, so for it to compile
 * every other abstract method these interfaces inherit must already have a body, and adding an
 * abstract method to any listed type means adding an override here. Some simple names occur twice
 * from different packages, such as FragmentComponent, GeneratedComponent and AddPlateEntryPoint.
 * The bare ones resolve to the imports above and the others are spelled out, since Java rejects
 * two single-type imports of one simple name. Casting an instance to a type dropped from this list
 * throws ClassCastException at run time, not a compile error.
 */
public final class ActivityComponentImpl implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        PaymentEntryPoint,
        CardSelectionEntryPoint,
        CardSelectionInjector,
        CardSelectionSheetInjector,
        CardSelectionOtpInjector,
        CardSelectionDialogInjector,
        BalanceBshInjector,
        SelectCardBshInjector,
        ConfirmBshInjector,
        ChargeBshInjector,
        OtpBshInjector,
        GeneralVerifyOtpBshInjector,
        GetNationalCodeBottomSheetInjector,
        HomeBalanceCashTypeBottomSheetInjector,
        HomeBalanceWelfareTypeBottomSheetInjector,
        NoInternetBshInjector,
        PaymentConfirmBottomSheetInjector,
        PlateSignBottomSheetInjector,
        PosQrBshInjector,
        QrScannerBshInjector,
        ViolationPhotoDialogInjector,
        CarSheetEntryPoint,
        CarSheetInjector,
        CarSheetDetailInjector,
        CarSheetReportInjector,
        CarSheetFormInjector,
        CarSheetRegistry,
        BankBSHEntryPoint,
        ContractDurationBSHEntryPoint,
        EditOrDeleteBSHEntryPoint,
        PasswordSettingRenewBSHEntryPoint,
        SupportBSHEntryPoint,
        FlowEntryPoint,
        NavigationEntryPoint,
        NavigationInjector,
        NavigationComponent,
        HomeNavigationEntryPoint,
        NavigationActionsEntryPoint,
        ShopFaqInjector,
        Navigation4EntryPoint,
        ShopListInjector,
        ShopUiInjector,
        ShopSearchInjector,
        OnlineShopInjector,
        StoreOrderDetailsInjector,
        StoreOrderInjector,
        SoldaRoInjector,
        SoldaRoPdpInjector,
        CampaignEntryPoint,
        ActivePlatesNavigation,
        AddPlateEntryPoint,
        PayViolationBillEntryPoint,
        CartollEntryPoint,
        EvrinexDetailEntryPoint,
        DraviRexLambda,
        VehicleInfoConfirmFragmentInjector,
        VehicleInfoFragmentInjector,
        VehicleInquiryContainerFragmentInjector,
        VehiclePartsStatusFragmentInjector,
        VehiclePriceFragmentInjector,
        CardManagementFragmentInjector,
        CardManagementAddUpdateFragmentInjector,
        DestinationCardsEntryPoint,
        HubCardsEntryPoint,
        OriginCardsEntryPoint,
        CardInfoEntryPoint,
        CardTransferEntryPoint,
        CardTransferPdpEntryPoint,
        CharityFragmentInjector,
        CharityPdpInjector,
        CloseCreditActivationInjector,
        CloseCreditActivationResultInjector,
        CloseCreditAuthorizeInjector,
        PrileRaPaymentInjector,
        PrileRaIntroInjector,
        PrileRaEntryPoint,
        DebtPaymentAsyncEntryPoint,
        DebtPaymentAsyncInjector,
        DebtsStatusEntryPoint,
        DebtsStatusInjector,
        PrileRaFragmentInjector,
        PrileToFragmentInjector,
        MelnoTixFragmentInjector,
        InstallmentInvoiceFragmentInjector,
        PrileRaExitResultFragmentInjector,
        PrileRaRulesAndContractFragmentInjector,
        PrileRaTransactionListFragmentInjector,
        CommentEntryPoint,
        CreditEntryPoint,
        CreditInjector,
        CreditEditEntryPoint,
        AddressEntryPoint,
        CardIssuanceEntryPoint,
        IssuanceExpensesEntryPoint,
        CardIssuanceStyleFragmentEntryPoint,
        CardRegistrationContainerFragmentEntryPoint,
        CardRegistrationPersonalInfoFragmentEntryPoint,
        CreditDetailFragmentEntryPoint,
        CreditManagementFragmentEntryPoint,
        CreditBillFragmentEntryPoint,
        CreditBillDetailEntryPoint,
        CreditBillDetailInjector,
        ViewObserver,
        PaymentStatusEntryPoint,
        AddressRecordEntryPoint,
        AddressRecordFragmentInjector,
        EwanoCardManagementComponent,
        GalnoTiaComponent,
        SuccessOfGalnoTiaComponent,
        CreditCardReissueComponent,
        SuccessOfCreditCardReissueComponent,
        CreditIntroBaseComponent,
        CreditIntroDetailComponent,
        AuthorizationEntryPoint,
        LorbeRelEntryPoint,
        CreditTransactionsEntryPoint,
        CreditTransferInjector,
        CreditTransferNavigation,
        ContractDurationEntryPoint,
        ContractConfigurationEntryPoint,
        DirectDebitParentFragmentEntryPoint,
        IbanReceiptFragmentEntryPoint,
        IntroServiceDetailsFragmentEntryPoint,
        IntroServicesFragmentEntryPoint,
        InvoiceFragmentEntryPoint,
        LandingFragmentEntryPoint,
        LoginEnterMobileNumberFragmentEntryPoint,
        LoginOtpFragmentEntryPoint,
        ReferralNumberFragmentEntryPoint,
        MapEntryPoint,
        MpgEntryPoint,
        AboutUsEntryPoint,
        PackagesEntryPoint,
        PackagesDetailEntryPoint,
        PackagesPdpEntryPoint,
        PaymentCollectorEntryPoint,
        ProfileDetailsFragmentEntryPoint,
        ProfileFragmentEntryPoint,
        PrivoToFragmentEntryPoint,
        PrivoToPDPPrePaymentFragmentEntryPoint,
        PrivoToPLPFragmentEntryPoint,
        PrivoToPDPFragmentEntryPoint,
        QrScannerFragmentComponentBuilder,
        AuthenticationOtpFragmentComponentBuilder,
        PasswordSettingFragmentComponentBuilder,
        SecuritySettingFragmentComponentBuilder,
        SessionFragmentComponentBuilder,
        SplashFragmentComponentBuilder,
        TopUpCustomPDPAmountFragmentComponentBuilder,
        TopUpFragmentComponentBuilder,
        FilterResultEntryPoint,
        FilterTransactionEntryPoint,
        TransactionsEntryPoint,
        CardTransferTransactionsEntryPoint,
        WalletTransactionsEntryPoint,
        CardRefundEntryPoint,
        WalletIncreaseEntryPoint,
        WalletIncreaseMarker,
        CardBalanceFragmentEntryPoint,
        BillEntryPoint,
        BillInjector,
        Bill2EntryPoint,
        Bill2Injector,
        WebViewFragmentComponent,
        HiltViewModelBuilder,
        activation.ActivationResultFragmentInjector,
        activation.AuthorizeFragmentInjector,
        activation.PaymentConfigurationFragmentInjector,
        activation.ResultFragmentInjector,
        addplate.AddPlateEntryPoint,
        addressrecord.CardManageAddressRecordFragmentComponent,
        addressrecord.CreditAddressRecordFragmentComponent,
        belvinia.BelviNiaBillEntryPoint,
        billdetail.CreditInstallmentFragmentComponent,
        billdetail.InstallmentDetailsFragmentComponent,
        billstatus.CreditBillStatusFragmentComponent,
        campaign.CaptionState,
        cardaddress.CardAddressComponent,
        cardissuance.CardIssuanceDoneComponent,
        cardmanagement.EwanoCardManagementFragment_GeneratedInjector,
        carsheet.CarColorSheetEntryPoint,
        carsheet.CarManufacturerSheetEntryPoint,
        carsheet.CarModelSheetEntryPoint,
        carsheet.CarTypeSheetEntryPoint,
        carsheet.CarYearSheetEntryPoint,
        charity.CharityPDPFragmentInjector,
        charitysheet.CharityProvincesEntryPoint,
        comment.ImmediateExecutor,
        credit.CardRefundStartedBlock,
        credit.WorkConstraintsSource,
        creditauthorization.CreditAuthorizationFragmentInjector,
        creditdetails.CloseCreditDetailItemsComponent,
        creditfaq.CreditFaqFragmentComponent,
        creditintro.CreditIntroBaseFragment_GeneratedInjector,
        creditintro.CreditIntroDetailFragment_GeneratedInjector,
        creditmanage.WorkConstraintsSource,
        credittransactions.CreditTransactionsFragmentInjector,
        credittransfer.CreditTransferFragmentInjector,
        credittransfer.OtpCreditTransferFragmentInjector,
        cylavan.CylaVanNavEntryPoint,
        debtspay.CreditManagementNavigation,
        debtspay.MoreButtonClickAction,
        debtsstatus.CountDownType,
        debtsstatus.MoreButtonClickAction,
        di.CharityIntentionInjector,
        di.CombinedFlow,
        di.EnterVoucherSerialInjector,
        di.GeneralCardSelectionInjector,
        di.GeneralRequestOtpInjector,
        di.InvoiceNavigation,
        di.Logger,
        di.MoreButtonClickAction,
        di.VellaRelUiStateCollector,
        di.WalletIncreaseFlowHandler,
        directdebit.ContractConfigurationFragmentInjector,
        directdebit.ManageDDebitFragmentInjector,
        dravirex.DraviRexEntryPoint,
        edit.EditInformationComponent,
        evrinex.EvriNexEntryPoint,
        evrinex.EvriNexPLPEntryPoint,
        expenses.CardIssuanceExpensesComponent,
        flows.FragmentComponent,
        homehost.HomeHostEntryPoint,
        injection.GeneratedComponent,
        intro.CloseCreditIntroParentFragmentInjector,
        lorberel.LorbeRelAndContractFragmentInjector,
        losscardreport.GalnoTiaFragment_GeneratedInjector,
        losscardresult.SuccessOfGalnoTiaFragment_GeneratedInjector,
        navigation.ClubHostComponent,
        navigation.MoreHostComponent,
        navigation.ServicesHostComponent,
        onlineshop.CardRefundEventCollector,
        operatorbill.OperatorBillComponent,
        operatorbill.OperatorBillPDPComponent,
        redeemcarddetails.PrivoToPDPFragmentEntryPoint,
        reissuerequest.CreditCardReissueFragment_GeneratedInjector,
        reissueresult.SuccessOfCreditCardReissueFragment_GeneratedInjector,
        servicebill.ServiceBillComponent,
        servicebill.ServiceBillPDPComponent,
        shopcategory.ShopCategoryEntryPoint,
        shopdetails.ShopDetailsEntryPoint,
        shopfaq.ShopFaqFragmentEntryPoint,
        shophost.ShopHostEntryPoint,
        shoplist.ShopListEntryPoint,
        shopsearch.LoadBannerUiElementsBlock,
        soldaro.CardRefundEventCollector,
        soldaro.CountDownType,
        storeorder.BillPaymentRequest,
        storeorder.LoadBannerUiElementsBlock,
        unnamed.AddOrEditCardFragmentInjector,
        unnamed.AddPlateOtpFragmentEntryPoint,
        unnamed.AddPlateRequestOtpBottomSheetEntryPoint,
        unnamed.AddPlateVerifyOtpBottomSheetEntryPoint,
        unnamed.BamazoodFragmentInjector,
        unnamed.BillCarViolationFragment_GeneratedInjector,
        unnamed.BillGetIdsFragment_GeneratedInjector,
        unnamed.BillSelectServiceFragment_GeneratedInjector,
        unnamed.BuynowFragmentInjector,
        unnamed.CampaignDialogInjector,
        unnamed.CampaignFragmentComponent,
        unnamed.CardBalanceFragment_GeneratedInjector,
        unnamed.CardManagementAddUpdateFragment_GeneratedInjector,
        unnamed.CardManagementDestinationsFragment_GeneratedInjector,
        unnamed.CardManagementFragment_GeneratedInjector,
        unnamed.CardManagementHubsFragment_GeneratedInjector,
        unnamed.CardManagementOriginsFragment_GeneratedInjector,
        unnamed.CardToCardGetDetailsFragment_GeneratedInjector,
        unnamed.CardToCardPayFragment_GeneratedInjector,
        unnamed.CardToCardVerifyFragment_GeneratedInjector,
        unnamed.CashoutAmountFragmentInjector,
        unnamed.CashoutCardFragmentInjector,
        unnamed.CashoutResultFragmentInjector,
        unnamed.ChangePasswordFragmentInjector,
        unnamed.ClubDonationReportFragmentInjector,
        unnamed.ClubFanGuidanceBottomSheet_GeneratedInjector,
        unnamed.ClubGameFragmentInjector,
        unnamed.ClubNationalCodeBottomSheet_GeneratedInjector,
        unnamed.ClubOtpBottomSheet_GeneratedInjector,
        unnamed.ClubSelectBottomSheet_GeneratedInjector,
        unnamed.CommentFragmentInjector,
        unnamed.ConfirmCashoutBottomSheet_GeneratedInjector,
        unnamed.CreateDirectDebitFragmentInjector,
        unnamed.DirectDebitFaqFragmentInjector,
        unnamed.DiscountFragmentComponent,
        unnamed.DonateToClubFragmentInjector,
        unnamed.EnterGiftCodeBottomSheetInjector,
        unnamed.FanClubServicesMainFragmentInjector,
        unnamed.FaqFragmentComponent,
        unnamed.FruitMarketFragment_GeneratedInjector,
        unnamed.GameLandingFragmentInjector,
        unnamed.GamesScoresFragmentInjector,
        unnamed.GetNationalCodeBottomSheetInjector,
        unnamed.GiftCardInfoFragmentInjector,
        unnamed.GiftCardOrderDetailFragment_GeneratedInjector,
        unnamed.GiftCardSubmitOrderFragmentInjector,
        unnamed.GiftCardsFragmentInjector,
        unnamed.GiftDetailBottomSheetInjector,
        unnamed.IncreaseFundsBottomSheetInjector,
        unnamed.IntroFragmentInjector,
        unnamed.JoinToReferralClubBottomSheet_GeneratedInjector,
        unnamed.KeepieUppieFragmentInjector,
        unnamed.LoginEnterMobileNumberFragmentComponent,
        unnamed.LoginRequestToSetPasswordFragmentComponent,
        unnamed.LoginToApplicationFragmentComponent,
        unnamed.LoginVerifyOtpFragmentComponent,
        unnamed.LotteryFragmentComponent,
        unnamed.MainWalletTransactionsComponent,
        unnamed.ManageDirectDebitFragmentInjector,
        unnamed.MyTeamOptionsFragmentInjector,
        unnamed.NewDestinationCardsFragmentInjector,
        unnamed.NewMyCardsFragmentInjector,
        unnamed.NoInternetBottomSheet_GeneratedInjector,
        unnamed.PaymentFragmentComponent,
        unnamed.PaymentPayFromCreditFragmentComponent,
        unnamed.PaymentTransactionsComponent,
        unnamed.PlayersRatingFragmentInjector,
        unnamed.PollIndicatorBottomSheetInjector,
        unnamed.ProfileFragmentComponent,
        unnamed.ProfilePictureFragmentComponent,
        unnamed.PwaFragmentComponent,
        unnamed.RateToPlayerBottomSheet_GeneratedInjector,
        unnamed.ReceiptFragmentComponent,
        unnamed.RegisterFanClubFragmentInjector,
        unnamed.RemovePasswordFragmentInjector,
        unnamed.RewardsFragmentComponent,
        unnamed.ScannerFragment_GeneratedInjector,
        unnamed.SecurityFragmentInjector,
        unnamed.SecurityOptionFragmentInjector,
        unnamed.SessionsFragmentInjector,
        unnamed.SetPasswordFragmentInjector,
        unnamed.SettingFragmentComponent,
        unnamed.TransferCreditComponent,
        unnamed.VerifyUserFragmentInjector,
        unnamed.WalletIncreaseComponent,
        unnamed.WalletIncreaseResultComponent,
        unnamed.WalletSelectCardBottomSheetInjector,
        unnamed.WalletTransactionFiltersBottomSheetInjector,
        unnamed.WalletTransactionsComponent,
        aboutus.LoadBannersBlock,
        faq.FaqComponent,
        map.ActionCallback,
        mpg.ComparatorAdapter,
        packages.DirectDebitConfirmLambda,
        packages.SubBalancesUpdateTask,
        payment.PaymentComponent,
        GeneratedComponent {


    // The app-wide component, stored exactly as given. ViewModelFactory passes its own
    // singletonComponent, so every fragment component built under one activity holds the same app
    // component as that activity and as the ViewModelCBuilder it creates. Public and final: other
    // code may read it, but nothing can replace it after construction.
    public final AppComponent singletonComponent;
    // The activity-level parent in this chain; ViewModelFactory is the class that implements
    // ActivityComponent. getHiltInternalFactoryFactory reads this field on every call, so it must
    // refer to a real factory by then; a null here surfaces as a NullPointerException in that
    // method, not in the constructor.
    public final ViewModelFactory viewModelFactory;

    // Called from the builder that ViewModelFactory.fragmentComponentBuilder returns, with that
    // factory's singletonComponent and the factory itself. No Fragment is passed in, so nothing in
    // this object depends on which fragment asked for it, and two fragments of one activity get
    // components that behave the same.
    public ActivityComponentImpl(
            AppComponent singletonComponent,
            ViewModelFactory viewModelFactory) {
        // Plain stores with no checks; neither depends on the other, so their order is free to
        // change.
        this.singletonComponent = singletonComponent;
        this.viewModelFactory = viewModelFactory;
    }

    // Required by DefaultViewModelFactories.FragmentEntryPoint. Returns a new
    // InternalFactoryFactory on every call, because ViewModelFactory builds a new key map and a
    // new builder each time; a caller that wants one instance must keep the result itself.
    // Fragments thus see exactly the view-model name list their activity sees, with no separate
    // list to keep in step.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pure delegation: the result comes from the same ViewModelFactory that built this
        // component, and so it carries that activity's app and retained components into the
        // ViewModelCBuilder it creates.
        return viewModelFactory.getHiltInternalFactoryFactory();
    }
}
