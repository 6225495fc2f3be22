/*
 * Twenty-one singleton objects, each with one static function that returns whatever the same-named
 * NetworkModule function returns for the same arguments. Twenty take the Retrofit.Builder and pass
 * it on untouched; only the Gson builder provider takes nothing. None keeps state or caches a
 * result, so each call reaches the module again and call order does not matter here. @JvmStatic
 * makes each function a true static of its object's class, so Java can call it without INSTANCE.
 */
package com.telnorio.ewano.core.di

import retrofit2.Retrofit

// The static provide methods of NetworkModule's Dagger factories that ProviderFactory calls; each hands on to the module.

object NetworkModule_ProvideBriviVelWebServiceFactory {
    /**
     * The return type is inferred, so it follows the module function's signature; a change there
     * changes this function's type too.
     */
    @JvmStatic fun provideBriviVelWebService(retrofit: Retrofit.Builder) = NetworkModule.provideBriviVelWebService(retrofit)
}

object NetworkModule_ProvideCreditManagementWebServiceFactory {
    @JvmStatic fun provideCreditManagementWebService(retrofit: Retrofit.Builder) = NetworkModule.provideCreditManagementWebService(retrofit)
}

object NetworkModule_ProvideCreditTransferWebServiceFactory {
    @JvmStatic fun provideCreditTransferWebService(retrofit: Retrofit.Builder) = NetworkModule.provideCreditTransferWebService(retrofit)
}

object NetworkModule_ProvideCreditWebServiceFactory {
    @JvmStatic fun provideCreditWebService(retrofit: Retrofit.Builder) = NetworkModule.provideCreditWebService(retrofit)
}

/**
 * Named provideDeviceService, without WebService, exactly as the module function is; the two names
 * must match for the call to compile.
 */
object NetworkModule_ProvideDeviceServiceFactory {
    @JvmStatic fun provideDeviceService(retrofit: Retrofit.Builder) = NetworkModule.provideDeviceService(retrofit)
}

object NetworkModule_ProvideDirectDebitPaymentWebServiceFactory {
    @JvmStatic fun provideDirectDebitPaymentWebService(retrofit: Retrofit.Builder) = NetworkModule.provideDirectDebitPaymentWebService(retrofit)
}

object NetworkModule_ProvideDirectDebitWebServiceFactory {
    @JvmStatic fun provideDirectDebitWebService(retrofit: Retrofit.Builder) = NetworkModule.provideDirectDebitWebService(retrofit)
}

object NetworkModule_ProvideGeneralServiceFactory {
    @JvmStatic fun provideGeneralService(retrofit: Retrofit.Builder) = NetworkModule.provideGeneralService(retrofit)
}

object NetworkModule_ProvideGeoWebServiceFactory {
    @JvmStatic fun provideGeoWebService(retrofit: Retrofit.Builder) = NetworkModule.provideGeoWebService(retrofit)
}

object NetworkModule_ProvideGiftServiceFactory {
    @JvmStatic fun provideGiftService(retrofit: Retrofit.Builder) = NetworkModule.provideGiftService(retrofit)
}

/**
 * Takes no builder: the Gson builder provider stands apart from the Retrofit-based services.
 */
object NetworkModule_ProvideGsonBuilderFactory {
    @JvmStatic fun provideGsonBuilder() = NetworkModule.provideGsonBuilder()
}

object NetworkModule_ProvideHubWebServiceFactory {
    @JvmStatic fun provideHubWebService(retrofit: Retrofit.Builder) = NetworkModule.provideHubWebService(retrofit)
}

object NetworkModule_ProvideInvoiceWebServiceFactory {
    @JvmStatic fun provideInvoiceWebService(retrofit: Retrofit.Builder) = NetworkModule.provideInvoiceWebService(retrofit)
}

object NetworkModule_ProvideIpgWebServiceFactory {
    @JvmStatic fun provideIpgWebService(retrofit: Retrofit.Builder) = NetworkModule.provideIpgWebService(retrofit)
}

object NetworkModule_ProvideMpgWebServiceFactory {
    @JvmStatic fun provideMpgWebService(retrofit: Retrofit.Builder) = NetworkModule.provideMpgWebService(retrofit)
}

object NetworkModule_ProvideNewShopDetailWebServiceFactory {
    @JvmStatic fun provideNewShopDetailWebService(retrofit: Retrofit.Builder) = NetworkModule.provideNewShopDetailWebService(retrofit)
}

object NetworkModule_ProvideOtpServiceFactory {
    @JvmStatic fun provideOtpService(retrofit: Retrofit.Builder) = NetworkModule.provideOtpService(retrofit)
}

object NetworkModule_ProvidePageNameWebServiceFactory {
    @JvmStatic fun providePageNameWebService(retrofit: Retrofit.Builder) = NetworkModule.providePageNameWebService(retrofit)
}

object NetworkModule_ProvidePassAuthWebServiceFactory {
    @JvmStatic fun providePassAuthWebService(retrofit: Retrofit.Builder) = NetworkModule.providePassAuthWebService(retrofit)
}

object NetworkModule_ProvidePaymentBillsWebServiceFactory {
    @JvmStatic fun providePaymentBillsWebService(retrofit: Retrofit.Builder) = NetworkModule.providePaymentBillsWebService(retrofit)
}

/**
 * The builder parameter is a non-null Kotlin type, so a Java caller passing null gets an exception
 * on entry, here as in every function that takes one.
 */
object NetworkModule_ProvidePaymentsInquiryWebServiceFactory {
    @JvmStatic fun providePaymentsInquiryWebService(retrofit: Retrofit.Builder) = NetworkModule.providePaymentsInquiryWebService(retrofit)
}
