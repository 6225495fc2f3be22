/*
 * Supplies objects through javax.inject.Provider, choosing what to construct from the integer
 * factoryId fixed when the ProviderFactory is created. get() splits the id by hundreds: ids 0 to
 * 99 go to create(), 100 to 199 and 200 to 247 go to two inner when blocks, and any other id
 * throws AssertionError carrying the id. Each branch asks the named providers on component for its
 * inputs, casts each result to the type the constructor or module method expects, and returns one
 * newly built object. The class keeps no state beyond component and factoryId. Most chains run
 * from a use case through a repository and a web service down to a Retrofit.Builder, and three
 * OkHttpClient configurations are assembled in full here.
 */
package app.di

import retrofit2.Retrofit

import android.content.Context

import app.auth.HostnameVerifierImpl
import app.image.ImageLoader
import app.network2.ProceedInterceptor

import kotlinx.coroutines.CoroutineScope

import dagger.internal.Preconditions
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.CreditTransferRepository
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepository
import com.telnorio.ewano.core.data.repository.auth.AuthRepository
import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.data.repository.banner.BannerRepository
import com.telnorio.ewano.core.data.repository.car.EvriNexRepository
import com.telnorio.ewano.core.data.repository.car.DraviRexRepository
import com.telnorio.ewano.core.data.repository.car.PlateRepository
import com.telnorio.ewano.core.data.repository.car.ShayradRepository
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository
import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepository
import com.telnorio.ewano.core.data.repository.charity.CharityRepository
import com.telnorio.ewano.core.data.repository.comment.CommentRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepository
import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository
import com.telnorio.ewano.core.data.repository.dark_mode.ThemeConfigRepository
import com.telnorio.ewano.core.data.repository.device.DeviceRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitConfigRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository
import com.telnorio.ewano.core.data.repository.error.ErrorRepository
import com.telnorio.ewano.core.data.repository.general.GeneralRepository
import com.telnorio.ewano.core.data.repository.geo.GeoRepository
import com.telnorio.ewano.core.data.repository.gift.GiftRepository
import com.telnorio.ewano.core.data.repository.hub.HubRepository
import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepository
import com.telnorio.ewano.core.data.repository.ipgCallback.IpgCallbackRepository
import com.telnorio.ewano.core.data.repository.local.LocalRepository
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepository
import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepository
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository
import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepository
import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository
import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepository
import com.telnorio.ewano.core.data.repository.otp.OtpRepository
import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepository
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepository
import com.telnorio.ewano.core.data.repository.payments.BillRepository
import com.telnorio.ewano.core.data.repository.payments.CashOutRepository
import com.telnorio.ewano.core.data.repository.payments.IpgRepository
import com.telnorio.ewano.core.data.repository.payments.MpgRepository
import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepository
import com.telnorio.ewano.core.data.repository.payments.QrRepository
import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepository
import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.repository.session.SessionRepository
import com.telnorio.ewano.core.data.repository.setting.PassAuthRepository
import com.telnorio.ewano.core.data.repository.shared.ShowAppIntroRepository
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository
import com.telnorio.ewano.core.data.repository.time.SplashTimeRepository
import com.telnorio.ewano.core.data.repository.time.TimeRepository
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepository
import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepository
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepository
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService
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
import com.telnorio.ewano.core.di.ConfigModule_ProvideConfigServiceFactory
import com.telnorio.ewano.core.di.ConfigModule_ProvideRetrofitWithOutAuthFactory
import com.telnorio.ewano.core.di.DataStoreModule_ProvideDataStoreScopeFactory
import com.telnorio.ewano.core.di.DataStoreModule_ProvideDataStoreUtilFactory
import com.telnorio.ewano.core.di.DataStoreModule_ProvidePreferencesDataStoreFactory
import com.telnorio.ewano.core.di.DispatchersModule_ProvideIoDispatchersFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideAccountWalletWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideAuthWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideBankCardServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideBannerServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCarPriceWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCarWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCashOutWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCharityWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCommentWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideConfirmWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCreditManagementWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCreditTransferWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideCreditWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideDeviceServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideDirectDebitPaymentWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideDirectDebitWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideGeneralServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideGeoWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideGiftServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideGsonBuilderFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideHubWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideInvoiceWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideIpgWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideMpgWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideNewShopDetailWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideBriviVelWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideOtpServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvidePageNameWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvidePassAuthWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvidePaymentBillsWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvidePaymentsInquiryWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideProfileServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideQRServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideRefundAmountWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideRetrofitFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideSessionServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideShayradWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideShopWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideThirdPartQrWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideThirdPartyServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideTimeWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideTimeoutRetrofitFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideTopUpInquiryWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideTopUpPackagesWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideTopUpRechargeWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideTransferByCardWebServiceFactory
import com.telnorio.ewano.core.di.NetworkModule_ProvideVoucherServiceFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideAuthRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideBankCardRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideBankConfigRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideBillRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCarPriceRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCarRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCashOutRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCategoryEntityRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideChargeRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCharityRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvidePrileRaRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCommentRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideConfigRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCreditManagementRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCreditRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideCreditTransferRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideDeviceRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideDirectDebitConfigRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideDirectDebitPaymentRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideDirectDebitRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideErrorRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideFreewayTollsRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideGeneralRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideGeoRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideGiftRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideHomeBannerRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideHubRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideInvoiceRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideIpgCallbackRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideIpgRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideLocalRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideMpgRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideNegativeScoreRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideNewShopDetailsRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideNewShopRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideBriviVelRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideOtpRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideOtpTimerHandlingRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvidePLateRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvidePackagesRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvidePageNameRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvidePassAuthFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvidePaymentsFinalInquiryRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideProfileRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideQrRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideRefundRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideSessionRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideShayradRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideShopConfigRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideShopHomeEntityRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideShowAppIntroRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideSplashTimeRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideTagEntityRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideThemeModeRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideGalnoDexRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideThirdPartyRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideTimeRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideTopUpInquiryRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideTransferByCardRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideVoucherRepositoryFactory
import com.telnorio.ewano.core.di.RepositoryModule_ProvideWalletBalanceAndTransactionRepositoryFactory
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.app_version.AppVersionCodeUseCase
import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase
import com.telnorio.ewano.core.domain.direct_debit.CheckDirectDebitIsEnableUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelUpdateLocalUseCase
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetBankDetailUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetVellaRelGeneralInfoUseCase
import com.telnorio.ewano.core.domain.direct_debit.PrepareDirectDebitConfigUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.more_menu.GetMoreMenuUseCase
import com.telnorio.ewano.core.domain.new_shop.category.ShopCategoryUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.GetShopWithTagsUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase
import com.telnorio.ewano.core.domain.new_shop.tag.ShopTagUseCase
import com.telnorio.ewano.core.domain.packages.PackageHistoryUseCase
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.session.SessionUseCase
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.core.domain.time.SplashTimeUseCaseImpl
import com.telnorio.ewano.core.domain.time.TimeUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCaseImpl
import com.telnorio.ewano.core.domain.topUp.PackagePrefixUseCase
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase
import com.telnorio.ewano.core.domain.topUp.PrefixUseCase
import com.telnorio.ewano.core.domain.topUp.TopUpInquiryUseCase
import com.telnorio.ewano.core.domain.wallet.HomeHostWalletBalanceAggregatorUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import com.telnorio.ewano.data.AuthenticationInterceptorRefreshToken
import com.telnorio.ewano.data.CrReplacementResponseInterceptor
import com.telnorio.ewano.data.ErrorInterceptor
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import com.telnorio.ewano.data.usecase.app_versoin.AppVersionCodeUseCaseImpl
import com.telnorio.ewano.data.usecase.auth.AuthUseCaseImpl
import com.telnorio.ewano.data.usecase.bankCard.BankCardBalanceUseCaseImpl
import com.telnorio.ewano.data.usecase.bankCard.BankCardCrudUseCaseImpl
import com.telnorio.ewano.data.usecase.bankCard.BankCardOtpUseCaseImpl
import com.telnorio.ewano.data.usecase.bankCard.BankCardSecurityUseCaseImpl
import com.telnorio.ewano.data.usecase.bankCard.BankCardTransferUseCaseImpl
import com.telnorio.ewano.data.usecase.bankCard.IBNCardNumberUseCaseImpl
import com.telnorio.ewano.data.usecase.banner.BannerUseCaseImpl
import com.telnorio.ewano.data.usecase.banner.ShopBannerUseCaseImpl
import com.telnorio.ewano.data.usecase.bill.BillUseCaseImp
import com.telnorio.ewano.data.usecase.bill.PayUtilityBillUseCaseImpl
import com.telnorio.ewano.data.usecase.car.EvriNexUseCaseImpl
import com.telnorio.ewano.data.usecase.car.DraviRexUseCaseImpl
import com.telnorio.ewano.data.usecase.car.PlateUseCaseImp
import com.telnorio.ewano.data.usecase.car.ShayradUseCaseImpl
import com.telnorio.ewano.data.usecase.car_price.CarPriceUseCaseImp
import com.telnorio.ewano.data.usecase.car_price.PayCarPriceUseCaseImp
import com.telnorio.ewano.data.usecase.card_info.CardInfoBankAvailabilityUseCaseImpl
import com.telnorio.ewano.data.usecase.card_info.CardInfoUseCaseImpl
import com.telnorio.ewano.data.usecase.cash_out.RefundAmountUseCaseImpl
import com.telnorio.ewano.data.usecase.comment.CommentUseCaseImpl
import com.telnorio.ewano.data.usecase.config.AllConfigsFromRemoteUseCaseImpl
import com.telnorio.ewano.data.usecase.config.ConfigBanksUseCaseImpl
import com.telnorio.ewano.data.usecase.config.ConfigSharedUseCaseImp
import com.telnorio.ewano.data.usecase.config.ContentSharedUseCaseImp
import com.telnorio.ewano.data.usecase.config.HashedConfigUseCaseImpl
import com.telnorio.ewano.data.usecase.config.LocalConfigNewVersionUseCaseImp
import com.telnorio.ewano.data.usecase.core_services.GetCoreServicesUseCaseImpl
import com.telnorio.ewano.data.usecase.credit.CancelCreditUseCaseImp
import com.telnorio.ewano.data.usecase.credit.PrileRaDeepLinkProcessorUseCaseImpl
import com.telnorio.ewano.data.usecase.credit.CreditSimStatusUseCaseImp
import com.telnorio.ewano.data.usecase.credit.CreditTransactionsUseCaseImp
import com.telnorio.ewano.data.usecase.credit.CreditUseCaseImpl
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import com.telnorio.ewano.data.usecase.credit_management.CreditManagementUseCaseImpl
import com.telnorio.ewano.data.usecase.credit_transfer.CreditTransferUseCaseImpl
import com.telnorio.ewano.data.usecase.dark_mode.ThemeConfigUseCaseImpl
import com.telnorio.ewano.data.usecase.device.DeviceUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.ActivateContractUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.CheckDirectDebitIsEnableUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelManageUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelUpdateLocalUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelVerificationErrorUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelVerifyUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.DirectDebitPaymentUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.DirectDebitStatusUseCaseImp
import com.telnorio.ewano.data.usecase.direct_debit.GetBankListUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.GetBankTitleUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.GetContractInfoUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.GetDirectDebitItemMenuUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.PrepareDirectDebitConfigUseCaseImpl
import com.telnorio.ewano.data.usecase.direct_debit.PrepareItemEntityForMenuUseCaseImpl
import com.telnorio.ewano.data.usecase.general.GeneralUseCaseImpl
import com.telnorio.ewano.data.usecase.geo.GeoUseCaseImp
import com.telnorio.ewano.data.usecase.gift.BuyGiftUseCaseImpl
import com.telnorio.ewano.data.usecase.gift.ShowGiftUseCaseImpl
import com.telnorio.ewano.data.usecase.hub.HubUseCaseImpl
import com.telnorio.ewano.data.usecase.invoice.InvoiceUseCaseImpl
import com.telnorio.ewano.data.usecase.ipgCallback.IpgCallbackUseCaseImpl
import com.telnorio.ewano.data.usecase.more_menu.GetMoreMenuUseCaseImpl
import com.telnorio.ewano.data.usecase.negativeScore.NegativeScoreUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.category.GetCategoriesWithShopsCountUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.category.ShopCategoryUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.main.GetLocalShopConfigUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.main.GetShopCategoryUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.main.ShopHomeUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.GetAllShopsWithTagsUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.GetShopTypeWithShopsCountUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.GetShopWithTagsUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.SearchShopsUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.ShopDetailsUseCaseImp
import com.telnorio.ewano.data.usecase.new_shop.shop.ShopUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.FilterShopsUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.tag.ShopTagUseCaseImpl
import com.telnorio.ewano.data.usecase.organization_credit.BriviVelUseCaseImpl
import com.telnorio.ewano.data.usecase.other.about.AboutUseCaseImpl
import com.telnorio.ewano.data.usecase.other.faq.FaqUseCaseImpl
import com.telnorio.ewano.data.usecase.otp.OtpUseCaseImpl
import com.telnorio.ewano.data.usecase.otp_timer_handling.OtpTimerHandlingUseCaseImpl
import com.telnorio.ewano.data.usecase.packages.FilterPackageUseCaseImpl
import com.telnorio.ewano.data.usecase.packages.PackageHistoryUseCaseImpl
import com.telnorio.ewano.data.usecase.packages.PackagesCatUseCaseImpl
import com.telnorio.ewano.data.usecase.pagename.PageNameUseCaseImpl
import com.telnorio.ewano.data.usecase.payments.CashOutUseCaseImp
import com.telnorio.ewano.data.usecase.payments.IpgTagsUseCaseImpl
import com.telnorio.ewano.data.usecase.payments.MpgUseCaseImp
import com.telnorio.ewano.data.usecase.payments.PayByIpgUseCaseImp
import com.telnorio.ewano.data.usecase.payments.PaymentModelUseCaseImp
import com.telnorio.ewano.data.usecase.payments.PaymentsFinalInquiryUseCaseImpl
import com.telnorio.ewano.data.usecase.payments.QrUseCaseImpl
import com.telnorio.ewano.data.usecase.payments.TransferByCardUseCaseImp
import com.telnorio.ewano.data.usecase.profile.GetProfileFromRemoteUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.ProfileAttrUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.ProfileCheckDataUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.ProfileDestinationBankCardUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.ProfileSharedUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.ProfileTopUpUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.ProfileUpdateUseCaseImpl
import com.telnorio.ewano.data.usecase.profile.UserAttrUseCaseImpl
import com.telnorio.ewano.data.usecase.scanner.ScannerUseCaseImp
import com.telnorio.ewano.data.usecase.session.SessionUseCaseImpl
import com.telnorio.ewano.data.usecase.setting.PassAuthUseCaseImpl
import com.telnorio.ewano.data.usecase.setting.SavePasswordUseCaseImpl
import com.telnorio.ewano.data.usecase.shared.ShowAppIntroUseCaseImpl
import com.telnorio.ewano.data.usecase.support.SupportUseCaseImpl
import com.telnorio.ewano.data.usecase.thirdParty.ThirdPartyUseCaseImpl
import com.telnorio.ewano.data.usecase.galnoDex.GalnoDexUseCaseImpl
import com.telnorio.ewano.data.usecase.topUp.ChargeTypeUseCaseImpl
import com.telnorio.ewano.data.usecase.topUp.PackagePrefixUseCaseImp
import com.telnorio.ewano.data.usecase.topUp.PackageTypeUseCaseImpl
import com.telnorio.ewano.data.usecase.topUp.PackageUseCaseImpl
import com.telnorio.ewano.data.usecase.topUp.PrefixUseCaseImpl
import com.telnorio.ewano.data.usecase.topUp.TopUpInquiryUseCaseImp
import com.telnorio.ewano.data.usecase.topUp.TopUpUseCaseImp
import com.telnorio.ewano.data.usecase.voucher.VoucherUseCaseImpl
import com.telnorio.ewano.data.usecase.wallet.CalculateWithDirectDebitUseCaseImp
import com.telnorio.ewano.data.usecase.wallet.DirectDebitBadgeDataUseCaseImp
import com.telnorio.ewano.data.usecase.wallet.HomeHostWalletBalanceAggregatorUseCaseImp
import com.telnorio.ewano.data.usecase.wallet.NormalCalculateUseCaseImpl
import com.telnorio.ewano.data.usecase.wallet.TransactionUseCaseImpl
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceRemoteLocalOrInMemoryUseCaseImp
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceUseCaseImpl
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import javax.inject.Provider

/**
 * Each instance stays bound to one factoryId for its whole life, so one ProviderFactory always
 * produces one kind of object. Every provider that the chosen branch reads must already be set on
 * component when get() runs, because the branch calls them at that moment. The declared type
 * Provider<Any?> hands callers an Any?, which they must cast, just as every branch here casts what
 * it reads.
 */
class ProviderFactory(
    val component: AppComponent,
    val factoryId: Int
) : Provider<Any?> {
    // Ids 0..99 are built by create(); the higher ids are dispatched here by hundreds.
    override fun get(): Any? {
        // Integer division picks the block. For example, 247 / 100 is 2, so 247 reaches the second
        // inner when, while 99 / 100 is 0, so 99 goes to create(). Kotlin truncates toward zero,
        // so a negative id such as -5 also yields 0 and then fails inside create(), while -150 /
        // 100 is -1 and fails at the outer else. Nothing is cached: every call runs its branch
        // again and constructs a new object, so any single-instance behaviour has to come from how
        // component wraps this factory.
        return when (factoryId / 100) {
            // create() matches the full factoryId again, so calling it directly with an id of 100
            // or more throws AssertionError instead of reaching the blocks below.
            0 -> create()
            // Cases here are matched on the full id. Neighbouring ids often form a chain, where a
            // use case reads a repository provider, a repository factory reads a web-service
            // provider, and a web-service factory reads a Retrofit.Builder, as in 100 to 102, 111
            // to 114 and 129 to 131.
            1 -> when (factoryId) {
                // The use case gets its only input from briviVelRepositoryProvider. If that
                // provider returns anything other than a BriviVelRepository, the cast throws
                // before the constructor runs, so the failure shows up here and not inside the use
                // case.
                100 -> BriviVelUseCaseImpl(
                    component.briviVelRepositoryProvider.get() as BriviVelRepository
                )
                101 -> RepositoryModule_ProvideBriviVelRepositoryFactory.provideBriviVelRepository(
                    component.briviVelWebServiceProvider.get() as BriviVelWebService
                )
                // This is built on the default retrofitProvider instance. Every "as Retrofit.Builder" cast
                // throws ClassCastException at first use if the provider is rewired to return
                // another type.
                102 -> NetworkModule_ProvideBriviVelWebServiceFactory.provideBriviVelWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // Reads both prepareDirectDebitConfigUseCaseProvider and
                // bankConfigRepositoryProvider. PrepareDirectDebitConfigUseCaseImpl at 104 also
                // takes bankConfigRepositoryProvider, so the bank-config repository reaches this
                // use case both directly and through the prepare use case. Whether those are one
                // instance depends on that provider.
                103 -> GetBankListUseCaseImpl(
                    component.prepareDirectDebitConfigUseCaseProvider.get() as PrepareDirectDebitConfigUseCase,
                    component.bankConfigRepositoryProvider.get() as BankConfigRepository
                )
                // Combines the direct-debit config repository and the bank-config repository. The
                // factories at 105 and 106 that carry those names each take only a DataStoreHelper
                // and no web service.
                104 -> PrepareDirectDebitConfigUseCaseImpl(
                    component.directDebitConfigRepositoryProvider.get() as DirectDebitConfigRepository,
                    component.bankConfigRepositoryProvider.get() as BankConfigRepository
                )
                105 -> RepositoryModule_ProvideDirectDebitConfigRepositoryFactory.provideDirectDebitConfigRepository(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                // Like 105 and 108, this repository factory reads nothing but
                // dataStoreHelperProvider. A failure to build the helper therefore surfaces as a
                // failure of this case.
                106 -> RepositoryModule_ProvideBankConfigRepositoryFactory.provideBankConfigRepository(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                // The IPG callback use case has one dependency. The repository factory at 108 that
                // carries its name takes only DataStoreHelper.
                107 -> IpgCallbackUseCaseImpl(
                    component.ipgCallbackRepositoryProvider.get() as IpgCallbackRepository
                )
                108 -> RepositoryModule_ProvideIpgCallbackRepositoryFactory.provideIpgCallbackRepository(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                109 -> EvriNexUseCaseImpl(
                    component.evriNexRepositoryProvider.get() as EvriNexRepository
                )
                // The freeway-toll factory backs EvriNexRepository (used by 109) and shares
                // carWebServiceProvider with the plate and violation repositories.
                110 -> RepositoryModule_ProvideFreewayTollsRepositoryFactory.provideFreewayTollsRepository(
                    component.carWebServiceProvider.get() as CarWebService
                )
                // BillUseCaseImp and PayUtilityBillUseCaseImpl at 189 both read
                // billRepositoryProvider, so both bill use cases sit on the same repository type.
                111 -> BillUseCaseImp(
                    component.billRepositoryProvider.get() as BillRepository
                )
                // The bill repository takes two web services. invoiceWebServiceProvider is read
                // again by the invoice repository at 147, so bill and invoice features use
                // whatever invoice service instance that provider returns.
                112 -> RepositoryModule_ProvideBillRepositoryFactory.provideBillRepository(
                    component.paymentBillWebServiceProvider.get() as PaymentBillWebService,
                    component.invoiceWebServiceProvider.get() as InvoiceWebService
                )
                // Like most web services here, this one is built from retrofitProvider. Only 139
                // reads timeoutRetrofitProvider. Only 42, 44 and 222 read
                // retrofitWithOutAuthProvider. The device, time and OTP services at 32, 38 and 90
                // take AppComponent.getRetrofitForTimeAndDevice instead of any provider.
                113 -> NetworkModule_ProvidePaymentBillsWebServiceFactory.providePaymentBillsWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                114 -> NetworkModule_ProvideInvoiceWebServiceFactory.provideInvoiceWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // Besides the bank-card repository, the OTP use case reads dataStoreHelperProvider
                // directly. bankCardRepositoryProvider is also read at 116, 117 and 135 here, and
                // at 74 and 77 in create().
                115 -> BankCardOtpUseCaseImpl(
                    component.bankCardRepositoryProvider.get() as BankCardRepository,
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                // Five inputs are fetched in argument order, and each get() may itself build a
                // whole chain. For example, the general use case pulls in its repository, web
                // service and Retrofit builder, so this one case can set off many provider calls.
                116 -> BankCardCrudUseCaseImpl(
                    component.bankCardRepositoryProvider.get() as BankCardRepository,
                    component.generalUseCaseProvider.get() as GeneralUseCase,
                    component.configBanksUseCaseProvider.get() as ConfigBanksUseCase,
                    component.dispatchersProvider.get() as CoroutineDispatchers,
                    component.configRepositoryProvider.get() as ConfigRepository
                )
                117 -> BankCardSecurityUseCaseImpl(
                    component.bankCardRepositoryProvider.get() as BankCardRepository
                )
                // The factory at 119 that carries this repository's name builds it from
                // DataStoreHelper alone, with no web service behind it.
                118 -> OtpTimerHandlingUseCaseImpl(
                    component.otpTimerHandlingRepositoryProvider.get() as OtpTimerHandlingRepository
                )
                119 -> RepositoryModule_ProvideOtpTimerHandlingRepositoryFactory.provideOtpTimerHandlingRepository(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                // Both card-info use cases take only ConfigSharedUseCase. The same holds for 188,
                // 190, 191, 193, 197 and 207 in this file and for 73 and 84 in create(), so a
                // change in what ConfigSharedUseCase returns reaches all of them.
                120 -> CardInfoBankAvailabilityUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                121 -> CardInfoUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                // profileSharedUseCaseProvider is read here, at 243 for top-up and at 54 for
                // plates. ProfileSharedUseCaseImpl at 57 is built from the profile repository
                // alone.
                122 -> ProfileDestinationBankCardUseCaseImpl(
                    component.profileSharedUseCaseProvider.get() as ProfileSharedUseCase
                )
                // The block fetches its inputs in the order hub repository, config banks, general,
                // context, but passes them in the order hub, general, config banks, context. The
                // locals must match the constructor's parameter positions. The fetch order only
                // decides which provider is asked first.
                123 -> run {
                    val hubRepository = component.hubRepositoryProvider.get() as HubRepository
                    val configBanksUseCase =
                        component.configBanksUseCaseProvider.get() as ConfigBanksUseCase
                    val generalUseCase = component.generalUseCaseProvider.get() as GeneralUseCase
                    // This context comes through contextProvider. Cases 3, 10, 11, 12 and 72
                    // instead call ApplicationContextModule_ProvideContextFactory.provideContext
                    // on component.parent directly.
                    val context = component.contextProvider.get() as Context
                    HubUseCaseImpl(
                        hubRepository,
                        generalUseCase,
                        configBanksUseCase,
                        context
                    )
                }
                124 -> RepositoryModule_ProvideHubRepositoryFactory.provideHubRepository(
                    component.hubWebServiceProvider.get() as HubWebService
                )
                125 -> NetworkModule_ProvideHubWebServiceFactory.provideHubWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // Cash-out pairs its own repository with a PaymentsFinalInquiryUseCase. That is
                // the type built at 129 from the final-inquiry repository, whose factory at 130
                // reads paymentsInquiryWebServiceProvider.
                126 -> CashOutUseCaseImp(
                    component.cashOutRepositoryProvider.get() as CashOutRepository,
                    component.paymentsFinalInquiryUseCaseProvider.get() as PaymentsFinalInquiryUseCase
                )
                127 -> RepositoryModule_ProvideCashOutRepositoryFactory.provideCashOutRepository(
                    component.paymentCashOutWebServiceProvider.get() as PaymentCashOutWebService
                )
                128 -> NetworkModule_ProvideCashOutWebServiceFactory.provideCashOutWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                129 -> PaymentsFinalInquiryUseCaseImpl(
                    component.paymentsFinalInquiryRepositoryProvider.get() as PaymentsFinalInquiryRepository
                )
                130 -> RepositoryModule_ProvidePaymentsFinalInquiryRepositoryFactory.providePaymentsFinalInquiryRepository(
                    component.paymentsInquiryWebServiceProvider.get() as PaymentsInquiryWebService
                )
                131 -> NetworkModule_ProvidePaymentsInquiryWebServiceFactory.providePaymentsInquiryWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // The refund chain mixes names. RefundAmountUseCaseImpl reads
                // refundAmountRepositoryProvider. The factory at 133 is provideRefundRepository,
                // fed by refundWebServiceProvider. The web-service factory at 134 is
                // provideRefundAmountWebService.
                132 -> RefundAmountUseCaseImpl(
                    component.refundAmountRepositoryProvider.get() as RefundAmountRepository
                )
                133 -> RepositoryModule_ProvideRefundRepositoryFactory.provideRefundRepository(
                    component.refundWebServiceProvider.get() as RefundWebService
                )
                134 -> NetworkModule_ProvideRefundAmountWebServiceFactory.provideRefundAmountWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // BankCardTransferUseCaseImpl works from the bank-card repository.
                // TransferByCardUseCaseImp at 136 takes a separate TransferByCardRepository.
                135 -> BankCardTransferUseCaseImpl(
                    component.bankCardRepositoryProvider.get() as BankCardRepository
                )
                136 -> TransferByCardUseCaseImp(
                    component.transferByCardRepositoryProvider.get() as TransferByCardRepository
                )
                // The transfer repository gets two web services. One is the card-transfer service
                // from paymentTransferCardWebServiceProvider. The other is a ConfirmWebService,
                // which in this file is built only at 139, from timeoutRetrofitProvider.
                // confirmWebServiceProvider is also read by the packages repository at 195 and the
                // charge repository at 238.
                137 -> RepositoryModule_ProvideTransferByCardRepositoryFactory.provideTransferByCardRepository(
                    component.paymentTransferCardWebServiceProvider.get() as PaymentTransferCardWebService,
                    component.confirmWebServiceProvider.get() as ConfirmWebService
                )
                138 -> NetworkModule_ProvideTransferByCardWebServiceFactory.provideTransferByCardWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                139 -> NetworkModule_ProvideConfirmWebServiceFactory.provideConfirmWebService(
                    component.timeoutRetrofitProvider.get() as Retrofit.Builder
                )
                // The timeout Retrofit is assembled like the default one at 8, from an
                // OkHttpClient, Gson and DataStoreHelper, but it reads timeoutOkHttpClientProvider
                // instead of okHttpClientProvider. Changing the client behind that provider
                // affects only services built from this builder.
                140 -> NetworkModule_ProvideTimeoutRetrofitFactory.provideTimeoutRetrofit(
                    component.timeoutOkHttpClientProvider.get() as OkHttpClient,
                    component.gsonProvider.get() as Gson,
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                // Builds an OkHttpClient with 60-second read, write and connect timeouts, twice
                // the 30 seconds set by the clients at 9 and 33. It has the same interceptors as
                // 9, plus an HttpLoggingInterceptor and its own Dispatcher.
                141 -> run {
                    val androidApplication =
                        component.contextProvider.get() as Context
                    val authenticationInterceptor =
                        component.authenticationInterceptorProvider.get() as AuthenticationInterceptorRefreshToken
                    val errorInterceptor = component.errorInterceptorProvider.get() as ErrorInterceptor
                    val crReplacementInterceptor =
                        component.crReplacementInterceptorProvider.get() as CrReplacementResponseInterceptor
                    // With Level.BASIC, HttpLoggingInterceptor logs only the request and response
                    // lines (method, URL, status code, size and duration), not headers or bodies.
                    // Of the three clients built in this file, only this one adds a logging
                    // interceptor.
                    val httpLoggingInterceptor = HttpLoggingInterceptor()
                    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                    // A dedicated Dispatcher raises OkHttp's concurrency caps from the library
                    // defaults of 64 requests in total and 5 per host to 128 and 20. Calls beyond
                    // those caps wait in the dispatcher's queue. Because each run of this case
                    // makes a new Dispatcher, two clients built here do not share limits.
                    val dispatcher = Dispatcher()
                    dispatcher.maxRequests = 128
                    dispatcher.maxRequestsPerHost = 20
                    val builder = OkHttpClient.Builder()
                    val timeUnit = TimeUnit.SECONDS
                    // followSslRedirects(false) stops OkHttp from following a redirect that
                    // switches between HTTPS and HTTP. Redirects within the same scheme are still
                    // followed, since followRedirects keeps its default.
                    val okHttpClientBuilder =
                        builder.readTimeout(60, timeUnit).writeTimeout(60, timeUnit)
                            .connectTimeout(60, timeUnit).followSslRedirects(false)
                            .dispatcher(dispatcher)
                    // Application interceptors run in the order added on the way out and in
                    // reverse on the way back. The authentication interceptor sees the request
                    // first and the response last, followed by CR replacement, the error
                    // interceptor, ProceedInterceptor and logging. Logging therefore records the
                    // request after every earlier interceptor has changed it.
                    okHttpClientBuilder.addInterceptor(authenticationInterceptor)
                    okHttpClientBuilder.addInterceptor(crReplacementInterceptor)
                    okHttpClientBuilder.addInterceptor(errorInterceptor)
                    okHttpClientBuilder.addInterceptor(ProceedInterceptor())
                        .addInterceptor(httpLoggingInterceptor)
                    // Stetho's interceptor is a network interceptor. It runs once for each network
                    // exchange, after OkHttp's own redirect and retry handling, so it sees the
                    // headers actually sent, including each redirect hop.
                    okHttpClientBuilder.addNetworkInterceptor(StethoInterceptor())
                    // Each client passes its own integer to HostnameVerifierImpl: 3 here, 5 at 9
                    // and 4 at 33. The verifier replaces OkHttp's default hostname check for every
                    // HTTPS connection this client opens.
                    val httpClient = okHttpClientBuilder.hostnameVerifier(HostnameVerifierImpl(3))
                        .build()
                    // The built client goes to Preconditions.checkNotNullFromProvides before it is returned. The same call follows
                    // every other OkHttpClient and Context built in this file.
                    Preconditions.checkNotNullFromProvides(httpClient)
                    httpClient
                }
                // walletBalanceAndTransactionRepositoryProvider is shared with 24, 58 and 60.
                // Transactions, balances and credit all read the same repository type, whose
                // factory at 25 takes the account-wallet web service and DataStoreHelper.
                142 -> TransactionUseCaseImpl(
                    component.walletBalanceAndTransactionRepositoryProvider.get() as WalletBalanceAndTransactionRepository
                )
                // Charity combines its repository with ConfigSharedUseCase and two profile use
                // cases. The classes at 91 and 18 that back those names are each built from the
                // same three inputs: profile repository, general use case and context.
                143 -> CharityUseCaseImpl(
                    component.charityRepositoryProvider.get() as CharityRepository,
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase,
                    component.profileUpdateUseCaseProvider.get() as ProfileUpdateUseCase,
                    component.getProfileFromRemoteUseCaseProvider.get() as GetProfileFromRemoteUseCase
                )
                // Unlike most repositories in this block, the charity repository also takes
                // DataStoreHelper alongside its web service.
                144 -> RepositoryModule_ProvideCharityRepositoryFactory.provideCharityRepository(
                    component.charityWebServiceProvider.get() as CharityWebService,
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                145 -> NetworkModule_ProvideCharityWebServiceFactory.provideCharityWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                146 -> InvoiceUseCaseImpl(
                    component.invoiceRepositoryProvider.get() as InvoiceRepository
                )
                // This repository takes a Context from contextProvider in addition to the invoice
                // web service that the bill repository at 112 also reads.
                147 -> RepositoryModule_ProvideInvoiceRepositoryFactory.provideInvoiceRepository(
                    component.invoiceWebServiceProvider.get() as InvoiceWebService,
                    component.contextProvider.get() as Context
                )
                // creditRepositoryProvider is read here, at 160 and 161, and at 60 and 80 in
                // create(). The credit repository factory at 61 takes CreditWebServices and
                // DataStoreHelper.
                148 -> CreditTransactionsUseCaseImp(
                    component.creditRepositoryProvider.get() as CreditRepository
                )
                149 -> CommentUseCaseImpl(
                    component.commentRepositoryProvider.get() as CommentRepository
                )
                150 -> RepositoryModule_ProvideCommentRepositoryFactory.provideCommentRepository(
                    component.commentWebServiceProvider.get() as CommentWebService
                )
                151 -> NetworkModule_ProvideCommentWebServiceFactory.provideCommentWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // Contract info draws on three use cases. getCoreServiceUseCaseProvider is also
                // read at 208 and 39, and prepareDirectDebitConfigUseCaseProvider at 103.
                152 -> GetContractInfoUseCaseImpl(
                    component.getCoreServiceUseCaseProvider.get() as GetCoreServiceUseCase,
                    component.prepareDirectDebitConfigUseCaseProvider.get() as PrepareDirectDebitConfigUseCase,
                    component.getBankDetailUseCaseProvider.get() as GetBankDetailUseCase
                )
                153 -> GetBankTitleUseCaseImpl(
                    component.bankConfigRepositoryProvider.get() as BankConfigRepository
                )
                // directDebitRepositoryProvider feeds both contract activation here and VellaRel
                // management at 180.
                154 -> ActivateContractUseCaseImpl(
                    component.directDebitRepositoryProvider.get() as DirectDebitRepository
                )
                // The direct-debit repository takes CoroutineDispatchers besides its web service.
                // dispatchersProvider is also read at 41, 116, 192, 194 and 195.
                155 -> RepositoryModule_ProvideDirectDebitRepositoryFactory.provideDirectDebitRepository(
                    component.directDebitWebServiceProvider.get() as DirectDebitWebService,
                    component.dispatchersProvider.get() as CoroutineDispatchers
                )
                156 -> NetworkModule_ProvideDirectDebitWebServiceFactory.provideDirectDebitWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // errorRepositoryProvider is read here and by ConfigSharedUseCaseImp at 49. The
                // factory at 50 that carries its name takes no arguments.
                157 -> VellaRelVerificationErrorUseCaseImpl(
                    component.errorRepositoryProvider.get() as ErrorRepository
                )
                158 -> ProfileCheckDataUseCaseImpl(
                    component.profileRepositoryProvider.get() as ProfileRepository
                )
                // creditManagementRepositoryProvider is also read by PrileRaUseCaseImp at 80. The
                // factory at 82 builds that repository from two credit web services and
                // DataStoreHelper.
                159 -> CreditManagementUseCaseImpl(
                    component.creditManagementRepositoryProvider.get() as CreditManagementRepository
                )
                160 -> CancelCreditUseCaseImp(
                    component.creditRepositoryProvider.get() as CreditRepository
                )
                161 -> CreditSimStatusUseCaseImp(
                    component.creditRepositoryProvider.get() as CreditRepository
                )
                // FaqUseCaseImpl here and AboutUseCaseImpl at 78 both take ContentSharedUseCase,
                // which ContentSharedUseCaseImp at 79 builds from the config repository.
                162 -> FaqUseCaseImpl(
                    component.contentSharedUseCaseProvider.get() as ContentSharedUseCase
                )
                163 -> NegativeScoreUseCaseImpl(
                    component.negativeScoreRepositoryProvider.get() as NegativeScoreRepository
                )
                // The negative-score repository is built on shayradWebServiceProvider, the same
                // provider that the factory at 86 passes to the Shayrad repository. Both share
                // that web-service instance whenever the provider reuses it.
                164 -> RepositoryModule_ProvideNegativeScoreRepositoryFactory.provideNegativeScoreRepository(
                    component.shayradWebServiceProvider.get() as ShayradWebService
                )
                165 -> VoucherUseCaseImpl(
                    component.voucherRepositoryProvider.get() as VoucherRepository
                )
                166 -> RepositoryModule_ProvideVoucherRepositoryFactory.provideVoucherRepository(
                    component.voucherWebServiceProvider.get() as VoucherWebService
                )
                167 -> NetworkModule_ProvideVoucherServiceFactory.provideVoucherService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // Takes no dependencies, so every get() on this id returns a new, independent
                // object. The same holds for 179, 198, 201, 202, 214, 13 and 59.
                168 -> PaymentModelUseCaseImp()
                169 -> GalnoDexUseCaseImpl(
                    component.galnoDexRepositoryProvider.get() as GalnoDexRepository
                )
                170 -> RepositoryModule_ProvideGalnoDexRepositoryFactory.provideGalnoDexRepository(
                    component.galnoDexWebServiceProvider.get() as GalnoDexWebService
                )
                // provideThirdPartQrWebService is called only here. Like the neighbouring
                // services, it reads retrofitProvider.
                171 -> NetworkModule_ProvideThirdPartQrWebServiceFactory.provideThirdPartQrWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // Page names combine their repository with TimeUseCase, which
                // DirectDebitStatusUseCaseImp at 34 also reads.
                172 -> PageNameUseCaseImpl(
                    component.pageNameRepositoryProvider.get() as PageNameRepository,
                    component.timeUseCaseProvider.get() as TimeUseCase
                )
                173 -> RepositoryModule_ProvidePageNameRepositoryFactory.providePageNameRepository(
                    component.pageNameWebServiceProvider.get() as PageNameWebService
                )
                174 -> NetworkModule_ProvidePageNameWebServiceFactory.providePageNameWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                // The aggregator takes two wallet-balance use cases plus config. The classes at 24
                // and 58 that carry similar names both take only the wallet
                // balance-and-transaction repository.
                175 -> HomeHostWalletBalanceAggregatorUseCaseImp(
                    component.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase,
                    component.walletBalanceUseCaseProvider.get() as WalletBalanceUseCase,
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                // The PrileRa deep-link processor reads
                // homeHostWalletBalanceAggregatorUseCaseProvider, so building it can build the
                // aggregator's whole chain at 175.
                176 -> PrileRaDeepLinkProcessorUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase,
                    component.homeHostWalletBalanceAggregatorUseCaseProvider.get() as HomeHostWalletBalanceAggregatorUseCase
                )
                177 -> ShowAppIntroUseCaseImpl(
                    component.showAppIntroRepositoryProvider.get() as ShowAppIntroRepository
                )
                178 -> RepositoryModule_ProvideShowAppIntroRepositoryFactory.provideShowAppIntroRepository(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                179 -> VellaRelVerifyUseCaseImpl()
                // VellaRel management takes the direct-debit repository,
                // VellaRelUpdateLocalUseCase and the remote profile use case.
                // VellaRelUpdateLocalUseCaseImpl at 181 takes only DataStoreHelper, while
                // VellaRelVerifyUseCaseImpl at 179 takes nothing.
                180 -> VellaRelManageUseCaseImpl(
                    component.directDebitRepositoryProvider.get() as DirectDebitRepository,
                    component.vellaRelUpdateLocalUseCaseProvider.get() as VellaRelUpdateLocalUseCase,
                    component.getProfileFromRemoteUseCaseProvider.get() as GetProfileFromRemoteUseCase
                )
                181 -> VellaRelUpdateLocalUseCaseImpl(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                182 -> GeoUseCaseImp(
                    component.geoRepositoryProvider.get() as GeoRepository
                )
                183 -> RepositoryModule_ProvideGeoRepositoryFactory.provideGeoRepository(
                    component.geoWebServiceProvider.get() as GeoWebService
                )
                184 -> NetworkModule_ProvideGeoWebServiceFactory.provideGeoWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                185 -> MpgUseCaseImp(
                    component.mpgRepositoryProvider.get() as MpgRepository
                )
                186 -> RepositoryModule_ProvideMpgRepositoryFactory.provideMpgRepository(
                    component.paymentMpgWebServiceProvider.get() as PaymentMpgWebService
                )
                187 -> NetworkModule_ProvideMpgWebServiceFactory.provideMpgWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                188 -> ChargeTypeUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                // Reads the same billRepositoryProvider as BillUseCaseImp at 111.
                189 -> PayUtilityBillUseCaseImpl(
                    component.billRepositoryProvider.get() as BillRepository
                )
                190 -> PackageTypeUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                191 -> PackagePrefixUseCaseImp(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                // Seven inputs are fetched into locals and then passed in a different order from
                // the one they were fetched in. The locals must line up with the constructor's
                // parameter positions. PrefixUseCase, PackageTypesUseCase and PackagePrefixUseCase
                // are the types that the classes at 193, 190 and 191 build from
                // ConfigSharedUseCase, so config reaches this use case both directly and through
                // them.
                192 -> run {
                    val profileAttrUseCase =
                        component.profileAttrUseCaseProvider.get() as ProfileAttrUseCase
                    val configSharedUseCase =
                        component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                    val prefixUseCase = component.prefixUseCaseProvider.get() as PrefixUseCase
                    val dispatchers = component.dispatchersProvider.get() as CoroutineDispatchers
                    val generalUseCase = component.generalUseCaseProvider.get() as GeneralUseCase
                    val packageTypesUseCase =
                        component.packageTypesUseCaseProvider.get() as PackageTypesUseCase
                    val packagePrefixUseCase =
                        component.packagePrefixUseCaseProvider.get() as PackagePrefixUseCase
                    PackageHistoryUseCaseImpl(
                        profileAttrUseCase,
                        generalUseCase,
                        packagePrefixUseCase,
                        packageTypesUseCase,
                        configSharedUseCase,
                        prefixUseCase,
                        dispatchers
                    )
                }
                193 -> PrefixUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                // PackageUseCaseImpl receives PackageHistoryUseCase, the type built at 192, so
                // building a package use case can pull in all seven of that case's inputs.
                // Arguments are again passed in a different order from the one they were fetched
                // in.
                194 -> run {
                    val packagesRepository =
                        component.packagesRepositoryProvider.get() as PackagesRepository
                    val packageHistoryUseCase =
                        component.packageHistoryUseCaseProvider.get() as PackageHistoryUseCase
                    val dispatchers = component.dispatchersProvider.get() as CoroutineDispatchers
                    PackageUseCaseImpl(
                        packagesRepository,
                        dispatchers,
                        packageHistoryUseCase
                    )
                }
                // This repository takes a use case, ConfigSharedUseCase, as well as dispatchers
                // and two web services. One of those services is the confirm service shared with
                // 137 and 238.
                195 -> RepositoryModule_ProvidePackagesRepositoryFactory.providePackagesRepository(
                    component.dispatchersProvider.get() as CoroutineDispatchers,
                    component.topUpPackagesWebServiceProvider.get() as TopUpPackagesWebService,
                    component.confirmWebServiceProvider.get() as ConfirmWebService,
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                196 -> NetworkModule_ProvideTopUpPackagesWebServiceFactory.provideTopUpPackagesWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                197 -> PackagesCatUseCaseImpl(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                198 -> FilterPackageUseCaseImpl()
                // The password-saving use case takes only DataStoreHelper, with no repository
                // between them.
                199 -> SavePasswordUseCaseImpl(
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                else -> throw AssertionError(factoryId)
            }
            // Ids 200 to 247 are matched here. Ids 248 to 299 also land in this block by division
            // and fall to its else, which throws AssertionError with the id.
            2 -> when (factoryId) {
                // Badge data takes only a Context from contextProvider.
                200 -> DirectDebitBadgeDataUseCaseImp(
                    component.contextProvider.get() as Context
                )
                201 -> IpgTagsUseCaseImpl()
                202 -> NormalCalculateUseCaseImpl()
                // Reads directDebitStatusUseCaseProvider. DirectDebitStatusUseCaseImp at 34 is
                // built from profile attributes, the profile repository, time and the direct-debit
                // enable check.
                203 -> CalculateWithDirectDebitUseCaseImp(
                    component.directDebitStatusUseCaseProvider.get() as DirectDebitStatusUseCase
                )
                204 -> DirectDebitPaymentUseCaseImpl(
                    component.directDebitPaymentRepositoryProvider.get() as DirectDebitPaymentRepository
                )
                205 -> RepositoryModule_ProvideDirectDebitPaymentRepositoryFactory.provideDirectDebitPaymentRepository(
                    component.directDebitPaymentWebServiceProvider.get() as DirectDebitPaymentWebService
                )
                206 -> NetworkModule_ProvideDirectDebitPaymentWebServiceFactory.provideDirectDebitPaymentWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                207 -> LocalConfigNewVersionUseCaseImp(
                    component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
                )
                // Combines the core-service use case with the VellaRel general-info use case.
                208 -> PrepareItemEntityForMenuUseCaseImpl(
                    component.getCoreServiceUseCaseProvider.get() as GetCoreServiceUseCase,
                    component.getVellaRelGeneralInfoUseCaseProvider.get() as GetVellaRelGeneralInfoUseCase
                )
                // Reads getMoreMenuUseCaseProvider. GetMoreMenuUseCaseImpl at 210 is built from
                // the config repository alone.
                209 -> GetDirectDebitItemMenuUseCaseImpl(
                    component.getMoreMenuUseCaseProvider.get() as GetMoreMenuUseCase
                )
                210 -> GetMoreMenuUseCaseImpl(
                    component.configRepositoryProvider.get() as ConfigRepository
                )
                211 -> QrUseCaseImpl(
                    component.qrRepositoryProvider.get() as QrRepository
                )
                212 -> RepositoryModule_ProvideQrRepositoryFactory.provideQrRepository(
                    component.qrWebServiceProvider.get() as QrWebService
                )
                213 -> NetworkModule_ProvideQRServiceFactory.provideQRService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                214 -> ScannerUseCaseImp()
                // ShowGiftUseCaseImpl here and BuyGiftUseCaseImpl at 218 both read
                // giftRepositoryProvider.
                215 -> ShowGiftUseCaseImpl(
                    component.giftRepositoryProvider.get() as GiftRepository
                )
                216 -> RepositoryModule_ProvideGiftRepositoryFactory.provideGiftRepository(
                    component.giftWebServiceProvider.get() as GiftWebService
                )
                217 -> NetworkModule_ProvideGiftServiceFactory.provideGiftService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                218 -> BuyGiftUseCaseImpl(
                    component.giftRepositoryProvider.get() as GiftRepository
                )
                // Reads getLocalShopConfigUseCaseProvider, as 220 does.
                // GetLocalShopConfigUseCaseImpl at 69 is built from the shop config repository.
                219 -> GetShopCategoryUseCaseImpl(
                    component.getLocalShopConfigUseCaseProvider.get() as GetLocalShopConfigUseCase
                )
                // Shop details pair the new-shop details repository, whose factory at 221 takes
                // NewShopWebService, with the local shop config use case.
                220 -> ShopDetailsUseCaseImp(
                    component.newShopDetailsRepositoryProvider.get() as NewShopDetailsRepository,
                    component.getLocalShopConfigUseCaseProvider.get() as GetLocalShopConfigUseCase
                )
                221 -> RepositoryModule_ProvideNewShopDetailsRepositoryFactory.provideNewShopDetailsRepository(
                    component.newShopWebServiceProvider.get() as NewShopWebService
                )
                // The new-shop detail service reads retrofitWithOutAuthProvider, unlike the other
                // shop-related cases in this block, which read shopConfigRepositoryProvider or the
                // use cases built on it.
                222 -> NetworkModule_ProvideNewShopDetailWebServiceFactory.provideNewShopDetailWebService(
                    component.retrofitWithOutAuthProvider.get() as Retrofit.Builder
                )
                223 -> ShopUseCaseImpl(
                    component.shopRepositoryProvider.get() as ShopRepository
                )
                // The repositories at 224, 226, 228 and 234, and the search use case at 236, all
                // read shopConfigRepositoryProvider. The factory at 70 that carries that name
                // takes only DataStoreHelper.
                224 -> RepositoryModule_ProvideNewShopRepositoryFactory.provideNewShopRepository(
                    component.shopConfigRepositoryProvider.get() as ShopConfigRepository
                )
                225 -> ShopHomeUseCaseImpl(
                    component.shopHomeRepositoryProvider.get() as ShopHomeRepository
                )
                // The shop-home repository is the only one of the shop-config-based repositories
                // that also reads DataStoreHelper directly.
                226 -> RepositoryModule_ProvideShopHomeEntityRepositoryFactory.provideShopHomeEntityRepository(
                    component.shopConfigRepositoryProvider.get() as ShopConfigRepository,
                    component.dataStoreHelperProvider.get() as DataStoreHelper
                )
                // This use case reads the shop and tag repositories directly.
                // GetShopWithTagsUseCaseImpl at 230 instead goes through ShopUseCase and
                // ShopTagUseCase.
                227 -> GetAllShopsWithTagsUseCaseImpl(
                    component.shopRepositoryProvider.get() as ShopRepository,
                    component.shopTagRepositoryProvider.get() as ShopTagRepository
                )
                228 -> RepositoryModule_ProvideTagEntityRepositoryFactory.provideTagEntityRepository(
                    component.shopConfigRepositoryProvider.get() as ShopConfigRepository
                )
                // Filtering reads the shop repository directly and also reads
                // GetShopWithTagsUseCase, the type built at 230 from the shop and tag use cases.
                229 -> FilterShopsUseCaseImpl(
                    component.shopRepositoryProvider.get() as ShopRepository,
                    component.getShopWithTagsUseCaseProvider.get() as GetShopWithTagsUseCase
                )
                230 -> GetShopWithTagsUseCaseImpl(
                    component.shopUseCaseProvider.get() as ShopUseCase,
                    component.shopTagUseCaseProvider.get() as ShopTagUseCase
                )
                // The tag use case reads the shop config repository besides the tag repository,
                // although the tag repository's factory at 228 is itself built from
                // shopConfigRepositoryProvider.
                231 -> ShopTagUseCaseImpl(
                    component.shopTagRepositoryProvider.get() as ShopTagRepository,
                    component.shopConfigRepositoryProvider.get() as ShopConfigRepository
                )
                // Counting shops per category combines the category use case from 233 with
                // ShopUseCase, which is also read at 230 and 235.
                232 -> GetCategoriesWithShopsCountUseCaseImpl(
                    component.shopCategoryUseCaseProvider.get() as ShopCategoryUseCase,
                    component.shopUseCaseProvider.get() as ShopUseCase
                )
                233 -> ShopCategoryUseCaseImpl(
                    component.shopCategoryRepositoryProvider.get() as ShopCategoryRepository
                )
                234 -> RepositoryModule_ProvideCategoryEntityRepositoryFactory.provideCategoryEntityRepository(
                    component.shopConfigRepositoryProvider.get() as ShopConfigRepository
                )
                235 -> GetShopTypeWithShopsCountUseCaseImpl(
                    component.shopUseCaseProvider.get() as ShopUseCase
                )
                236 -> SearchShopsUseCaseImpl(
                    component.shopConfigRepositoryProvider.get() as ShopConfigRepository
                )
                // Top-up takes its repository and TopUpInquiryUseCase, which
                // TopUpInquiryUseCaseImp at 240 builds from the inquiry repository.
                237 -> TopUpUseCaseImp(
                    component.topUpRepositoryProvider.get() as TopUpRepository,
                    component.topUpInquiryUseCaseProvider.get() as TopUpInquiryUseCase
                )
                // provideChargeRepository takes the top-up recharge web service and the confirm
                // web service. The confirm service is shared with the transfer repository at 137
                // and the packages repository at 195.
                238 -> RepositoryModule_ProvideChargeRepositoryFactory.provideChargeRepository(
                    component.topUpRechargeWebServiceProvider.get() as TopUpRechargeWebService,
                    component.confirmWebServiceProvider.get() as ConfirmWebService
                )
                239 -> NetworkModule_ProvideTopUpRechargeWebServiceFactory.provideTopUpRechargeWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                240 -> TopUpInquiryUseCaseImp(
                    component.topUpInquiryRepositoryProvider.get() as TopUpInquiryRepository
                )
                241 -> RepositoryModule_ProvideTopUpInquiryRepositoryFactory.provideTopUpInquiryRepository(
                    component.topUpInquiryWebServiceProvider.get() as TopUpInquiryWebService
                )
                242 -> NetworkModule_ProvideTopUpInquiryWebServiceFactory.provideTopUpInquiryWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                243 -> ProfileTopUpUseCaseImpl(
                    component.profileSharedUseCaseProvider.get() as ProfileSharedUseCase
                )
                // CarPriceUseCaseImp here and PayCarPriceUseCaseImp at 247 both read
                // carPriceRepositoryProvider.
                244 -> CarPriceUseCaseImp(
                    component.carPriceRepositoryProvider.get() as CarPriceRepository
                )
                245 -> RepositoryModule_ProvideCarPriceRepositoryFactory.provideCarPriceRepository(
                    component.carPriceWebServiceProvider.get() as CarPriceWebService
                )
                246 -> NetworkModule_ProvideCarPriceWebServiceFactory.provideCarPriceWebService(
                    component.retrofitProvider.get() as Retrofit.Builder
                )
                247 -> PayCarPriceUseCaseImp(
                    component.carPriceRepositoryProvider.get() as CarPriceRepository
                )
                else -> throw AssertionError(factoryId)
            }
            else -> throw AssertionError(factoryId)
        }
    }

    /**
     * Handles ids 0 through 99, one case each. get() calls it when factoryId / 100 is 0, and it
     * throws AssertionError for any other id, including negatives above -100 that the division
     * maps to 0.
     */
    fun create(): Any? {
        return when (factoryId) {
            0 -> ThemeConfigUseCaseImpl(
                component.themeConfigRepositoryProvider.get() as ThemeConfigRepository
            )
            // The theme-mode repository is built from DataStoreHelper alone, and
            // ThemeConfigUseCaseImpl at 0 takes only that repository type.
            1 -> RepositoryModule_ProvideThemeModeRepositoryFactory.provideThemeModeRepository(
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // Combines a DataStore<Preferences> with a CoroutineScope. Generic type arguments are
            // erased at run time, so the cast checks only that the object is a DataStore, not that
            // it holds Preferences.
            2 -> DataStoreModule_ProvideDataStoreUtilFactory.provideDataStoreUtil(
                component.preferencesDataStoreProvider.get() as DataStore<Preferences>,
                component.dataStoreScopeProvider.get() as CoroutineScope
            )
            // The preferences DataStore receives the context from component.parent directly,
            // checked in the run block, instead of going through contextProvider.
            3 -> DataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(
                run {
                    val androidApplication = ApplicationContextModule_ProvideContextFactory.provideContext(component.parent)
                    // checkNotNullFromProvides throws NullPointerException if provideContext
                    // returned null, so a missing context fails here rather than inside the
                    // DataStore factory. Its return value is ignored, and the already-bound local
                    // is returned.
                    Preconditions.checkNotNullFromProvides(androidApplication)
                    androidApplication
                }
            )
            // provideDataStoreScope takes no arguments, and each get() on this id calls it again.
            // Whether the DataStore util sees one scope or several depends on the provider
            // wrapping this factory.
            4 -> DataStoreModule_ProvideDataStoreScopeFactory.provideDataStoreScope()
            // Authentication combines its repository with SessionUseCase, which SessionUseCaseImpl
            // at 15 builds from the session repository.
            5 -> AuthUseCaseImpl(
                component.authRepositoryProvider.get() as AuthRepository,
                component.sessionUseCaseProvider.get() as SessionUseCase
            )
            6 -> RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(
                component.authWebServiceProvider.get() as AuthWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            7 -> NetworkModule_ProvideAuthWebServiceFactory.provideAuthWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // The Retrofit factory receives an OkHttpClient, Gson and DataStoreHelper. The timeout
            // builder at 140 follows the same pattern with a different client provider.
            8 -> NetworkModule_ProvideRetrofitFactory.provideRetrofit(
                component.okHttpClientProvider.get() as OkHttpClient,
                component.gsonProvider.get() as Gson,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // Builds an OkHttpClient with 30-second read, write and connect timeouts and OkHttp's
            // default Dispatcher. Its interceptors match those of 141, except that no logging
            // interceptor is added.
            9 -> run {
                val androidApplication =
                    component.contextProvider.get() as Context
                val authenticationInterceptor =
                    component.authenticationInterceptorProvider.get() as AuthenticationInterceptorRefreshToken
                val errorInterceptor = component.errorInterceptorProvider.get() as ErrorInterceptor
                val crReplacementInterceptor =
                    component.crReplacementInterceptorProvider.get() as CrReplacementResponseInterceptor
                val builder = OkHttpClient.Builder()
                val timeUnit = TimeUnit.SECONDS
                val okHttpClientBuilder = builder.readTimeout(30, timeUnit)
                    .writeTimeout(30, timeUnit)
                    .connectTimeout(30, timeUnit)
                // followSslRedirects is called on the builder without chaining.
                // OkHttpClient.Builder methods change the builder itself and return it, so the
                // effect is the same as chaining.
                okHttpClientBuilder.followSslRedirects(false)
                // Authentication is the outermost application interceptor. On the way back,
                // ProceedInterceptor, the error interceptor and CR replacement all handle the
                // response before the authentication interceptor sees it.
                okHttpClientBuilder.addInterceptor(authenticationInterceptor)
                okHttpClientBuilder.addInterceptor(crReplacementInterceptor)
                okHttpClientBuilder.addInterceptor(errorInterceptor)
                okHttpClientBuilder.addInterceptor(ProceedInterceptor())
                okHttpClientBuilder.addNetworkInterceptor(StethoInterceptor())
                // build() copies the builder's settings into the client, so changes to
                // okHttpClientBuilder after this line would not affect httpClient. A new
                // HostnameVerifierImpl is created each time this case runs.
                val httpClient = okHttpClientBuilder.hostnameVerifier(HostnameVerifierImpl(5))
                    .build()
                Preconditions.checkNotNullFromProvides(httpClient)
                httpClient
            }
            // The Context provider returns the parent's context and calls Preconditions.checkNotNullFromProvides on it before
            // returning it.
            10 -> run {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.parent)
                Preconditions.checkNotNullFromProvides(context)
                context
            }
            // The interceptor receives the helper, a context from the provider, and a separate
            // value derived from the parent context through Contexts.getApplication.
            11 -> run {
                // Only the application value goes through checkNotNullFromProvides. The helper and
                // context rely on their casts, which throw on null because the target types are
                // non-null.
                val dataStoreHelper = component.dataStoreHelperProvider.get() as DataStoreHelper
                val context = component.contextProvider.get() as Context
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.parent))
                Preconditions.checkNotNullFromProvides(application)
                AuthenticationInterceptorRefreshToken(
                    dataStoreHelper,
                    context,
                    application
                )
            }
            // ErrorInterceptor is built from the same three inputs, fetched the same way and in
            // the same order, as the authentication interceptor at 11.
            12 -> run {
                val dataStoreHelper = component.dataStoreHelperProvider.get() as DataStoreHelper
                val context = component.contextProvider.get() as Context
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.parent))
                Preconditions.checkNotNullFromProvides(application)
                ErrorInterceptor(
                    dataStoreHelper,
                    context,
                    application
                )
            }
            13 -> CrReplacementResponseInterceptor()
            14 -> NetworkModule_ProvideGsonBuilderFactory.provideGsonBuilder()
            // Session use case and repository: the repository factory at 16 takes the session web
            // service and DataStoreHelper.
            15 -> SessionUseCaseImpl(
                component.sessionRepositoryProvider.get() as SessionRepository
            )
            16 -> RepositoryModule_ProvideSessionRepositoryFactory.provideSessionRepository(
                component.sessionWebServiceProvider.get() as SessionWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            17 -> NetworkModule_ProvideSessionServiceFactory.provideSessionService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // The remote-profile use case combines the profile repository, GeneralUseCase and a
            // Context. Charity at 143 and VellaRel management at 180 read its provider.
            18 -> GetProfileFromRemoteUseCaseImpl(
                component.profileRepositoryProvider.get() as ProfileRepository,
                component.generalUseCaseProvider.get() as GeneralUseCase,
                component.contextProvider.get() as Context
            )
            19 -> RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(
                component.profileWebServiceProvider.get() as ProfileWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            20 -> NetworkModule_ProvideProfileServiceFactory.provideProfileService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // GeneralUseCaseImpl takes only the general repository. generalUseCaseProvider is read
            // at 18, 91, 92, 116, 123 and 192, so many features reach the general web service
            // through this use case.
            21 -> GeneralUseCaseImpl(
                component.generalRepositoryProvider.get() as GeneralRepository
            )
            22 -> RepositoryModule_ProvideGeneralRepositoryFactory.provideGeneralRepository(
                component.generalWebServiceProvider.get() as GeneralWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            23 -> NetworkModule_ProvideGeneralServiceFactory.provideGeneralService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            24 -> WalletBalanceRemoteLocalOrInMemoryUseCaseImp(
                component.walletBalanceAndTransactionRepositoryProvider.get() as WalletBalanceAndTransactionRepository
            )
            // The wallet repository takes the account-wallet web service and DataStoreHelper. Four
            // use cases in this file read its provider.
            25 -> RepositoryModule_ProvideWalletBalanceAndTransactionRepositoryFactory.provideWalletBalanceAndTransactionRepository(
                component.accountWalletWebServiceProvider.get() as AccountWalletWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            26 -> NetworkModule_ProvideAccountWalletWebServiceFactory.provideAccountWalletWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            27 -> ThirdPartyUseCaseImpl(
                component.thirdPartyRepositoryProvider.get() as ThirdPartyRepository
            )
            28 -> RepositoryModule_ProvideThirdPartyRepositoryFactory.provideThirdPartyRepository(
                component.thirdPartyWebServiceProvider.get() as ThirdPartyWebService
            )
            29 -> NetworkModule_ProvideThirdPartyServiceFactory.provideThirdPartyService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            30 -> DeviceUseCaseImpl(
                component.deviceRepositoryProvider.get() as DeviceRepository
            )
            // The device repository pairs its web service with DataStoreHelper. The web service
            // comes from the case at 32, which differs in how it gets its Retrofit.
            31 -> RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(
                component.deviceWebServiceProvider.get() as DeviceWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // The device web service is built from AppComponent.getRetrofitForTimeAndDevice, not from a
            // provider, so each call gets whatever that function returns. The time (38) and OTP
            // (90) services are built the same way.
            32 -> NetworkModule_ProvideDeviceServiceFactory.provideDeviceService(
                AppComponent.getRetrofitForTimeAndDevice(
                    component
                )
            )
            // Like the client at 9, this one has 30-second timeouts, keeps same-scheme redirects
            // only and uses the default Dispatcher. It leaves out the authentication interceptor
            // and passes 4 to HostnameVerifierImpl. Requests pass through CR replacement, the
            // error interceptor and ProceedInterceptor in that order.
            33 -> run {
                val androidApplication =
                    component.contextProvider.get() as Context
                val errorInterceptor = component.errorInterceptorProvider.get() as ErrorInterceptor
                val crReplacementInterceptor =
                    component.crReplacementInterceptorProvider.get() as CrReplacementResponseInterceptor
                val builder = OkHttpClient.Builder()
                val timeUnit = TimeUnit.SECONDS
                val okHttpClientBuilder = builder.readTimeout(30, timeUnit)
                    .writeTimeout(30, timeUnit)
                    .connectTimeout(30, timeUnit)
                okHttpClientBuilder.followSslRedirects(false)
                okHttpClientBuilder.addInterceptor(crReplacementInterceptor)
                okHttpClientBuilder.addInterceptor(errorInterceptor)
                okHttpClientBuilder.addInterceptor(ProceedInterceptor())
                okHttpClientBuilder.addNetworkInterceptor(StethoInterceptor())
                val httpClient = okHttpClientBuilder.hostnameVerifier(HostnameVerifierImpl(4))
                    .build()
                Preconditions.checkNotNullFromProvides(httpClient)
                httpClient
            }
            // Direct-debit status takes four inputs: profile attributes, the profile repository,
            // time, and the enable check that CheckDirectDebitIsEnableUseCaseImpl at 39 builds
            // from the core-service use case.
            34 -> DirectDebitStatusUseCaseImp(
                component.profileAttrUseCaseProvider.get() as ProfileAttrUseCase,
                component.profileRepositoryProvider.get() as ProfileRepository,
                component.timeUseCaseProvider.get() as TimeUseCase,
                component.checkDirectDebitIsEnableUseCaseProvider.get() as CheckDirectDebitIsEnableUseCase
            )
            35 -> ProfileAttrUseCaseImpl(
                component.profileRepositoryProvider.get() as ProfileRepository
            )
            36 -> TimeUseCaseImpl(
                component.timeRepositoryProvider.get() as TimeRepository
            )
            // The time repository takes DataStoreHelper and the time web service, whose case at 38
            // takes its Retrofit from AppComponent.getRetrofitForTimeAndDevice rather than a
            // provider.
            37 -> RepositoryModule_ProvideTimeRepositoryFactory.provideTimeRepository(
                component.dataStoreHelperProvider.get() as DataStoreHelper,
                component.timeWebServiceProvider.get() as TimeWebService
            )
            38 -> NetworkModule_ProvideTimeWebServiceFactory.provideTimeWebService(
                AppComponent.getRetrofitForTimeAndDevice(
                    component
                )
            )
            // The direct-debit enable check depends only on the core-service use case, which
            // GetCoreServicesUseCaseImpl at 40 builds from the config repository.
            39 -> CheckDirectDebitIsEnableUseCaseImpl(
                component.getCoreServiceUseCaseProvider.get() as GetCoreServiceUseCase
            )
            40 -> GetCoreServicesUseCaseImpl(
                component.configRepositoryProvider.get() as ConfigRepository
            )
            // The config repository takes the config and shop web services, both built in this
            // file from retrofitWithOutAuthProvider at 42 and 44, plus dispatchers and
            // DataStoreHelper. configRepositoryProvider is read at 40, 48, 49, 63, 66, 74, 79, 116
            // and 210.
            41 -> RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(
                component.configWebServiceProvider.get() as ConfigWebService,
                component.shopWebServiceProvider.get() as ShopWebService,
                component.dispatchersProvider.get() as CoroutineDispatchers,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // Reads retrofitWithOutAuthProvider. The case at 43 builds a builder of that kind and,
            // through apply, calls baseUrl only when getConfigBaseUrl() is non-null, then returns
            // the same builder. A null keeps ConfigModule's URL. Retrofit rejects a base URL whose
            // path does not end in "/" with IllegalArgumentException, so a saved value must meet
            // that rule or case 43 throws.
            42 -> ConfigModule_ProvideConfigServiceFactory.provideConfigService(
                component.retrofitWithOutAuthProvider.get() as Retrofit.Builder
            )
            // This Retrofit's host is ConfigModule's, or the config base-URL setting when one is saved.
            43 -> ConfigModule_ProvideRetrofitWithOutAuthFactory.provideRetrofitWithOutAuth(
                component.okHttpClientWithOutAuthProvider.get() as OkHttpClient,
                component.gsonProvider.get() as Gson
            ).apply { (component.dataStoreHelperProvider.get() as DataStoreHelper).getConfigBaseUrl()?.let { baseUrl(it) } }
            44 -> NetworkModule_ProvideShopWebServiceFactory.provideShopWebService(
                component.retrofitWithOutAuthProvider.get() as Retrofit.Builder
            )
            45 -> DispatchersModule_ProvideIoDispatchersFactory.provideIoDispatchers()
            // The splash time use case takes both the splash time repository, built at 47 from
            // DataStoreHelper, and the time repository shared with 36.
            46 -> SplashTimeUseCaseImpl(
                component.splashTimeRepositoryProvider.get() as SplashTimeRepository,
                component.timeRepositoryProvider.get() as TimeRepository
            )
            47 -> RepositoryModule_ProvideSplashTimeRepositoryFactory.provideSplashTimeRepository(
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // The hashed-config use case reads the config repository and ConfigSharedUseCase.
            // ConfigSharedUseCaseImp at 49 is itself built from that repository plus the error
            // repository.
            48 -> HashedConfigUseCaseImpl(
                component.configRepositoryProvider.get() as ConfigRepository,
                component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
            )
            49 -> ConfigSharedUseCaseImp(
                component.configRepositoryProvider.get() as ConfigRepository,
                component.errorRepositoryProvider.get() as ErrorRepository
            )
            // provideErrorRepository takes no arguments, so nothing needs to exist on component
            // before this case runs.
            50 -> RepositoryModule_ProvideErrorRepositoryFactory.provideErrorRepository()
            51 -> PayByIpgUseCaseImp(
                component.ipgRepositoryProvider.get() as IpgRepository
            )
            52 -> RepositoryModule_ProvideIpgRepositoryFactory.provideIpgRepository(
                component.paymentIpgWebServiceProvider.get() as PaymentIpgWebService
            )
            53 -> NetworkModule_ProvideIpgWebServiceFactory.provideIpgWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // Plates combine their repository with ProfileSharedUseCase. The plate repository
            // factory at 55 reads carWebServiceProvider, as do 93 and 110.
            54 -> PlateUseCaseImp(
                component.plateRepositoryProvider.get() as PlateRepository,
                component.profileSharedUseCaseProvider.get() as ProfileSharedUseCase
            )
            55 -> RepositoryModule_ProvidePLateRepositoryFactory.providePLateRepository(
                component.dataStoreHelperProvider.get() as DataStoreHelper,
                component.carWebServiceProvider.get() as CarWebService
            )
            56 -> NetworkModule_ProvideCarWebServiceFactory.provideCarWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            57 -> ProfileSharedUseCaseImpl(
                component.profileRepositoryProvider.get() as ProfileRepository
            )
            58 -> WalletBalanceUseCaseImpl(
                component.walletBalanceAndTransactionRepositoryProvider.get() as WalletBalanceAndTransactionRepository
            )
            59 -> UserAttrUseCaseImpl()
            // Credit use needs both the credit repository and the wallet balance-and-transaction
            // repository.
            60 -> CreditUseCaseImpl(
                component.creditRepositoryProvider.get() as CreditRepository,
                component.walletBalanceAndTransactionRepositoryProvider.get() as WalletBalanceAndTransactionRepository
            )
            61 -> RepositoryModule_ProvideCreditRepositoryFactory.provideCreditRepository(
                component.creditWebServicesProvider.get() as CreditWebServices,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            62 -> NetworkModule_ProvideCreditWebServiceFactory.provideCreditWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // Fetching all configs remotely combines the config repository, ConfigSharedUseCase
            // and AppVersionCodeUseCase. AppVersionCodeUseCaseImpl at 64 reads the local
            // repository that 65 builds from DataStoreHelper.
            63 -> AllConfigsFromRemoteUseCaseImpl(
                component.configRepositoryProvider.get() as ConfigRepository,
                component.configSharedUseCaseProvider.get() as ConfigSharedUseCase,
                component.appVersionCodeUseCaseProvider.get() as AppVersionCodeUseCase
            )
            64 -> AppVersionCodeUseCaseImpl(
                component.localRepositoryProvider.get() as LocalRepository
            )
            65 -> RepositoryModule_ProvideLocalRepositoryFactory.provideLocalRepository(
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // BannerUseCaseImpl and ShopBannerUseCaseImpl at 71 both read
            // bannerRepositoryProvider. Only this one also reads the config repository.
            66 -> BannerUseCaseImpl(
                component.bannerRepositoryProvider.get() as BannerRepository,
                component.configRepositoryProvider.get() as ConfigRepository
            )
            67 -> RepositoryModule_ProvideHomeBannerRepositoryFactory.provideHomeBannerRepository(
                component.bannerWebServiceProvider.get() as BannerWebService
            )
            68 -> NetworkModule_ProvideBannerServiceFactory.provideBannerService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            69 -> GetLocalShopConfigUseCaseImpl(
                component.shopConfigRepositoryProvider.get() as ShopConfigRepository
            )
            // This shop config repository factory takes only DataStoreHelper. Several shop
            // repositories and use cases in the 200s read shopConfigRepositoryProvider.
            70 -> RepositoryModule_ProvideShopConfigRepositoryFactory.provideShopConfigRepository(
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            71 -> ShopBannerUseCaseImpl(
                component.bannerRepositoryProvider.get() as BannerRepository
            )
            // The image loader is built from the parent's context, bypassing contextProvider,
            // after passing it to Preconditions.checkNotNullFromProvides.
            72 -> run {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.parent)
                Preconditions.checkNotNullFromProvides(context)
                ImageLoader(context)
            }
            73 -> ConfigBanksUseCaseImpl(
                component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
            )
            74 -> IBNCardNumberUseCaseImpl(
                component.bankCardRepositoryProvider.get() as BankCardRepository,
                component.configRepositoryProvider.get() as ConfigRepository
            )
            // The bank-card repository takes a use case, ConfigSharedUseCase, alongside its web
            // service and DataStoreHelper.
            75 -> RepositoryModule_ProvideBankCardRepositoryFactory.provideBankCardRepository(
                component.bankCardWebServiceProvider.get() as BankCardWebService,
                component.configSharedUseCaseProvider.get() as ConfigSharedUseCase,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            76 -> NetworkModule_ProvideBankCardServiceFactory.provideBankCardService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            77 -> BankCardBalanceUseCaseImpl(
                component.bankCardRepositoryProvider.get() as BankCardRepository
            )
            78 -> AboutUseCaseImpl(
                component.contentSharedUseCaseProvider.get() as ContentSharedUseCase
            )
            79 -> ContentSharedUseCaseImp(
                component.configRepositoryProvider.get() as ConfigRepository
            )
            // PrileRa combines three repositories: credit, PrileRa and credit management. The
            // factories at 61, 81 and 82 all read creditWebServicesProvider.
            80 -> PrileRaUseCaseImp(
                component.creditRepositoryProvider.get() as CreditRepository,
                component.prileRaRepositoryProvider.get() as PrileRaRepository,
                component.creditManagementRepositoryProvider.get() as CreditManagementRepository
            )
            81 -> RepositoryModule_ProvidePrileRaRepositoryFactory.providePrileRaRepository(
                component.creditWebServicesProvider.get() as CreditWebServices,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // Credit management takes two web services, its own and CreditWebServices, plus
            // DataStoreHelper.
            82 -> RepositoryModule_ProvideCreditManagementRepositoryFactory.provideCreditManagementRepository(
                component.creditManagementWebServiceProvider.get() as CreditManagementWebService,
                component.creditWebServicesProvider.get() as CreditWebServices,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            83 -> NetworkModule_ProvideCreditManagementWebServiceFactory.provideCreditManagementWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            84 -> SupportUseCaseImpl(
                component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
            )
            85 -> ShayradUseCaseImpl(
                component.shayradRepositoryProvider.get() as ShayradRepository
            )
            86 -> RepositoryModule_ProvideShayradRepositoryFactory.provideShayradRepository(
                component.shayradWebServiceProvider.get() as ShayradWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            87 -> NetworkModule_ProvideShayradWebServiceFactory.provideShayradWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // The OTP use case has one repository. That repository's factory at 89 takes the OTP
            // web service and DataStoreHelper.
            88 -> OtpUseCaseImpl(
                component.otpRepositoryProvider.get() as OtpRepository
            )
            89 -> RepositoryModule_ProvideOtpRepositoryFactory.provideOtpRepository(
                component.otpWebServiceProvider.get() as OtpWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // The OTP web service uses AppComponent.getRetrofitForTimeAndDevice, like 32 and 38, and does not
            // use retrofitProvider.
            90 -> NetworkModule_ProvideOtpServiceFactory.provideOtpService(
                AppComponent.getRetrofitForTimeAndDevice(
                    component
                )
            )
            // ProfileUpdateUseCaseImpl is built from the same three inputs as
            // GetProfileFromRemoteUseCaseImpl at 18: the profile repository, GeneralUseCase and a
            // Context.
            91 -> ProfileUpdateUseCaseImpl(
                component.profileRepositoryProvider.get() as ProfileRepository,
                component.generalUseCaseProvider.get() as GeneralUseCase,
                component.contextProvider.get() as Context
            )
            // DraviRex takes GeneralUseCase, its repository and ConfigSharedUseCase, in that
            // order.
            92 -> DraviRexUseCaseImpl(
                component.generalUseCaseProvider.get() as GeneralUseCase,
                component.draviRexRepositoryProvider.get() as DraviRexRepository,
                component.configSharedUseCaseProvider.get() as ConfigSharedUseCase
            )
            // provideCarRepository reads carWebServiceProvider and DataStoreHelper, sharing the
            // car web service with the plate and freeway-toll factories.
            93 -> RepositoryModule_ProvideCarRepositoryFactory.provideCarRepository(
                component.carWebServiceProvider.get() as CarWebService,
                component.dataStoreHelperProvider.get() as DataStoreHelper
            )
            // PassAuth use case: its repository factory at 95 is named providePassAuth and takes
            // only the PassAuth web service.
            94 -> PassAuthUseCaseImpl(
                component.passAuthRepositoryProvider.get() as PassAuthRepository
            )
            95 -> RepositoryModule_ProvidePassAuthFactory.providePassAuth(
                component.passAuthWebServiceProvider.get() as PassAuthWebService
            )
            96 -> NetworkModule_ProvidePassAuthWebServiceFactory.providePassAuthWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            // Credit transfer is the last chain in create(), running from 97 to 99. Any id not
            // matched above falls to the else and throws AssertionError.
            97 -> CreditTransferUseCaseImpl(
                component.creditTransferRepositoryProvider.get() as CreditTransferRepository
            )
            98 -> RepositoryModule_ProvideCreditTransferRepositoryFactory.provideCreditTransferRepository(
                component.creditTransferWebServiceProvider.get() as CreditTransferWebService
            )
            99 -> NetworkModule_ProvideCreditTransferWebServiceFactory.provideCreditTransferWebService(
                component.retrofitProvider.get() as Retrofit.Builder
            )
            else -> throw AssertionError(factoryId)
        }
    }
}
