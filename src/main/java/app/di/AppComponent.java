package app.di;

import B9.Z_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.di.DataStoreHelperComponent;
import com.telnorio.ewano.core.di.NetworkModule_ProvideRetrofitForTimeAndDeviceFactory;
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase;
import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase;
import com.google.gson.Gson;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import okhttp3.OkHttpClient;

import providers.ProviderSupport;

/**
 * One object that holds every provider of the app graph and serves the entry points it implements.
 */
public final class AppComponent implements DiFragment, DataStoreHelperComponent, entry.AppEntryPoint,
        images.AppComponent, images.AppEntryPoint, injection.InjectionEntryPoint,
        dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i, y8.a_2 {
    /**
     * Refers to this same instance, so any code that reads the field reaches the component itself.
     */
    public final AppComponent self = this;
    /**
     * Supplied by the constructor; set before any provider is built.
     */
    public final ApplicationContextModule parent;
    /**
     * One provider field per object of the graph, named for what it yields; the id given at
     * creation selects the branch of ProviderFactory that builds it.
     */
    public final z8.c_2 preferencesDataStoreProvider;
    public final z8.c_2 dataStoreScopeProvider;
    public final z8.c_2 dataStoreHelperProvider;
    public final z8.c_2 themeConfigRepositoryProvider;
    public final z8.c_2 themeConfigUseCaseProvider;
    public final z8.c_2 contextProvider;
    public final z8.c_2 authenticationInterceptorProvider;
    public final z8.c_2 errorInterceptorProvider;
    public final z8.c_2 crReplacementInterceptorProvider;
    public final z8.c_2 okHttpClientProvider;
    public final z8.c_2 gsonProvider;
    public final z8.c_2 retrofitProvider;
    public final z8.c_2 authWebServiceProvider;
    public final z8.c_2 authRepositoryProvider;
    public final z8.c_2 sessionWebServiceProvider;
    public final z8.c_2 sessionRepositoryProvider;
    public final z8.c_2 sessionUseCaseProvider;
    public final z8.c_2 authUseCaseProvider;
    public final z8.c_2 profileWebServiceProvider;
    public final z8.c_2 profileRepositoryProvider;
    public final z8.c_2 generalWebServiceProvider;
    public final z8.c_2 generalRepositoryProvider;
    public final z8.c_2 generalUseCaseProvider;
    public final z8.c_2 getProfileFromRemoteUseCaseProvider;
    public final z8.c_2 accountWalletWebServiceProvider;
    public final z8.c_2 walletBalanceAndTransactionRepositoryProvider;
    public final z8.c_2 walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider;
    public final z8.c_2 thirdPartyWebServiceProvider;
    public final z8.c_2 thirdPartyRepositoryProvider;
    public final z8.c_2 thirdPartyUseCaseProvider;
    public final z8.c_2 okHttpClientWithOutAuthProvider;
    public final z8.c_2 deviceWebServiceProvider;
    public final z8.c_2 deviceRepositoryProvider;
    public final z8.c_2 deviceUseCaseProvider;
    public final z8.c_2 profileAttrUseCaseProvider;
    public final z8.c_2 timeWebServiceProvider;
    public final z8.c_2 timeRepositoryProvider;
    public final z8.c_2 timeUseCaseProvider;
    public final z8.c_2 retrofitWithOutAuthProvider;
    public final z8.c_2 configWebServiceProvider;
    public final z8.c_2 shopWebServiceProvider;
    public final z8.c_2 dispatchersProvider;
    public final z8.c_2 configRepositoryProvider;
    public final z8.c_2 getCoreServiceUseCaseProvider;
    public final z8.c_2 checkDirectDebitIsEnableUseCaseProvider;
    public final z8.c_2 directDebitStatusUseCaseProvider;
    public final z8.c_2 splashTimeRepositoryProvider;
    public final z8.c_2 splashTimeUseCaseProvider;
    public final z8.c_2 errorRepositoryProvider;
    public final z8.c_2 configSharedUseCaseProvider;
    public final z8.c_2 hashedConfigUseCaseProvider;
    public final z8.c_2 paymentIpgWebServiceProvider;
    public final z8.c_2 ipgRepositoryProvider;
    public final z8.c_2 payByIpgUseCaseProvider;
    public final z8.c_2 carWebServiceProvider;
    public final z8.c_2 plateRepositoryProvider;
    public final z8.c_2 profileSharedUseCaseProvider;
    public final z8.c_2 plateUseCaseProvider;
    public final z8.c_2 walletBalanceUseCaseProvider;
    public final z8.c_2 userAttrUseCaseProvider;
    public final z8.c_2 creditWebServicesProvider;
    public final z8.c_2 creditRepositoryProvider;
    public final z8.c_2 creditUseCaseProvider;
    public final z8.c_2 localRepositoryProvider;
    public final z8.c_2 appVersionCodeUseCaseProvider;
    public final z8.c_2 allConfigsFromRemoteUseCaseProvider;
    public final z8.c_2 bannerWebServiceProvider;
    public final z8.c_2 bannerRepositoryProvider;
    public final z8.c_2 bannerUseCaseProvider;
    public final z8.c_2 shopConfigRepositoryProvider;
    public final z8.c_2 getLocalShopConfigUseCaseProvider;
    public final z8.c_2 shopBannerUseCaseProvider;
    public final z8.c_2 imageLoaderProvider;
    public final z8.c_2 configBanksUseCaseProvider;
    public final z8.c_2 bankCardWebServiceProvider;
    public final z8.c_2 bankCardRepositoryProvider;
    public final z8.c_2 ibnCardNumberUseCaseProvider;
    public final z8.c_2 bankCardBalanceUseCaseProvider;
    public final z8.c_2 contentSharedUseCaseProvider;
    public final z8.c_2 aboutUseCaseProvider;
    public final z8.c_2 prileRaRepositoryProvider;
    public final z8.c_2 creditManagementWebServiceProvider;
    public final z8.c_2 creditManagementRepositoryProvider;
    public final z8.c_2 prileRaUseCaseProvider;
    public final z8.c_2 supportUseCaseProvider;
    public final z8.c_2 shayradWebServiceProvider;
    public final z8.c_2 shayradRepositoryProvider;
    public final z8.c_2 shayradUseCaseProvider;
    public final z8.c_2 otpWebServiceProvider;
    public final z8.c_2 otpRepositoryProvider;
    public final z8.c_2 otpUseCaseProvider;
    public final z8.c_2 profileUpdateUseCaseProvider;
    public final z8.c_2 draviRexRepositoryProvider;
    public final z8.c_2 draviRexUseCaseProvider;
    public final z8.c_2 passAuthWebServiceProvider;
    public final z8.c_2 passAuthRepositoryProvider;
    public final z8.c_2 passAuthUseCaseProvider;
    public final z8.c_2 creditTransferWebServiceProvider;
    public final z8.c_2 creditTransferRepositoryProvider;
    public final z8.c_2 creditTransferUseCaseProvider;
    public final z8.c_2 briviVelWebServiceProvider;
    public final z8.c_2 briviVelRepositoryProvider;
    public final z8.c_2 briviVelUseCaseProvider;
    public final z8.c_2 directDebitConfigRepositoryProvider;
    public final z8.c_2 bankConfigRepositoryProvider;
    public final z8.c_2 prepareDirectDebitConfigUseCaseProvider;
    public final z8.c_2 getBankListUseCaseProvider;
    public final z8.c_2 ipgCallbackRepositoryProvider;
    public final z8.c_2 ipgCallbackUseCaseProvider;
    public final z8.c_2 evriNexRepositoryProvider;
    public final z8.c_2 evriNexUseCaseProvider;
    public final z8.c_2 paymentBillWebServiceProvider;
    public final z8.c_2 invoiceWebServiceProvider;
    public final z8.c_2 billRepositoryProvider;
    public final z8.c_2 billsUseCaseProvider;
    public final z8.c_2 bankCardOtpUseCaseProvider;
    public final z8.c_2 bankCardCrudUseCaseProvider;
    public final z8.c_2 bankCardSecurityUseCaseProvider;
    public final z8.c_2 otpTimerHandlingRepositoryProvider;
    public final z8.c_2 otpTimerHandlingUseCaseProvider;
    public final z8.c_2 cardInfoBankAvailabilityUseCaseProvider;
    public final z8.c_2 cardInfoUseCaseProvider;
    public final z8.c_2 profileDestinationBankCardUseCaseProvider;
    public final z8.c_2 hubWebServiceProvider;
    public final z8.c_2 hubRepositoryProvider;
    public final z8.c_2 hubUseCaseProvider;
    public final z8.c_2 paymentCashOutWebServiceProvider;
    public final z8.c_2 cashOutRepositoryProvider;
    public final z8.c_2 paymentsInquiryWebServiceProvider;
    public final z8.c_2 paymentsFinalInquiryRepositoryProvider;
    public final z8.c_2 paymentsFinalInquiryUseCaseProvider;
    public final z8.c_2 cashOutUseCaseProvider;
    public final z8.c_2 refundWebServiceProvider;
    public final z8.c_2 refundAmountRepositoryProvider;
    public final z8.c_2 refundAmountUseCaseProvider;
    public final z8.c_2 bankCardTransferUseCaseProvider;
    public final z8.c_2 paymentTransferCardWebServiceProvider;
    public final z8.c_2 timeoutOkHttpClientProvider;
    public final z8.c_2 timeoutRetrofitProvider;
    public final z8.c_2 confirmWebServiceProvider;
    public final z8.c_2 transferByCardRepositoryProvider;
    public final z8.c_2 transferByCardUseCaseProvider;
    public final z8.c_2 transactionUseCaseProvider;
    public final z8.c_2 charityWebServiceProvider;
    public final z8.c_2 charityRepositoryProvider;
    public final z8.c_2 charityUseCaseProvider;
    public final z8.c_2 invoiceRepositoryProvider;
    public final z8.c_2 invoiceUseCaseProvider;
    public final z8.c_2 creditTransactionsUseCaseProvider;
    public final z8.c_2 commentWebServiceProvider;
    public final z8.c_2 commentRepositoryProvider;
    public final z8.c_2 commentUseCaseProvider;
    public final z8.c_2 getBankDetailUseCaseProvider;
    public final z8.c_2 getContractInfoUseCaseProvider;
    public final z8.c_2 directDebitWebServiceProvider;
    public final z8.c_2 directDebitRepositoryProvider;
    public final z8.c_2 activateContractUseCaseProvider;
    public final z8.c_2 vellaRelVerificationErrorUseCaseProvider;
    public final z8.c_2 profileDataCheckUseCaseProvider;
    public final z8.c_2 creditManagementUseCaseProvider;
    public final z8.c_2 cancelCreditUseCaseProvider;
    public final z8.c_2 creditSimStatusUseCaseProvider;
    public final z8.c_2 faqUseCaseProvider;
    public final z8.c_2 negativeScoreRepositoryProvider;
    public final z8.c_2 negativeScoreUseCaseProvider;
    public final z8.c_2 voucherWebServiceProvider;
    public final z8.c_2 voucherRepositoryProvider;
    public final z8.c_2 voucherUseCaseProvider;
    public final z8.c_2 paymentModelUseCaseProvider;
    public final z8.c_2 galnoDexWebServiceProvider;
    public final z8.c_2 galnoDexRepositoryProvider;
    public final z8.c_2 galnoDexUseCaseProvider;
    public final z8.c_2 pageNameWebServiceProvider;
    public final z8.c_2 pageNameRepositoryProvider;
    public final z8.c_2 pageNameUseCaseProvider;
    public final z8.c_2 homeHostWalletBalanceAggregatorUseCaseProvider;
    public final z8.c_2 prileRaDeepLinkProcessorUseCaseProvider;
    public final z8.c_2 showAppIntroRepositoryProvider;
    public final z8.c_2 showAppIntroUseCaseProvider;
    public final z8.c_2 vellaRelVerifyUseCaseProvider;
    public final z8.c_2 vellaRelUpdateLocalUseCaseProvider;
    public final z8.c_2 vellaRelManageUseCaseProvider;
    public final z8.c_2 geoWebServiceProvider;
    public final z8.c_2 geoRepositoryProvider;
    public final z8.c_2 geoUseCaseProvider;
    public final z8.c_2 paymentMpgWebServiceProvider;
    public final z8.c_2 mpgRepositoryProvider;
    public final z8.c_2 mpgUseCaseProvider;
    public final z8.c_2 chargeTypeUseCaseProvider;
    public final z8.c_2 payUtilityBillUseCaseProvider;
    public final z8.c_2 packageTypesUseCaseProvider;
    public final z8.c_2 packagePrefixUseCaseProvider;
    public final z8.c_2 prefixUseCaseProvider;
    public final z8.c_2 packageHistoryUseCaseProvider;
    public final z8.c_2 topUpPackagesWebServiceProvider;
    public final z8.c_2 packagesRepositoryProvider;
    public final z8.c_2 packagesUseCaseProvider;
    public final z8.c_2 packagesCatUseCaseProvider;
    public final z8.c_2 filterPackageUseCaseProvider;
    public final z8.c_2 savePasswordUseCaseProvider;
    public final z8.c_2 directDebitBadgeDataUseCaseProvider;
    public final z8.c_2 ipgTagsUseCaseProvider;
    public final z8.c_2 normalCalculateUseCaseProvider;
    public final z8.c_2 calculateWithDireDebitUseCaseProvider;
    public final z8.c_2 directDebitPaymentWebServiceProvider;
    public final z8.c_2 directDebitPaymentRepositoryProvider;
    public final z8.c_2 directDebitPaymentUseCaseProvider;
    public final z8.c_2 localConfigNewVersionUseCaseProvider;
    public final z8.c_2 getMoreMenuUseCaseProvider;
    public final z8.c_2 getVellaRelGeneralInfoUseCaseProvider;
    public final z8.c_2 prepareItemEntityForMenuUseCaseProvider;
    public final z8.c_2 qrWebServiceProvider;
    public final z8.c_2 qrRepositoryProvider;
    public final z8.c_2 qrcodeUseCaseProvider;
    public final z8.c_2 scannerUseCaseProvider;
    public final z8.c_2 giftWebServiceProvider;
    public final z8.c_2 giftRepositoryProvider;
    public final z8.c_2 showGiftUseCaseProvider;
    public final z8.c_2 buyGiftUseCaseProvider;
    public final z8.c_2 getShopCategoryUseCaseProvider;
    public final z8.c_2 newShopWebServiceProvider;
    public final z8.c_2 newShopDetailsRepositoryProvider;
    public final z8.c_2 shopDetailsUseCaseProvider;
    public final z8.c_2 shopRepositoryProvider;
    public final z8.c_2 shopUseCaseProvider;
    public final z8.c_2 shopHomeRepositoryProvider;
    public final z8.c_2 shopHomeUseCaseProvider;
    public final z8.c_2 shopTagRepositoryProvider;
    public final z8.c_2 getAllShopsWithTagsUseCaseProvider;
    public final z8.c_2 shopTagUseCaseProvider;
    public final z8.c_2 getShopWithTagsUseCaseProvider;
    public final z8.c_2 filterShopsUseCaseProvider;
    public final z8.c_2 shopCategoryRepositoryProvider;
    public final z8.c_2 shopCategoryUseCaseProvider;
    public final z8.c_2 getCategoriesWithShopsCountUseCaseProvider;
    public final z8.c_2 getShopTypeWithShopsCountUseCaseProvider;
    public final z8.c_2 searchShopsUseCaseProvider;
    public final z8.c_2 topUpRechargeWebServiceProvider;
    public final z8.c_2 topUpRepositoryProvider;
    public final z8.c_2 topUpInquiryWebServiceProvider;
    public final z8.c_2 topUpInquiryRepositoryProvider;
    public final z8.c_2 topUpInquiryUseCaseProvider;
    public final z8.c_2 chargeUseCaseProvider;
    public final z8.c_2 profileTopUpUseCaseProvider;
    public final z8.c_2 carPriceWebServiceProvider;
    public final z8.c_2 carPriceRepositoryProvider;
    public final z8.c_2 carPriceUseCaseProvider;
    public final z8.c_2 payCarPriceUseCaseProvider;

    /**
     * Builds the providers in a fixed order, each bound to this component and its own id. Fields
     * are final, so a provider that reads another field while being created would see null if that
     * field comes later in this body; keep the order when adding ids.
     */
    public AppComponent(ApplicationContextModule parent) {
        this.parent = parent;
        // The first block, ids 0 to 99, goes through ProviderSupport.create rather than direct
        // wrapping.
        this.preferencesDataStoreProvider = ProviderSupport.create(this, 3);
        this.dataStoreScopeProvider = ProviderSupport.create(this, 4);
        this.dataStoreHelperProvider = ProviderSupport.create(this, 2);
        this.themeConfigRepositoryProvider = ProviderSupport.create(this, 1);
        this.themeConfigUseCaseProvider = ProviderSupport.create(this, 0);
        this.contextProvider = ProviderSupport.create(this, 10);
        this.authenticationInterceptorProvider = ProviderSupport.create(this, 11);
        this.errorInterceptorProvider = ProviderSupport.create(this, 12);
        this.crReplacementInterceptorProvider = ProviderSupport.create(this, 13);
        this.okHttpClientProvider = ProviderSupport.create(this, 9);
        this.gsonProvider = ProviderSupport.create(this, 14);
        this.retrofitProvider = ProviderSupport.create(this, 8);
        this.authWebServiceProvider = ProviderSupport.create(this, 7);
        this.authRepositoryProvider = ProviderSupport.create(this, 6);
        this.sessionWebServiceProvider = ProviderSupport.create(this, 17);
        this.sessionRepositoryProvider = ProviderSupport.create(this, 16);
        this.sessionUseCaseProvider = ProviderSupport.create(this, 15);
        this.authUseCaseProvider = ProviderSupport.create(this, 5);
        this.profileWebServiceProvider = ProviderSupport.create(this, 20);
        this.profileRepositoryProvider = ProviderSupport.create(this, 19);
        this.generalWebServiceProvider = ProviderSupport.create(this, 23);
        this.generalRepositoryProvider = ProviderSupport.create(this, 22);
        this.generalUseCaseProvider = ProviderSupport.create(this, 21);
        this.getProfileFromRemoteUseCaseProvider = ProviderSupport.create(this, 18);
        this.accountWalletWebServiceProvider = ProviderSupport.create(this, 26);
        this.walletBalanceAndTransactionRepositoryProvider = ProviderSupport.create(this, 25);
        this.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider = ProviderSupport.create(this, 24);
        this.thirdPartyWebServiceProvider = ProviderSupport.create(this, 29);
        this.thirdPartyRepositoryProvider = ProviderSupport.create(this, 28);
        this.thirdPartyUseCaseProvider = ProviderSupport.create(this, 27);
        this.okHttpClientWithOutAuthProvider = ProviderSupport.create(this, 33);
        this.deviceWebServiceProvider = ProviderSupport.create(this, 32);
        this.deviceRepositoryProvider = ProviderSupport.create(this, 31);
        this.deviceUseCaseProvider = ProviderSupport.create(this, 30);
        this.profileAttrUseCaseProvider = ProviderSupport.create(this, 35);
        this.timeWebServiceProvider = ProviderSupport.create(this, 38);
        this.timeRepositoryProvider = ProviderSupport.create(this, 37);
        this.timeUseCaseProvider = ProviderSupport.create(this, 36);
        this.retrofitWithOutAuthProvider = ProviderSupport.create(this, 43);
        this.configWebServiceProvider = ProviderSupport.create(this, 42);
        this.shopWebServiceProvider = ProviderSupport.create(this, 44);
        this.dispatchersProvider = ProviderSupport.create(this, 45);
        this.configRepositoryProvider = ProviderSupport.create(this, 41);
        this.getCoreServiceUseCaseProvider = ProviderSupport.create(this, 40);
        this.checkDirectDebitIsEnableUseCaseProvider = ProviderSupport.create(this, 39);
        this.directDebitStatusUseCaseProvider = ProviderSupport.create(this, 34);
        this.splashTimeRepositoryProvider = ProviderSupport.create(this, 47);
        this.splashTimeUseCaseProvider = ProviderSupport.create(this, 46);
        this.errorRepositoryProvider = ProviderSupport.create(this, 50);
        this.configSharedUseCaseProvider = ProviderSupport.create(this, 49);
        this.hashedConfigUseCaseProvider = ProviderSupport.create(this, 48);
        this.paymentIpgWebServiceProvider = ProviderSupport.create(this, 53);
        this.ipgRepositoryProvider = ProviderSupport.create(this, 52);
        this.payByIpgUseCaseProvider = ProviderSupport.create(this, 51);
        this.carWebServiceProvider = ProviderSupport.create(this, 56);
        this.plateRepositoryProvider = ProviderSupport.create(this, 55);
        this.profileSharedUseCaseProvider = ProviderSupport.create(this, 57);
        this.plateUseCaseProvider = ProviderSupport.create(this, 54);
        this.walletBalanceUseCaseProvider = ProviderSupport.create(this, 58);
        this.userAttrUseCaseProvider = ProviderSupport.create(this, 59);
        this.creditWebServicesProvider = ProviderSupport.create(this, 62);
        this.creditRepositoryProvider = ProviderSupport.create(this, 61);
        this.creditUseCaseProvider = ProviderSupport.create(this, 60);
        this.localRepositoryProvider = ProviderSupport.create(this, 65);
        this.appVersionCodeUseCaseProvider = ProviderSupport.create(this, 64);
        this.allConfigsFromRemoteUseCaseProvider = ProviderSupport.create(this, 63);
        this.bannerWebServiceProvider = ProviderSupport.create(this, 68);
        this.bannerRepositoryProvider = ProviderSupport.create(this, 67);
        this.bannerUseCaseProvider = ProviderSupport.create(this, 66);
        this.shopConfigRepositoryProvider = ProviderSupport.create(this, 70);
        this.getLocalShopConfigUseCaseProvider = ProviderSupport.create(this, 69);
        this.shopBannerUseCaseProvider = ProviderSupport.create(this, 71);
        this.imageLoaderProvider = ProviderSupport.create(this, 72);
        this.configBanksUseCaseProvider = ProviderSupport.create(this, 73);
        this.bankCardWebServiceProvider = ProviderSupport.create(this, 76);
        this.bankCardRepositoryProvider = ProviderSupport.create(this, 75);
        this.ibnCardNumberUseCaseProvider = ProviderSupport.create(this, 74);
        this.bankCardBalanceUseCaseProvider = ProviderSupport.create(this, 77);
        this.contentSharedUseCaseProvider = ProviderSupport.create(this, 79);
        this.aboutUseCaseProvider = ProviderSupport.create(this, 78);
        this.prileRaRepositoryProvider = ProviderSupport.create(this, 81);
        this.creditManagementWebServiceProvider = ProviderSupport.create(this, 83);
        this.creditManagementRepositoryProvider = ProviderSupport.create(this, 82);
        this.prileRaUseCaseProvider = ProviderSupport.create(this, 80);
        this.supportUseCaseProvider = ProviderSupport.create(this, 84);
        this.shayradWebServiceProvider = ProviderSupport.create(this, 87);
        this.shayradRepositoryProvider = ProviderSupport.create(this, 86);
        this.shayradUseCaseProvider = ProviderSupport.create(this, 85);
        this.otpWebServiceProvider = ProviderSupport.create(this, 90);
        this.otpRepositoryProvider = ProviderSupport.create(this, 89);
        this.otpUseCaseProvider = ProviderSupport.create(this, 88);
        this.profileUpdateUseCaseProvider = ProviderSupport.create(this, 91);
        this.draviRexRepositoryProvider = ProviderSupport.create(this, 93);
        this.draviRexUseCaseProvider = ProviderSupport.create(this, 92);
        this.passAuthWebServiceProvider = ProviderSupport.create(this, 96);
        this.passAuthRepositoryProvider = ProviderSupport.create(this, 95);
        this.passAuthUseCaseProvider = ProviderSupport.create(this, 94);
        this.creditTransferWebServiceProvider = ProviderSupport.create(this, 99);
        this.creditTransferRepositoryProvider = ProviderSupport.create(this, 98);
        this.creditTransferUseCaseProvider = ProviderSupport.create(this, 97);
        // Providers 100 through 199 are wrapped directly here instead of through ProviderSupport.
        this.briviVelWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 102));
        this.briviVelRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 101));
        this.briviVelUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 100));
        this.directDebitConfigRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 105));
        this.bankConfigRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 106));
        this.prepareDirectDebitConfigUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 104));
        this.getBankListUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 103));
        this.ipgCallbackRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 108));
        this.ipgCallbackUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 107));
        this.evriNexRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 110));
        this.evriNexUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 109));
        this.paymentBillWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 113));
        this.invoiceWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 114));
        this.billRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 112));
        this.billsUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 111));
        this.bankCardOtpUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 115));
        this.bankCardCrudUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 116));
        this.bankCardSecurityUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 117));
        this.otpTimerHandlingRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 119));
        this.otpTimerHandlingUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 118));
        this.cardInfoBankAvailabilityUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 120));
        this.cardInfoUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 121));
        this.profileDestinationBankCardUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 122));
        this.hubWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 125));
        this.hubRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 124));
        this.hubUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 123));
        this.paymentCashOutWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 128));
        this.cashOutRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 127));
        this.paymentsInquiryWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 131));
        this.paymentsFinalInquiryRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 130));
        this.paymentsFinalInquiryUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 129));
        this.cashOutUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 126));
        this.refundWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 134));
        this.refundAmountRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 133));
        this.refundAmountUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 132));
        this.bankCardTransferUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 135));
        this.paymentTransferCardWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 138));
        this.timeoutOkHttpClientProvider = z8.a_2.a(new ProviderFactory(this, 141));
        this.timeoutRetrofitProvider = z8.a_2.a(new ProviderFactory(this, 140));
        this.confirmWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 139));
        this.transferByCardRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 137));
        this.transferByCardUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 136));
        this.transactionUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 142));
        this.charityWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 145));
        this.charityRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 144));
        this.charityUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 143));
        this.invoiceRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 147));
        this.invoiceUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 146));
        this.creditTransactionsUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 148));
        this.commentWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 151));
        this.commentRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 150));
        this.commentUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 149));
        this.getBankDetailUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 153));
        this.getContractInfoUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 152));
        this.directDebitWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 156));
        this.directDebitRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 155));
        this.activateContractUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 154));
        this.vellaRelVerificationErrorUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 157));
        this.profileDataCheckUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 158));
        this.creditManagementUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 159));
        this.cancelCreditUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 160));
        this.creditSimStatusUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 161));
        this.faqUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 162));
        this.negativeScoreRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 164));
        this.negativeScoreUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 163));
        this.voucherWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 167));
        this.voucherRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 166));
        this.voucherUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 165));
        this.paymentModelUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 168));
        this.galnoDexWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 171));
        this.galnoDexRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 170));
        this.galnoDexUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 169));
        this.pageNameWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 174));
        this.pageNameRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 173));
        this.pageNameUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 172));
        this.homeHostWalletBalanceAggregatorUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 175));
        this.prileRaDeepLinkProcessorUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 176));
        this.showAppIntroRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 178));
        this.showAppIntroUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 177));
        this.vellaRelVerifyUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 179));
        this.vellaRelUpdateLocalUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 181));
        this.vellaRelManageUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 180));
        this.geoWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 184));
        this.geoRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 183));
        this.geoUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 182));
        this.paymentMpgWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 187));
        this.mpgRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 186));
        this.mpgUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 185));
        this.chargeTypeUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 188));
        this.payUtilityBillUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 189));
        this.packageTypesUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 190));
        this.packagePrefixUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 191));
        this.prefixUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 193));
        this.packageHistoryUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 192));
        this.topUpPackagesWebServiceProvider = z8.a_2.a(new ProviderFactory(this, 196));
        this.packagesRepositoryProvider = z8.a_2.a(new ProviderFactory(this, 195));
        this.packagesUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 194));
        this.packagesCatUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 197));
        this.filterPackageUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 198));
        this.savePasswordUseCaseProvider = z8.a_2.a(new ProviderFactory(this, 199));
        // From 200 on the ids return to ProviderSupport.create, as in the first block.
        this.directDebitBadgeDataUseCaseProvider = ProviderSupport.create(this, 200);
        this.ipgTagsUseCaseProvider = ProviderSupport.create(this, 201);
        this.normalCalculateUseCaseProvider = ProviderSupport.create(this, 202);
        this.calculateWithDireDebitUseCaseProvider = ProviderSupport.create(this, 203);
        this.directDebitPaymentWebServiceProvider = ProviderSupport.create(this, 206);
        this.directDebitPaymentRepositoryProvider = ProviderSupport.create(this, 205);
        this.directDebitPaymentUseCaseProvider = ProviderSupport.create(this, 204);
        this.localConfigNewVersionUseCaseProvider = ProviderSupport.create(this, 207);
        this.getMoreMenuUseCaseProvider = ProviderSupport.create(this, 210);
        this.getVellaRelGeneralInfoUseCaseProvider = ProviderSupport.create(this, 209);
        this.prepareItemEntityForMenuUseCaseProvider = ProviderSupport.create(this, 208);
        this.qrWebServiceProvider = ProviderSupport.create(this, 213);
        this.qrRepositoryProvider = ProviderSupport.create(this, 212);
        this.qrcodeUseCaseProvider = ProviderSupport.create(this, 211);
        this.scannerUseCaseProvider = ProviderSupport.create(this, 214);
        this.giftWebServiceProvider = ProviderSupport.create(this, 217);
        this.giftRepositoryProvider = ProviderSupport.create(this, 216);
        this.showGiftUseCaseProvider = ProviderSupport.create(this, 215);
        this.buyGiftUseCaseProvider = ProviderSupport.create(this, 218);
        this.getShopCategoryUseCaseProvider = ProviderSupport.create(this, 219);
        this.newShopWebServiceProvider = ProviderSupport.create(this, 222);
        this.newShopDetailsRepositoryProvider = ProviderSupport.create(this, 221);
        this.shopDetailsUseCaseProvider = ProviderSupport.create(this, 220);
        this.shopRepositoryProvider = ProviderSupport.create(this, 224);
        this.shopUseCaseProvider = ProviderSupport.create(this, 223);
        this.shopHomeRepositoryProvider = ProviderSupport.create(this, 226);
        this.shopHomeUseCaseProvider = ProviderSupport.create(this, 225);
        this.shopTagRepositoryProvider = ProviderSupport.create(this, 228);
        this.getAllShopsWithTagsUseCaseProvider = ProviderSupport.create(this, 227);
        this.shopTagUseCaseProvider = ProviderSupport.create(this, 231);
        this.getShopWithTagsUseCaseProvider = ProviderSupport.create(this, 230);
        this.filterShopsUseCaseProvider = ProviderSupport.create(this, 229);
        this.shopCategoryRepositoryProvider = ProviderSupport.create(this, 234);
        this.shopCategoryUseCaseProvider = ProviderSupport.create(this, 233);
        this.getCategoriesWithShopsCountUseCaseProvider = ProviderSupport.create(this, 232);
        this.getShopTypeWithShopsCountUseCaseProvider = ProviderSupport.create(this, 235);
        this.searchShopsUseCaseProvider = ProviderSupport.create(this, 236);
        this.topUpRechargeWebServiceProvider = ProviderSupport.create(this, 239);
        this.topUpRepositoryProvider = ProviderSupport.create(this, 238);
        this.topUpInquiryWebServiceProvider = ProviderSupport.create(this, 242);
        this.topUpInquiryRepositoryProvider = ProviderSupport.create(this, 241);
        this.topUpInquiryUseCaseProvider = ProviderSupport.create(this, 240);
        this.chargeUseCaseProvider = ProviderSupport.create(this, 237);
        this.profileTopUpUseCaseProvider = ProviderSupport.create(this, 243);
        this.carPriceWebServiceProvider = ProviderSupport.create(this, 246);
        this.carPriceRepositoryProvider = ProviderSupport.create(this, 245);
        this.carPriceUseCaseProvider = ProviderSupport.create(this, 244);
        // Highest id shown; a new id needs a field, a line here, and handling for that id wherever
        // ids are resolved.
        this.payCarPriceUseCaseProvider = ProviderSupport.create(this, 247);
    }

    // Static accessors for individual providers of a component.
    public static z8.c_2 getProvider49(AppComponent component) {
        return component.configSharedUseCaseProvider;
    }

    /**
     * Builds a new value on each call from three shared providers: the client without
     * authentication, the Gson and the DataStoreHelper. The casts throw ClassCastException
     * if any of those ids yields another type.
     */
    public static Z_2 getRetrofitForTimeAndDevice(AppComponent component) {
        // Arguments go in client, Gson, data store order to match the factory's parameters.
        return NetworkModule_ProvideRetrofitForTimeAndDeviceFactory.provideRetrofitForTimeAndDevice((OkHttpClient) component.okHttpClientWithOutAuthProvider.get(),
                (Gson) component.gsonProvider.get(), (DataStoreHelper) component.dataStoreHelperProvider.get());
    }

    public static z8.c_2 getProvider80(AppComponent component) {
        return component.prileRaUseCaseProvider;
    }

    public static z8.c_2 getProvider45(AppComponent component) {
        return component.dispatchersProvider;
    }

    public static z8.c_2 getProvider24(AppComponent component) {
        return component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider;
    }

    public static z8.c_2 getProvider79(AppComponent component) {
        return component.contentSharedUseCaseProvider;
    }

    public static z8.c_2 getProvider54(AppComponent component) {
        return component.plateUseCaseProvider;
    }

    public static z8.c_2 getProvider88(AppComponent component) {
        return component.otpUseCaseProvider;
    }

    public static z8.c_2 getProvider91(AppComponent component) {
        return component.profileUpdateUseCaseProvider;
    }

    public static z8.c_2 getProvider60(AppComponent component) {
        return component.creditUseCaseProvider;
    }

    public static z8.c_2 getProvider18(AppComponent component) {
        return component.getProfileFromRemoteUseCaseProvider;
    }

    public static z8.c_2 getProvider35(AppComponent component) {
        return component.profileAttrUseCaseProvider;
    }

    public static z8.c_2 getProvider58(AppComponent component) {
        return component.walletBalanceUseCaseProvider;
    }

    public static z8.c_2 getProvider57(AppComponent component) {
        return component.profileSharedUseCaseProvider;
    }

    public static z8.c_2 getProvider116(AppComponent component) {
        return component.bankCardCrudUseCaseProvider;
    }

    public static z8.c_2 getProvider21(AppComponent component) {
        return component.generalUseCaseProvider;
    }

    public static z8.c_2 getProvider63(AppComponent component) {
        return component.allConfigsFromRemoteUseCaseProvider;
    }

    public static z8.c_2 getProvider36(AppComponent component) {
        return component.timeUseCaseProvider;
    }

    @Override
    public final DataStoreHelper dataStore() {
        return (DataStoreHelper) this.dataStoreHelperProvider.get();
    }

    /**
     * Reads allConfigsFromRemoteUseCaseProvider, which getProvider63 also hands out.
     */
    public final AllConfigsFromRemoteUseCase getAllConfigsFromRemoteUseCase() {
        return (AllConfigsFromRemoteUseCase) this.allConfigsFromRemoteUseCaseProvider.get();
    }

    /**
     * Provider0 is expected to yield a ThemeConfigUseCase; the cast fails at call time otherwise.
     */
    public final ThemeConfigUseCase getThemeConfigUseCase() {
        return (ThemeConfigUseCase) this.themeConfigUseCaseProvider.get();
    }

    /**
     * Returns what imageLoaderProvider yields, cast to ImageLoader; the method name is not backed
     * by that type.
     */
    public final app.image.ImageLoader getRemoteConfigStore() {
        return (app.image.ImageLoader) this.imageLoaderProvider.get();
    }

    /**
     * Builds the activity-retained component that each activity's Hilt manager asks the
     * application for.
     */
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(AppComponent.this);
            }
        };
    }
}
