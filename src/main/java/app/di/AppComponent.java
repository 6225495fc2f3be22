/*
 * Holds the application's object graph as a set of lazily queried providers and gives other code
 * access to it through typed getters, static accessors that return raw providers, and builders for
 * service and activity-retained components. The constructor creates one provider per field, each
 * tagged with a numeric id. Ids 100 to 199 are wrapped in Dagger's DoubleCheck right here, and all
 * other ids go through ProviderSupport.create. The constructor itself never calls get(). Values
 * are requested later, when a getter or a holder of a returned provider asks for them. Child
 * builders hand this same instance down, so child components draw on these providers rather than
 * on copies.
 */
package app.di;

import retrofit2.Retrofit;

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
 * One instance satisfies every listed entry-point and component interface, so any lookup through
 * those interfaces lands on this object's fields. Most getters below return provider.get() cast to
 * a concrete type. A ClassCastException from a getter means the id wired to that field yields a
 * different type than the getter names.
 */
public final class AppComponent implements DiFragment, DataStoreHelperComponent, entry.AppEntryPoint,
        images.AppComponent, images.AppEntryPoint, injection.InjectionEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Always the same reference as this; it adds no state. Field initializers run before the
     * constructor body, so this is already set when the first provider is created.
     */
    public final AppComponent self = this;
    /**
     * Source of the application context for getApplicationContext, which reads it on every call.
     * It is stored exactly as passed, with no null check in this class, and it is the first field
     * the constructor assigns.
     */
    public final ApplicationContextModule parent;
    /**
     * One provider field per object of the graph, named for what it yields; the id given at
     * creation selects the branch of ProviderFactory that builds it.
     */
    public final javax.inject.Provider preferencesDataStoreProvider;
    public final javax.inject.Provider dataStoreScopeProvider;
    /**
     * This one provider is read by dataStore(), by dataStoreHelper() through dataStore(), and by
     * getRetrofitForTimeAndDevice. All three routes therefore draw their DataStoreHelper from the
     * same place, and changing the id here changes all of them together.
     */
    public final javax.inject.Provider dataStoreHelperProvider;
    public final javax.inject.Provider themeConfigRepositoryProvider;
    /**
     * Id 0, the lowest in the numbering. It is created last in its chain, after ids 3, 4, 2 and 1,
     * and getThemeConfigUseCase is the only method in this class that reads it.
     */
    public final javax.inject.Provider themeConfigUseCaseProvider;
    /**
     * Id 10. getApplicationContext does not read this field; it asks the parent module directly. A
     * change to what id 10 yields therefore does not reach that method.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider authenticationInterceptorProvider;
    public final javax.inject.Provider errorInterceptorProvider;
    public final javax.inject.Provider crReplacementInterceptorProvider;
    /**
     * Id 9. It is created after ids 10 to 13 (context and three interceptors) but before gson
     * (14). getRetrofitForTimeAndDevice does not use this client.
     */
    public final javax.inject.Provider okHttpClientProvider;
    /**
     * Id 14. getRetrofitForTimeAndDevice fetches it second, after the client without
     * authentication and before the DataStoreHelper.
     */
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider retrofitProvider;
    public final javax.inject.Provider authWebServiceProvider;
    public final javax.inject.Provider authRepositoryProvider;
    public final javax.inject.Provider sessionWebServiceProvider;
    public final javax.inject.Provider sessionRepositoryProvider;
    public final javax.inject.Provider sessionUseCaseProvider;
    public final javax.inject.Provider authUseCaseProvider;
    public final javax.inject.Provider profileWebServiceProvider;
    public final javax.inject.Provider profileRepositoryProvider;
    public final javax.inject.Provider generalWebServiceProvider;
    public final javax.inject.Provider generalRepositoryProvider;
    public final javax.inject.Provider generalUseCaseProvider;
    public final javax.inject.Provider getProfileFromRemoteUseCaseProvider;
    public final javax.inject.Provider accountWalletWebServiceProvider;
    public final javax.inject.Provider walletBalanceAndTransactionRepositoryProvider;
    public final javax.inject.Provider walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider;
    public final javax.inject.Provider thirdPartyWebServiceProvider;
    public final javax.inject.Provider thirdPartyRepositoryProvider;
    public final javax.inject.Provider thirdPartyUseCaseProvider;
    /**
     * Id 33, the only client field that getRetrofitForTimeAndDevice reads. Neither
     * okHttpClientProvider (id 9) nor timeoutOkHttpClientProvider (id 141) is consulted by that
     * method.
     */
    public final javax.inject.Provider okHttpClientWithOutAuthProvider;
    public final javax.inject.Provider deviceWebServiceProvider;
    public final javax.inject.Provider deviceRepositoryProvider;
    public final javax.inject.Provider deviceUseCaseProvider;
    public final javax.inject.Provider profileAttrUseCaseProvider;
    public final javax.inject.Provider timeWebServiceProvider;
    public final javax.inject.Provider timeRepositoryProvider;
    public final javax.inject.Provider timeUseCaseProvider;
    public final javax.inject.Provider retrofitWithOutAuthProvider;
    public final javax.inject.Provider configWebServiceProvider;
    public final javax.inject.Provider shopWebServiceProvider;
    /**
     * Id 45. Right after creation it is copied into coroutineDispatchers, and
     * getCoroutineDispatchersProvider returns it too. All three paths therefore reach one provider
     * object.
     */
    public final javax.inject.Provider dispatchersProvider;
    /**
     * The dispatchers provider under the name ViewModelSwitchingProvider reads.
     */
    public final javax.inject.Provider coroutineDispatchers;
    public final javax.inject.Provider configRepositoryProvider;
    public final javax.inject.Provider getCoreServiceUseCaseProvider;
    public final javax.inject.Provider checkDirectDebitIsEnableUseCaseProvider;
    public final javax.inject.Provider directDebitStatusUseCaseProvider;
    public final javax.inject.Provider splashTimeRepositoryProvider;
    public final javax.inject.Provider splashTimeUseCaseProvider;
    public final javax.inject.Provider errorRepositoryProvider;
    /**
     * Id 49. The static getConfigSharedUseCaseProvider returns this field unchanged. No instance
     * getter in this class reads it.
     */
    public final javax.inject.Provider configSharedUseCaseProvider;
    public final javax.inject.Provider hashedConfigUseCaseProvider;
    public final javax.inject.Provider paymentIpgWebServiceProvider;
    public final javax.inject.Provider ipgRepositoryProvider;
    public final javax.inject.Provider payByIpgUseCaseProvider;
    public final javax.inject.Provider carWebServiceProvider;
    public final javax.inject.Provider plateRepositoryProvider;
    public final javax.inject.Provider profileSharedUseCaseProvider;
    public final javax.inject.Provider plateUseCaseProvider;
    public final javax.inject.Provider walletBalanceUseCaseProvider;
    public final javax.inject.Provider userAttrUseCaseProvider;
    public final javax.inject.Provider creditWebServicesProvider;
    public final javax.inject.Provider creditRepositoryProvider;
    public final javax.inject.Provider creditUseCaseProvider;
    public final javax.inject.Provider localRepositoryProvider;
    public final javax.inject.Provider appVersionCodeUseCaseProvider;
    public final javax.inject.Provider allConfigsFromRemoteUseCaseProvider;
    public final javax.inject.Provider bannerWebServiceProvider;
    public final javax.inject.Provider bannerRepositoryProvider;
    public final javax.inject.Provider bannerUseCaseProvider;
    public final javax.inject.Provider shopConfigRepositoryProvider;
    public final javax.inject.Provider getLocalShopConfigUseCaseProvider;
    public final javax.inject.Provider shopBannerUseCaseProvider;
    /**
     * Id 72. imageLoader(), getRemoteConfigStore() and getImageLoader() all call get() on this
     * provider and cast the result to ImageLoader. Whatever this provider returns per call is
     * exactly what each of those three methods returns.
     */
    public final javax.inject.Provider imageLoaderProvider;
    public final javax.inject.Provider configBanksUseCaseProvider;
    public final javax.inject.Provider bankCardWebServiceProvider;
    public final javax.inject.Provider bankCardRepositoryProvider;
    public final javax.inject.Provider ibnCardNumberUseCaseProvider;
    public final javax.inject.Provider bankCardBalanceUseCaseProvider;
    public final javax.inject.Provider contentSharedUseCaseProvider;
    public final javax.inject.Provider aboutUseCaseProvider;
    public final javax.inject.Provider prileRaRepositoryProvider;
    public final javax.inject.Provider creditManagementWebServiceProvider;
    public final javax.inject.Provider creditManagementRepositoryProvider;
    public final javax.inject.Provider prileRaUseCaseProvider;
    public final javax.inject.Provider supportUseCaseProvider;
    public final javax.inject.Provider shayradWebServiceProvider;
    public final javax.inject.Provider shayradRepositoryProvider;
    public final javax.inject.Provider shayradUseCaseProvider;
    public final javax.inject.Provider otpWebServiceProvider;
    public final javax.inject.Provider otpRepositoryProvider;
    public final javax.inject.Provider otpUseCaseProvider;
    public final javax.inject.Provider profileUpdateUseCaseProvider;
    public final javax.inject.Provider draviRexRepositoryProvider;
    public final javax.inject.Provider draviRexUseCaseProvider;
    public final javax.inject.Provider passAuthWebServiceProvider;
    public final javax.inject.Provider passAuthRepositoryProvider;
    public final javax.inject.Provider passAuthUseCaseProvider;
    public final javax.inject.Provider creditTransferWebServiceProvider;
    public final javax.inject.Provider creditTransferRepositoryProvider;
    public final javax.inject.Provider creditTransferUseCaseProvider;
    public final javax.inject.Provider briviVelWebServiceProvider;
    public final javax.inject.Provider briviVelRepositoryProvider;
    public final javax.inject.Provider briviVelUseCaseProvider;
    public final javax.inject.Provider directDebitConfigRepositoryProvider;
    public final javax.inject.Provider bankConfigRepositoryProvider;
    public final javax.inject.Provider prepareDirectDebitConfigUseCaseProvider;
    public final javax.inject.Provider getBankListUseCaseProvider;
    public final javax.inject.Provider ipgCallbackRepositoryProvider;
    public final javax.inject.Provider ipgCallbackUseCaseProvider;
    public final javax.inject.Provider evriNexRepositoryProvider;
    public final javax.inject.Provider evriNexUseCaseProvider;
    public final javax.inject.Provider paymentBillWebServiceProvider;
    public final javax.inject.Provider invoiceWebServiceProvider;
    public final javax.inject.Provider billRepositoryProvider;
    public final javax.inject.Provider billsUseCaseProvider;
    public final javax.inject.Provider bankCardOtpUseCaseProvider;
    public final javax.inject.Provider bankCardCrudUseCaseProvider;
    public final javax.inject.Provider bankCardSecurityUseCaseProvider;
    public final javax.inject.Provider otpTimerHandlingRepositoryProvider;
    public final javax.inject.Provider otpTimerHandlingUseCaseProvider;
    public final javax.inject.Provider cardInfoBankAvailabilityUseCaseProvider;
    public final javax.inject.Provider cardInfoUseCaseProvider;
    public final javax.inject.Provider profileDestinationBankCardUseCaseProvider;
    public final javax.inject.Provider hubWebServiceProvider;
    public final javax.inject.Provider hubRepositoryProvider;
    public final javax.inject.Provider hubUseCaseProvider;
    public final javax.inject.Provider paymentCashOutWebServiceProvider;
    public final javax.inject.Provider cashOutRepositoryProvider;
    public final javax.inject.Provider paymentsInquiryWebServiceProvider;
    public final javax.inject.Provider paymentsFinalInquiryRepositoryProvider;
    public final javax.inject.Provider paymentsFinalInquiryUseCaseProvider;
    public final javax.inject.Provider cashOutUseCaseProvider;
    public final javax.inject.Provider refundWebServiceProvider;
    public final javax.inject.Provider refundAmountRepositoryProvider;
    public final javax.inject.Provider refundAmountUseCaseProvider;
    public final javax.inject.Provider bankCardTransferUseCaseProvider;
    public final javax.inject.Provider paymentTransferCardWebServiceProvider;
    /**
     * Id 141, inside the 100 to 199 band, so it is DoubleCheck-wrapped. After its first successful
     * get(), every call returns that same client.
     */
    public final javax.inject.Provider timeoutOkHttpClientProvider;
    /**
     * Id 140, also DoubleCheck-wrapped. The constructor assigns it after the timeout client (141)
     * and before confirmWebServiceProvider (139).
     */
    public final javax.inject.Provider timeoutRetrofitProvider;
    public final javax.inject.Provider confirmWebServiceProvider;
    public final javax.inject.Provider transferByCardRepositoryProvider;
    public final javax.inject.Provider transferByCardUseCaseProvider;
    public final javax.inject.Provider transactionUseCaseProvider;
    public final javax.inject.Provider charityWebServiceProvider;
    public final javax.inject.Provider charityRepositoryProvider;
    public final javax.inject.Provider charityUseCaseProvider;
    public final javax.inject.Provider invoiceRepositoryProvider;
    public final javax.inject.Provider invoiceUseCaseProvider;
    public final javax.inject.Provider creditTransactionsUseCaseProvider;
    public final javax.inject.Provider commentWebServiceProvider;
    public final javax.inject.Provider commentRepositoryProvider;
    public final javax.inject.Provider commentUseCaseProvider;
    public final javax.inject.Provider getBankDetailUseCaseProvider;
    public final javax.inject.Provider getContractInfoUseCaseProvider;
    public final javax.inject.Provider directDebitWebServiceProvider;
    public final javax.inject.Provider directDebitRepositoryProvider;
    public final javax.inject.Provider activateContractUseCaseProvider;
    public final javax.inject.Provider vellaRelVerificationErrorUseCaseProvider;
    public final javax.inject.Provider profileDataCheckUseCaseProvider;
    public final javax.inject.Provider creditManagementUseCaseProvider;
    public final javax.inject.Provider cancelCreditUseCaseProvider;
    public final javax.inject.Provider creditSimStatusUseCaseProvider;
    public final javax.inject.Provider faqUseCaseProvider;
    public final javax.inject.Provider negativeScoreRepositoryProvider;
    public final javax.inject.Provider negativeScoreUseCaseProvider;
    public final javax.inject.Provider voucherWebServiceProvider;
    public final javax.inject.Provider voucherRepositoryProvider;
    public final javax.inject.Provider voucherUseCaseProvider;
    public final javax.inject.Provider paymentModelUseCaseProvider;
    public final javax.inject.Provider galnoDexWebServiceProvider;
    public final javax.inject.Provider galnoDexRepositoryProvider;
    public final javax.inject.Provider galnoDexUseCaseProvider;
    public final javax.inject.Provider pageNameWebServiceProvider;
    public final javax.inject.Provider pageNameRepositoryProvider;
    public final javax.inject.Provider pageNameUseCaseProvider;
    public final javax.inject.Provider homeHostWalletBalanceAggregatorUseCaseProvider;
    public final javax.inject.Provider prileRaDeepLinkProcessorUseCaseProvider;
    public final javax.inject.Provider showAppIntroRepositoryProvider;
    public final javax.inject.Provider showAppIntroUseCaseProvider;
    public final javax.inject.Provider vellaRelVerifyUseCaseProvider;
    public final javax.inject.Provider vellaRelUpdateLocalUseCaseProvider;
    public final javax.inject.Provider vellaRelManageUseCaseProvider;
    public final javax.inject.Provider geoWebServiceProvider;
    public final javax.inject.Provider geoRepositoryProvider;
    public final javax.inject.Provider geoUseCaseProvider;
    public final javax.inject.Provider paymentMpgWebServiceProvider;
    public final javax.inject.Provider mpgRepositoryProvider;
    public final javax.inject.Provider mpgUseCaseProvider;
    public final javax.inject.Provider chargeTypeUseCaseProvider;
    public final javax.inject.Provider payUtilityBillUseCaseProvider;
    public final javax.inject.Provider packageTypesUseCaseProvider;
    public final javax.inject.Provider packagePrefixUseCaseProvider;
    public final javax.inject.Provider prefixUseCaseProvider;
    public final javax.inject.Provider packageHistoryUseCaseProvider;
    public final javax.inject.Provider topUpPackagesWebServiceProvider;
    public final javax.inject.Provider packagesRepositoryProvider;
    public final javax.inject.Provider packagesUseCaseProvider;
    public final javax.inject.Provider packagesCatUseCaseProvider;
    public final javax.inject.Provider filterPackageUseCaseProvider;
    public final javax.inject.Provider savePasswordUseCaseProvider;
    public final javax.inject.Provider directDebitBadgeDataUseCaseProvider;
    public final javax.inject.Provider ipgTagsUseCaseProvider;
    public final javax.inject.Provider normalCalculateUseCaseProvider;
    public final javax.inject.Provider calculateWithDireDebitUseCaseProvider;
    public final javax.inject.Provider directDebitPaymentWebServiceProvider;
    public final javax.inject.Provider directDebitPaymentRepositoryProvider;
    public final javax.inject.Provider directDebitPaymentUseCaseProvider;
    public final javax.inject.Provider localConfigNewVersionUseCaseProvider;
    public final javax.inject.Provider getMoreMenuUseCaseProvider;
    public final javax.inject.Provider getVellaRelGeneralInfoUseCaseProvider;
    public final javax.inject.Provider prepareItemEntityForMenuUseCaseProvider;
    public final javax.inject.Provider qrWebServiceProvider;
    public final javax.inject.Provider qrRepositoryProvider;
    public final javax.inject.Provider qrcodeUseCaseProvider;
    public final javax.inject.Provider scannerUseCaseProvider;
    public final javax.inject.Provider giftWebServiceProvider;
    public final javax.inject.Provider giftRepositoryProvider;
    public final javax.inject.Provider showGiftUseCaseProvider;
    public final javax.inject.Provider buyGiftUseCaseProvider;
    public final javax.inject.Provider getShopCategoryUseCaseProvider;
    public final javax.inject.Provider newShopWebServiceProvider;
    public final javax.inject.Provider newShopDetailsRepositoryProvider;
    public final javax.inject.Provider shopDetailsUseCaseProvider;
    public final javax.inject.Provider shopRepositoryProvider;
    public final javax.inject.Provider shopUseCaseProvider;
    public final javax.inject.Provider shopHomeRepositoryProvider;
    public final javax.inject.Provider shopHomeUseCaseProvider;
    public final javax.inject.Provider shopTagRepositoryProvider;
    public final javax.inject.Provider getAllShopsWithTagsUseCaseProvider;
    public final javax.inject.Provider shopTagUseCaseProvider;
    public final javax.inject.Provider getShopWithTagsUseCaseProvider;
    public final javax.inject.Provider filterShopsUseCaseProvider;
    public final javax.inject.Provider shopCategoryRepositoryProvider;
    public final javax.inject.Provider shopCategoryUseCaseProvider;
    public final javax.inject.Provider getCategoriesWithShopsCountUseCaseProvider;
    public final javax.inject.Provider getShopTypeWithShopsCountUseCaseProvider;
    public final javax.inject.Provider searchShopsUseCaseProvider;
    public final javax.inject.Provider topUpRechargeWebServiceProvider;
    public final javax.inject.Provider topUpRepositoryProvider;
    public final javax.inject.Provider topUpInquiryWebServiceProvider;
    public final javax.inject.Provider topUpInquiryRepositoryProvider;
    public final javax.inject.Provider topUpInquiryUseCaseProvider;
    public final javax.inject.Provider chargeUseCaseProvider;
    public final javax.inject.Provider profileTopUpUseCaseProvider;
    public final javax.inject.Provider carPriceWebServiceProvider;
    public final javax.inject.Provider carPriceRepositoryProvider;
    public final javax.inject.Provider carPriceUseCaseProvider;
    public final javax.inject.Provider payCarPriceUseCaseProvider;

    /**
     * Assigns parent first and then every provider field. Within a feature the higher id is
     * usually created first, for example the theme chain goes 3, 4, 2, 1, 0. Each provider
     * receives this while construction is still under way. Any provider that read another field at
     * creation time would see null for fields set later in this list. After the constructor
     * returns, all final fields are set.
     */
    public AppComponent(ApplicationContextModule parent) {
        // Set before any provider is created, so a provider holding this finds parent already
        // assigned whenever it reads it.
        this.parent = parent;
        // ProviderSupport.create receives this component and an id. The id, not the field name,
        // decides what the provider yields, and ids here do not follow field order.
        this.preferencesDataStoreProvider = ProviderSupport.create(this, 3);
        this.dataStoreScopeProvider = ProviderSupport.create(this, 4);
        this.dataStoreHelperProvider = ProviderSupport.create(this, 2);
        this.themeConfigRepositoryProvider = ProviderSupport.create(this, 1);
        // Id 0 is assigned only after its four companions 3, 4, 2 and 1. The pattern repeats
        // through the file: a use case's id is lower than, and its field set after, the fields its
        // group names before it.
        this.themeConfigUseCaseProvider = ProviderSupport.create(this, 0);
        this.contextProvider = ProviderSupport.create(this, 10);
        this.authenticationInterceptorProvider = ProviderSupport.create(this, 11);
        this.errorInterceptorProvider = ProviderSupport.create(this, 12);
        this.crReplacementInterceptorProvider = ProviderSupport.create(this, 13);
        // Created after its four companions (ids 10 to 13) and before gson (14) and retrofit (8).
        // Id 9 sits between those numbers, which shows that ids do not track creation order.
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
        // The client without authentication gets id 33, which is higher than the device web
        // service (32), repository (31) and use case (30) that follow it. It is assigned first in
        // that group.
        this.okHttpClientWithOutAuthProvider = ProviderSupport.create(this, 33);
        this.deviceWebServiceProvider = ProviderSupport.create(this, 32);
        this.deviceRepositoryProvider = ProviderSupport.create(this, 31);
        this.deviceUseCaseProvider = ProviderSupport.create(this, 30);
        this.profileAttrUseCaseProvider = ProviderSupport.create(this, 35);
        this.timeWebServiceProvider = ProviderSupport.create(this, 38);
        this.timeRepositoryProvider = ProviderSupport.create(this, 37);
        this.timeUseCaseProvider = ProviderSupport.create(this, 36);
        // Id 43, assigned ahead of the config group (42, 44, 45, 41, 40, 39) and finally the
        // direct-debit status use case (34). getRetrofitForTimeAndDevice does not read this
        // provider.
        this.retrofitWithOutAuthProvider = ProviderSupport.create(this, 43);
        this.configWebServiceProvider = ProviderSupport.create(this, 42);
        this.shopWebServiceProvider = ProviderSupport.create(this, 44);
        this.dispatchersProvider = ProviderSupport.create(this, 45);
        // An alias, not a second provider for id 45. A get() through coroutineDispatchers or
        // dispatchersProvider runs the very same object, so any instance that provider keeps is
        // shared by both names.
        this.coroutineDispatchers = this.dispatchersProvider;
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
        this.briviVelWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 102));
        this.briviVelRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 101));
        // A clean case of the descending pattern: web service 102, repository 101 and use case 100
        // are created in exactly that order.
        this.briviVelUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 100));
        this.directDebitConfigRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 105));
        this.bankConfigRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 106));
        this.prepareDirectDebitConfigUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 104));
        this.getBankListUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 103));
        this.ipgCallbackRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 108));
        this.ipgCallbackUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 107));
        this.evriNexRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 110));
        this.evriNexUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 109));
        this.paymentBillWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 113));
        this.invoiceWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 114));
        this.billRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 112));
        this.billsUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 111));
        this.bankCardOtpUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 115));
        this.bankCardCrudUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 116));
        this.bankCardSecurityUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 117));
        this.otpTimerHandlingRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 119));
        this.otpTimerHandlingUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 118));
        this.cardInfoBankAvailabilityUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 120));
        this.cardInfoUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 121));
        this.profileDestinationBankCardUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 122));
        this.hubWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 125));
        this.hubRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 124));
        this.hubUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 123));
        this.paymentCashOutWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 128));
        this.cashOutRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 127));
        this.paymentsInquiryWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 131));
        this.paymentsFinalInquiryRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 130));
        this.paymentsFinalInquiryUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 129));
        // Id 126 is created only after its whole group, ids 128, 127, 131, 130 and 129, has been
        // assigned. It is the lowest id in that group.
        this.cashOutUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 126));
        this.refundWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 134));
        this.refundAmountRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 133));
        this.refundAmountUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 132));
        this.bankCardTransferUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 135));
        this.paymentTransferCardWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 138));
        // Timeout client 141 is created before the timeout Retrofit (140) and the confirm web
        // service (139). All three sit in the DoubleCheck band, so each keeps a single instance.
        this.timeoutOkHttpClientProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 141));
        this.timeoutRetrofitProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 140));
        this.confirmWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 139));
        this.transferByCardRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 137));
        this.transferByCardUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 136));
        this.transactionUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 142));
        this.charityWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 145));
        this.charityRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 144));
        this.charityUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 143));
        this.invoiceRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 147));
        this.invoiceUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 146));
        this.creditTransactionsUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 148));
        this.commentWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 151));
        this.commentRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 150));
        this.commentUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 149));
        this.getBankDetailUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 153));
        this.getContractInfoUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 152));
        this.directDebitWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 156));
        this.directDebitRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 155));
        this.activateContractUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 154));
        this.vellaRelVerificationErrorUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 157));
        this.profileDataCheckUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 158));
        this.creditManagementUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 159));
        this.cancelCreditUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 160));
        this.creditSimStatusUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 161));
        this.faqUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 162));
        this.negativeScoreRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 164));
        this.negativeScoreUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 163));
        this.voucherWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 167));
        this.voucherRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 166));
        this.voucherUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 165));
        this.paymentModelUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 168));
        this.galnoDexWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 171));
        this.galnoDexRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 170));
        this.galnoDexUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 169));
        this.pageNameWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 174));
        this.pageNameRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 173));
        this.pageNameUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 172));
        this.homeHostWalletBalanceAggregatorUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 175));
        this.prileRaDeepLinkProcessorUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 176));
        this.showAppIntroRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 178));
        this.showAppIntroUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 177));
        this.vellaRelVerifyUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 179));
        this.vellaRelUpdateLocalUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 181));
        this.vellaRelManageUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 180));
        this.geoWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 184));
        this.geoRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 183));
        this.geoUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 182));
        this.paymentMpgWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 187));
        this.mpgRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 186));
        this.mpgUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 185));
        this.chargeTypeUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 188));
        this.payUtilityBillUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 189));
        this.packageTypesUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 190));
        this.packagePrefixUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 191));
        this.prefixUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 193));
        this.packageHistoryUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 192));
        this.topUpPackagesWebServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 196));
        this.packagesRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 195));
        this.packagesUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 194));
        this.packagesCatUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 197));
        this.filterPackageUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 198));
        this.savePasswordUseCaseProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 199));
        // From id 200 on, providers come from ProviderSupport.create again instead of a
        // DoubleCheck-wrapped ProviderFactory. Whether these reuse instances is decided inside
        // that helper, not here.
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
        // Id 247 is the highest. Ids 0 through 247 are each given to exactly one field, and
        // coroutineDispatchers reuses id 45's provider rather than taking an id of its own.
        this.payCarPriceUseCaseProvider = ProviderSupport.create(this, 247);
    }

    // Static accessors for individual providers of a component.
    public static javax.inject.Provider getConfigSharedUseCaseProvider(AppComponent component) {
        // Returns the provider field itself, not its value, so the caller chooses when get() runs
        // and may call it many times. The component argument must not be null, or this throws
        // NullPointerException.
        return component.configSharedUseCaseProvider;
    }

    /**
     * Builds a new value on each call from three shared providers: the client without
     * authentication, the Gson and the DataStoreHelper. The casts throw ClassCastException
     * if any of those ids yields another type.
     */
    public static Retrofit.Builder getRetrofitForTimeAndDevice(AppComponent component) {
        // Java evaluates the arguments left to right. The client without authentication is fetched
        // first, then Gson, then the DataStoreHelper. An exception from an earlier get() means the
        // later providers are never asked. The result is not stored in any field of this
        // component.
        return NetworkModule_ProvideRetrofitForTimeAndDeviceFactory.provideRetrofitForTimeAndDevice((OkHttpClient) component.okHttpClientWithOutAuthProvider.get(),
                (Gson) component.gsonProvider.get(), (DataStoreHelper) component.dataStoreHelperProvider.get());
    }

    /**
     * Id 80. Like every static accessor here it returns the raw provider, so the caller casts what
     * get() yields.
     */
    public static javax.inject.Provider getPrileRaUseCaseProvider(AppComponent component) {
        return component.prileRaUseCaseProvider;
    }

    /**
     * Returns dispatchersProvider, which is the very object held in coroutineDispatchers. Static
     * and field access therefore give identical results.
     */
    public static javax.inject.Provider getCoroutineDispatchersProvider(AppComponent component) {
        return component.dispatchersProvider;
    }

    /**
     * Id 24. The instance method walletBalanceUseCase() reads this same provider, so both routes
     * share one source.
     */
    public static javax.inject.Provider getWalletBalanceInMemoryOrLocalOrRemoteUseCaseProvider(AppComponent component) {
        return component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider;
    }

    public static javax.inject.Provider getContentSharedUseCaseProvider(AppComponent component) {
        return component.contentSharedUseCaseProvider;
    }

    /**
     * Id 54, the same provider that getPlateUseCase() reads and casts to PlateUseCase.
     */
    public static javax.inject.Provider getPlateUseCaseProvider(AppComponent component) {
        return component.plateUseCaseProvider;
    }

    /**
     * Id 88. It is created after its web service (90) and repository (89).
     */
    public static javax.inject.Provider getOtpUseCaseProvider(AppComponent component) {
        return component.otpUseCaseProvider;
    }

    public static javax.inject.Provider getProfileUpdateUseCaseProvider(AppComponent component) {
        return component.profileUpdateUseCaseProvider;
    }

    /**
     * Id 60. It is created after credit web services (62) and repository (61).
     */
    public static javax.inject.Provider getCreditUseCaseProvider(AppComponent component) {
        return component.creditUseCaseProvider;
    }

    /**
     * Id 18. It is created only after the profile and general groups (20, 19, 23, 22, 21) have
     * been assigned.
     */
    public static javax.inject.Provider getGetProfileFromRemoteUseCaseProvider(AppComponent component) {
        return component.getProfileFromRemoteUseCaseProvider;
    }

    public static javax.inject.Provider getProfileAttrUseCaseProvider(AppComponent component) {
        return component.profileAttrUseCaseProvider;
    }

    /**
     * Returns the provider for id 58. That is a different field from the one
     * walletBalanceUseCase() reads (id 24), so despite the similar names these two routes do not
     * reach the same provider.
     */
    public static javax.inject.Provider getWalletBalanceUseCaseProvider(AppComponent component) {
        return component.walletBalanceUseCaseProvider;
    }

    /**
     * Id 57. The constructor assigns it between the plate repository (55) and the plate use case
     * (54).
     */
    public static javax.inject.Provider getProfileSharedUseCaseProvider(AppComponent component) {
        return component.profileSharedUseCaseProvider;
    }

    /**
     * Id 116, inside the DoubleCheck band. Every get() through the returned provider yields the
     * instance built by the first get().
     */
    public static javax.inject.Provider getBankCardCrudUseCaseProvider(AppComponent component) {
        return component.bankCardCrudUseCaseProvider;
    }

    /**
     * Id 21. getGeneralUseCase() reads this same provider and casts its value to GeneralUseCase.
     */
    public static javax.inject.Provider getGeneralUseCaseProvider(AppComponent component) {
        return component.generalUseCaseProvider;
    }

    public static javax.inject.Provider getAllConfigsFromRemoteUseCaseProvider(AppComponent component) {
        return component.allConfigsFromRemoteUseCaseProvider;
    }

    /**
     * Id 36. It is created after the time web service (38) and repository (37).
     */
    public static javax.inject.Provider getTimeUseCaseProvider(AppComponent component) {
        return component.timeUseCaseProvider;
    }

    /** No module of the app contributes to this flag set, so it is empty and the fix stays on. */
    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet() is immutable. A caller that tries to add to the returned set gets
        // UnsupportedOperationException, and every call returns an empty set.
        return java.util.Collections.emptySet();
    }

    /**
     * Calls get() on dataStoreHelperProvider each time instead of keeping a copy, and casts the
     * result. dataStoreHelper() delegates here, so both names return the same thing.
     */
    @Override
    public final DataStoreHelper dataStore() {
        return (DataStoreHelper) this.dataStoreHelperProvider.get();
    }

    /**
     * Reads allConfigsFromRemoteUseCaseProvider, which getAllConfigsFromRemoteUseCaseProvider also hands out.
     */
    public final AllConfigsFromRemoteUseCase getAllConfigsFromRemoteUseCase() {
        // The cast throws ClassCastException if id 63 yields any other type. get() runs anew on
        // every call.
        return (AllConfigsFromRemoteUseCase) this.allConfigsFromRemoteUseCaseProvider.get();
    }

    public final ThemeConfigUseCase getThemeConfigUseCase() {
        // Reads id 0 through themeConfigUseCaseProvider and casts the result on each call. No
        // result is cached in this class.
        return (ThemeConfigUseCase) this.themeConfigUseCaseProvider.get();
    }

    /**
     * Returns what imageLoaderProvider yields, cast to ImageLoader; the method name is not backed
     * by that type.
     */
    public final app.image.ImageLoader getRemoteConfigStore() {
        // Runs get() again on each call and keeps nothing itself. getImageLoader() delegates here,
        // so a change to this method changes both.
        return (app.image.ImageLoader) this.imageLoaderProvider.get();
    }

    /** The image loader, under the name the adapters' entry-point lookups call. */
    public final app.image.ImageLoader imageLoader() {
        // Uses the same provider and cast as getRemoteConfigStore and getImageLoader, so the three
        // methods differ only in name.
        return (app.image.ImageLoader) this.imageLoaderProvider.get();
    }

    // Members that the app's entry-point lookups read from this component.
    public final com.telnorio.ewano.core.domain.appConfig.HashedConfigUseCase hashedConfigUseCase() {
        // Reads id 48. The cast to HashedConfigUseCase throws if that id yields another type.
        return (com.telnorio.ewano.core.domain.appConfig.HashedConfigUseCase) this.hashedConfigUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase localShopConfigUseCase() {
        // Reads id 69, which the constructor assigns after the shop config repository (70).
        return (com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase) this.getLocalShopConfigUseCaseProvider.get();
    }

    public final DataStoreHelper dataStoreHelper() {
        // Delegates instead of reading the provider directly, so any change to dataStore() applies
        // to this name as well.
        return dataStore();
    }

    public final android.content.Context getApplicationContext() {
        // Takes the context from parent through Hilt's module factory on every call instead of
        // through contextProvider (id 10). It therefore does not depend on any provider created in
        // the constructor.
        return dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(parent);
    }

    public final com.telnorio.ewano.core.domain.car.PlateUseCase getPlateUseCase() {
        // The same provider that getPlateUseCaseProvider hands out statically, here with its value
        // cast to PlateUseCase.
        return (com.telnorio.ewano.core.domain.car.PlateUseCase) this.plateUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.device.DeviceUseCase getDeviceUseCase() {
        // Id 30, assigned after its web service (32), repository (31) and the client without
        // authentication (33).
        return (com.telnorio.ewano.core.domain.device.DeviceUseCase) this.deviceUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.time.SplashTimeUseCase getSplashTimeUseCase() {
        // Id 46, assigned after the splash time repository (47).
        return (com.telnorio.ewano.core.domain.time.SplashTimeUseCase) this.splashTimeUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase getThirdPartyUseCase() {
        // Id 27, assigned after its web service (29) and repository (28).
        return (com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase) this.thirdPartyUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase walletBalanceUseCase() {
        // Reads id 24, not walletBalanceUseCaseProvider (id 58), even though
        // getWalletBalanceUseCaseProvider shares this method's shorter name.
        return (com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase) this.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.general.GeneralUseCase getGeneralUseCase() {
        return (com.telnorio.ewano.core.domain.general.GeneralUseCase) this.generalUseCaseProvider.get();
    }

    public final com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase getDirectDebitStatusUseCase() {
        // Id 34, the last of its block to be assigned, after the config group ids 39 to 45.
        return (com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase) this.directDebitStatusUseCaseProvider.get();
    }

    public final app.image.ImageLoader getImageLoader() {
        // Delegates to getRemoteConfigStore, so it yields whatever imageLoaderProvider gives, cast
        // to ImageLoader.
        return getRemoteConfigStore();
    }

    /**
     * Services get a component (ComponentHolder) that carries no bindings of their own.
     */
    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new anonymous builder with no fields. build() can be called without
        // service() and can be called repeatedly.
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                // The service argument is neither checked nor stored. The built component does not
                // know which service requested it, and passing null does not fail here.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // Each build() wraps this same AppComponent in a new ComponentHolder. Every
                // service component therefore reaches the application's providers through it.
                return new ComponentHolder(AppComponent.this);
            }
        };
    }

    /**
     * Builds the activity-retained component that each activity's Hilt manager asks the
     * application for.
     */
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new stateless builder. Nothing set on it changes what build()
        // produces.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is dropped, so no saved state reaches the built component through
                // this builder.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // A new ActivityRetainedComponentImpl is made on every build(), each given this
                // AppComponent. build() does not require savedStateHandleHolder to have been
                // called first.
                return new ActivityRetainedComponentImpl(AppComponent.this);
            }
        };
    }
}
