/*
 * Assembles the app's HTTP layer for dependency injection, producing a Gson instance, interceptors
 * and Retrofit builders and turning them into web-service clients. Each builder factory takes an
 * OkHttpClient, a Gson and the DataStoreHelper, points Retrofit at the stored base URL or a fixed
 * default, and attaches a Gson JSON converter. The service providers then call build() on
 * whichever builder they are given and ask Retrofit for an implementation of one interface. The
 * caller must therefore create Gson and the OkHttpClient first, then a builder, then the services.
 * The object holds no state of its own; the base URL lives in DataStoreHelper and is read when a
 * builder is created.
 */
package com.telnorio.ewano.core.di

import app.config.TokenInterceptor

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService
import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService
import com.telnorio.ewano.core.data.source.remote.webService.CreditManagementWebService
import com.telnorio.ewano.core.data.source.remote.webService.CreditTransferWebService
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices
import com.telnorio.ewano.core.data.source.remote.webService.DeviceWebService
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitPaymentWebService
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitWebService
import com.telnorio.ewano.core.data.source.remote.webService.GeneralWebService
import com.telnorio.ewano.core.data.source.remote.webService.GeoWebService
import com.telnorio.ewano.core.data.source.remote.webService.GiftWebService
import com.telnorio.ewano.core.data.source.remote.webService.HubWebService
import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService
import com.telnorio.ewano.core.data.source.remote.webService.MciSimCardWebService
import com.telnorio.ewano.core.data.source.remote.webService.NewShopWebService
import com.telnorio.ewano.core.data.source.remote.webService.BriviVelWebService
import com.telnorio.ewano.core.data.source.remote.webService.OtpWebService
import com.telnorio.ewano.core.data.source.remote.webService.PageNameWebService
import com.telnorio.ewano.core.data.source.remote.webService.PassAuthWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentBillWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentIpgWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentMpgWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentTransferCardWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentsInquiryWebService
import com.telnorio.ewano.core.data.source.remote.webService.PhysicalCardWebService
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService
import com.telnorio.ewano.core.data.source.remote.webService.QrWebService
import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService
import com.telnorio.ewano.core.data.source.remote.webService.SessionWebService
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService
import com.telnorio.ewano.core.data.source.remote.webService.GalnoDexWebService
import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService
import com.telnorio.ewano.core.data.source.remote.webService.TimeWebService
import com.telnorio.ewano.core.data.source.remote.webService.TopUpInquiryWebService
import com.telnorio.ewano.core.data.source.remote.webService.TopUpPackagesWebService
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService
import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A holder of factory functions in which every member returns a new object on each call, so
 * sharing or scoping instances is up to whatever code invokes them.
 */
object NetworkModule  {


    /**
     * Wraps the given DataStoreHelper in a TokenInterceptor, passing the integer argument 0. The
     * interceptor has no effect until the caller adds it to an OkHttpClient, and that client then
     * reaches Retrofit through one of the builder factories below.
     */
    fun getInterceptor(dataStoreHelper: DataStoreHelper): Interceptor {
        return TokenInterceptor(dataStoreHelper, 0)
    }

    /**
     * This and every provide…WebService function below work the same way: call build() on the
     * passed builder, then ask Retrofit for a runtime implementation of the interface. Because
     * build() runs on every call, each service gets its own Retrofit instance. All instances built
     * from one builder still share its base URL, client and converter.
     */
    fun provideAccountWalletWebService(retrofit: Retrofit.Builder): AccountWalletWebService {
        return retrofit.build().create(AccountWalletWebService::class.java)
    }

    /**
     * This function does not tell the builder variants apart. The builder passed in decides which
     * OkHttpClient, and so which interceptors, carry these calls.
     */
    fun provideAuthWebService(retrofit: Retrofit.Builder): AuthWebService {
        return retrofit.build().create(AuthWebService::class.java)
    }

    fun provideBankCardService(retrofit: Retrofit.Builder): BankCardWebService {
        return retrofit.build().create(BankCardWebService::class.java)
    }

    fun provideBannerService(retrofit: Retrofit.Builder): BannerWebService {
        return retrofit.build().create(BannerWebService::class.java)
    }

    fun provideCampaignService(retrofit: Retrofit.Builder): CampaignWebService {
        return retrofit.build().create(CampaignWebService::class.java)
    }

    fun provideCarPriceWebService(retrofit: Retrofit.Builder): CarPriceWebService {
        return retrofit.build().create(CarPriceWebService::class.java)
    }

    fun provideCarWebService(retrofit: Retrofit.Builder): CarWebService {
        return retrofit.build().create(CarWebService::class.java)
    }

    /**
     * Returns PaymentCashOutWebService, though the function name drops the Payment prefix. The
     * Ipg, Mpg, RefundAmount and TransferByCard providers likewise name their service differently
     * from its type, so match on the return type when wiring.
     */
    fun provideCashOutWebService(retrofit: Retrofit.Builder): PaymentCashOutWebService {
        return retrofit.build().create(PaymentCashOutWebService::class.java)
    }

    fun provideCharityWebService(retrofit: Retrofit.Builder): CharityWebService {
        return retrofit.build().create(CharityWebService::class.java)
    }

    fun provideClubWebService(retrofit: Retrofit.Builder): ClubWebService {
        return retrofit.build().create(ClubWebService::class.java)
    }

    fun provideCommentWebService(retrofit: Retrofit.Builder): CommentWebService {
        return retrofit.build().create(CommentWebService::class.java)
    }

    fun provideConfirmWebService(retrofit: Retrofit.Builder): ConfirmWebService {
        return retrofit.build().create(ConfirmWebService::class.java)
    }

    fun provideCreditManagementWebService(retrofit: Retrofit.Builder): CreditManagementWebService {
        return retrofit.build().create(CreditManagementWebService::class.java)
    }

    fun provideCreditTransferWebService(retrofit: Retrofit.Builder): CreditTransferWebService {
        return retrofit.build().create(CreditTransferWebService::class.java)
    }

    /**
     * The returned interface is CreditWebServices, plural, while the function name is singular.
     */
    fun provideCreditWebService(retrofit: Retrofit.Builder): CreditWebServices {
        return retrofit.build().create(CreditWebServices::class.java)
    }

    /**
     * Nothing here ties device calls to provideRetrofitForTimeAndDevice; any Retrofit.Builder
     * compiles, and the caller chooses which one to pass.
     */
    fun provideDeviceService(retrofit: Retrofit.Builder): DeviceWebService {
        return retrofit.build().create(DeviceWebService::class.java)
    }

    fun provideDirectDebitPaymentWebService(retrofit: Retrofit.Builder): DirectDebitPaymentWebService {
        return retrofit.build().create(DirectDebitPaymentWebService::class.java)
    }

    fun provideDirectDebitWebService(retrofit: Retrofit.Builder): DirectDebitWebService {
        return retrofit.build().create(DirectDebitWebService::class.java)
    }

    fun provideGeneralService(retrofit: Retrofit.Builder): GeneralWebService {
        return retrofit.build().create(GeneralWebService::class.java)
    }

    fun provideGeoWebService(retrofit: Retrofit.Builder): GeoWebService {
        return retrofit.build().create(GeoWebService::class.java)
    }

    fun provideGiftService(retrofit: Retrofit.Builder): GiftWebService {
        return retrofit.build().create(GiftWebService::class.java)
    }

    /**
     * Despite its name, this returns a finished Gson with default settings rather than a
     * GsonBuilder. The provideRetrofit variants take this object as their gson parameter and use
     * it to serialize request and response bodies.
     */
    fun provideGsonBuilder(): Gson {
        return GsonBuilder().create()
    }

    fun provideHubWebService(retrofit: Retrofit.Builder): HubWebService {
        return retrofit.build().create(HubWebService::class.java)
    }

    fun provideInvoiceWebService(retrofit: Retrofit.Builder): InvoiceWebService {
        return retrofit.build().create(InvoiceWebService::class.java)
    }

    fun provideIpgWebService(retrofit: Retrofit.Builder): PaymentIpgWebService {
        return retrofit.build().create(PaymentIpgWebService::class.java)
    }

    fun provideMciSimCardService(retrofit: Retrofit.Builder): MciSimCardWebService {
        return retrofit.build().create(MciSimCardWebService::class.java)
    }

    fun provideMpgWebService(retrofit: Retrofit.Builder): PaymentMpgWebService {
        return retrofit.build().create(PaymentMpgWebService::class.java)
    }

    fun provideNewShopDetailWebService(retrofit: Retrofit.Builder): NewShopWebService {
        return retrofit.build().create(NewShopWebService::class.java)
    }

    fun provideBriviVelWebService(retrofit: Retrofit.Builder): BriviVelWebService {
        return retrofit.build().create(BriviVelWebService::class.java)
    }

    fun provideOtpService(retrofit: Retrofit.Builder): OtpWebService {
        return retrofit.build().create(OtpWebService::class.java)
    }

    fun providePageNameWebService(retrofit: Retrofit.Builder): PageNameWebService {
        return retrofit.build().create(PageNameWebService::class.java)
    }

    fun providePassAuthWebService(retrofit: Retrofit.Builder): PassAuthWebService {
        return retrofit.build().create(PassAuthWebService::class.java)
    }

    fun providePaymentBillsWebService(retrofit: Retrofit.Builder): PaymentBillWebService {
        return retrofit.build().create(PaymentBillWebService::class.java)
    }

    fun providePaymentsInquiryWebService(retrofit: Retrofit.Builder): PaymentsInquiryWebService {
        return retrofit.build().create(PaymentsInquiryWebService::class.java)
    }

    fun providePhysicalCardWebService(retrofit: Retrofit.Builder): PhysicalCardWebService {
        return retrofit.build().create(PhysicalCardWebService::class.java)
    }

    fun provideProfileService(retrofit: Retrofit.Builder): ProfileWebService {
        return retrofit.build().create(ProfileWebService::class.java)
    }

    fun provideQRService(retrofit: Retrofit.Builder): QrWebService {
        return retrofit.build().create(QrWebService::class.java)
    }

    fun provideRefundAmountWebService(retrofit: Retrofit.Builder): RefundWebService {
        return retrofit.build().create(RefundWebService::class.java)
    }

    /**
     * The base URL is read from DataStoreHelper once, when this builder is created. A URL stored
     * later therefore reaches only builders created afterwards, and services built from an older
     * builder keep the old address. Retrofit's baseUrl(String) throws IllegalArgumentException
     * when the URL's path does not end in a slash. For example, a stored value ending in /v1 fails
     * here, while one ending in /v1/ is accepted.
     */
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
        dataStoreHelper: DataStoreHelper
    ): Retrofit.Builder {
        dataStoreHelper.getBaseUrl()
        // Falls back to the default service address when no base URL is stored
        return Retrofit.Builder()
            .baseUrl(dataStoreHelper.getBaseUrl() ?: "https://gateway.example/services/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Builds exactly the same configuration as provideRetrofit. Any difference in behaviour for
     * time and device calls comes only from the okHttpClient the caller hands in.
     */
    fun provideRetrofitForTimeAndDevice(
        okHttpClient: OkHttpClient,
        gson: Gson,
        dataStoreHelper: DataStoreHelper
    ): Retrofit.Builder {
        dataStoreHelper.getBaseUrl()
        return Retrofit.Builder()
            .baseUrl(dataStoreHelper.getBaseUrl() ?: "https://gateway.example/services/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Nothing in this function adds or removes authentication. Whether requests carry credentials
     * depends entirely on the interceptors already installed on the given okHttpClient.
     */
    fun provideRetrofitWithConfigBaseUrlWithOutAuthentication(
        okHttpClient: OkHttpClient,
        gson: Gson,
        dataStoreHelper: DataStoreHelper
    ): Retrofit.Builder {
        dataStoreHelper.getBaseUrl()
        return Retrofit.Builder()
            .baseUrl(dataStoreHelper.getBaseUrl() ?: "https://gateway.example/services/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Like the other providers, this uses whatever builder it receives, so the session client
     * inherits that builder's client and base URL.
     */
    fun provideSessionService(retrofit: Retrofit.Builder): SessionWebService {
        return retrofit.build().create(SessionWebService::class.java)
    }

    fun provideShayradWebService(retrofit: Retrofit.Builder): ShayradWebService {
        return retrofit.build().create(ShayradWebService::class.java)
    }

    fun provideShopWebService(retrofit: Retrofit.Builder): ShopWebService {
        return retrofit.build().create(ShopWebService::class.java)
    }

    /**
     * The provider name says ThirdPart but it returns GalnoDexWebService, so search by type
     * rather than by function name.
     */
    fun provideThirdPartQrWebService(retrofit: Retrofit.Builder): GalnoDexWebService {
        // GalnoDexWebService is built from the passed builder like the others. Its calls use that
        // builder's base URL unless the interface's Retrofit annotations supply absolute URLs,
        // which Retrofit resolves in place of the base URL.
        return retrofit.build().create(GalnoDexWebService::class.java)
    }

    fun provideThirdPartyService(retrofit: Retrofit.Builder): ThirdPartyWebService {
        // ThirdPartyWebService is a separate interface from the GalnoDexWebService returned just
        // above, and each gets its own Retrofit instance.
        return retrofit.build().create(ThirdPartyWebService::class.java)
    }

    /**
     * The compiler lets this run with any builder. Pairing it with provideRetrofitForTimeAndDevice
     * is left to the caller.
     */
    fun provideTimeWebService(retrofit: Retrofit.Builder): TimeWebService {
        return retrofit.build().create(TimeWebService::class.java)
    }

    /**
     * Sets no timeouts itself. Connect, read and write limits come entirely from okHttpClient, so
     * a client configured with the desired limits must be passed in for this builder to behave
     * differently from provideRetrofit.
     */
    fun provideTimeoutRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
        dataStoreHelper: DataStoreHelper
    ): Retrofit.Builder {
        dataStoreHelper.getBaseUrl()

        return Retrofit.Builder()
            .baseUrl(dataStoreHelper.getBaseUrl() ?: "https://gateway.example/services/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * TopUpInquiryWebService, TopUpPackagesWebService and TopUpRechargeWebService each come from
     * their own provider. Each one builds a fresh Retrofit from the builder it is handed.
     */
    fun provideTopUpInquiryWebService(retrofit: Retrofit.Builder): TopUpInquiryWebService {
        return retrofit.build().create(TopUpInquiryWebService::class.java)
    }

    fun provideTopUpPackagesWebService(retrofit: Retrofit.Builder): TopUpPackagesWebService {
        return retrofit.build().create(TopUpPackagesWebService::class.java)
    }

    fun provideTopUpRechargeWebService(retrofit: Retrofit.Builder): TopUpRechargeWebService {
        return retrofit.build().create(TopUpRechargeWebService::class.java)
    }

    /**
     * Returns PaymentTransferCardWebService; the function name orders the words differently, so
     * search by type.
     */
    fun provideTransferByCardWebService(retrofit: Retrofit.Builder): PaymentTransferCardWebService {
        return retrofit.build().create(PaymentTransferCardWebService::class.java)
    }

    /**
     * Same pattern as the other providers. A builder whose base URL was rejected would already
     * have thrown in its factory, so by the time build() runs here, the base URL has been set.
     */
    fun provideVoucherService(retrofit: Retrofit.Builder): VoucherWebService {
        return retrofit.build().create(VoucherWebService::class.java)
    }

    /**
     * Level.NONE makes this interceptor log nothing: no request lines, headers or bodies. Raising
     * it to BASIC, HEADERS or BODY starts writing traffic to the log. At HEADERS or BODY, that
     * includes whatever tokens and payload the calls carry. The interceptor only acts once it is
     * added to an OkHttpClient.
     */
    fun getHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }


}
