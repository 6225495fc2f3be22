/*
 * Builds the app's data-layer repositories by hand, pairing each repository interface with one
 * implementation. Each implementation gets the web services, DataStoreHelper,
 * CoroutineDispatchers, ConfigSharedUseCase or Context passed in. Every provide function is a
 * plain factory that calls one constructor and returns a new instance, keeping nothing between
 * calls, so the caller decides whether instances are shared. Some providers take another
 * repository instead of a service. ShopBannerRepository wraps a BannerRepository, and six shop
 * repositories wrap a ShopConfigRepository, so those inner repositories must be built first.
 * Passing one inner instance to all its wrappers is what lets them see the same state.
 */
package com.telnorio.ewano.core.di

import android.content.Context

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.CreditTransferRepository
import com.telnorio.ewano.core.data.repository.CreditTransferRepositoryImpl
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepository
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepositoryImpl
import com.telnorio.ewano.core.data.repository.auth.AuthRepository
import com.telnorio.ewano.core.data.repository.auth.AuthRepositoryImpl
import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository
import com.telnorio.ewano.core.data.repository.bank.BankConfigRepositoryImpl
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import com.telnorio.ewano.core.data.repository.banner.BannerRepository
import com.telnorio.ewano.core.data.repository.banner.BannerRepositoryImpl
import com.telnorio.ewano.core.data.repository.banner.ShopBannerRepository
import com.telnorio.ewano.core.data.repository.banner.ShopBannerRepositoryImpl
import com.telnorio.ewano.core.data.repository.car.EvriNexRepository
import com.telnorio.ewano.core.data.repository.car.EvriNexRepositoryImpl
import com.telnorio.ewano.core.data.repository.car.DraviRexRepository
import com.telnorio.ewano.core.data.repository.car.DraviRexRepositoryImpl
import com.telnorio.ewano.core.data.repository.car.PlateRepository
import com.telnorio.ewano.core.data.repository.car.PlateRepositoryImp
import com.telnorio.ewano.core.data.repository.car.ShayradRepository
import com.telnorio.ewano.core.data.repository.car.ShayradRepositoryImpl
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepository
import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepositoryImpl
import com.telnorio.ewano.core.data.repository.charity.CharityRepository
import com.telnorio.ewano.core.data.repository.charity.CharityRepositoryImp
import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.data.repository.club.ClubRepositoryImpl
import com.telnorio.ewano.core.data.repository.comment.CommentRepository
import com.telnorio.ewano.core.data.repository.comment.CommentRepositoryImpl
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepository
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepositoryImpl
import com.telnorio.ewano.core.data.repository.dark_mode.ThemeConfigRepository
import com.telnorio.ewano.core.data.repository.dark_mode.ThemeConfigRepositoryImpl
import com.telnorio.ewano.core.data.repository.device.DeviceRepository
import com.telnorio.ewano.core.data.repository.device.DeviceRepositoryImpl
import com.telnorio.ewano.core.data.repository.direct_debit.VellaRelAttrRepository
import com.telnorio.ewano.core.data.repository.direct_debit.VellaRelAttrRepositoryImpl
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitConfigRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitConfigRepositoryImpl
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepositoryImpl
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepositoryImpl
import com.telnorio.ewano.core.data.repository.error.ErrorRepository
import com.telnorio.ewano.core.data.repository.error.ErrorRepositoryImpl
import com.telnorio.ewano.core.data.repository.general.GeneralRepository
import com.telnorio.ewano.core.data.repository.general.GeneralRepositoryImpl
import com.telnorio.ewano.core.data.repository.geo.GeoRepository
import com.telnorio.ewano.core.data.repository.geo.GeoRepositoryImp
import com.telnorio.ewano.core.data.repository.gift.GiftRepository
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.repository.hub.HubRepository
import com.telnorio.ewano.core.data.repository.hub.HubRepositoryImpl
import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepository
import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepositoryImpl
import com.telnorio.ewano.core.data.repository.ipgCallback.IpgCallbackRepository
import com.telnorio.ewano.core.data.repository.ipgCallback.IpgCallbackRepositoryImpl
import com.telnorio.ewano.core.data.repository.local.LocalRepository
import com.telnorio.ewano.core.data.repository.local.LocalRepositoryImpl
import com.telnorio.ewano.core.data.repository.mciSimCard.MciSimCardRepository
import com.telnorio.ewano.core.data.repository.mciSimCard.MciSimCardRepositoryImpl
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepository
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepositoryImpl
import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepository
import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepositoryImpl
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepositoryImp
import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepository
import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepositoryImpl
import com.telnorio.ewano.core.data.repository.new_shop.info.ShopInfoRepository
import com.telnorio.ewano.core.data.repository.new_shop.info.ShopInfoRepositoryImpl
import com.telnorio.ewano.core.data.repository.new_shop.label.ShopLabelRepository
import com.telnorio.ewano.core.data.repository.new_shop.label.ShopLabelRepositoryImpl
import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository
import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepositoryImpl
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepositoryImpl
import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepository
import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepositoryImpl
import com.telnorio.ewano.core.data.repository.otp.OtpRepository
import com.telnorio.ewano.core.data.repository.otp.OtpRepositoryImpl
import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepository
import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepositoryImpl
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepository
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepositoryImpl
import com.telnorio.ewano.core.data.repository.payments.BillRepository
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.repository.payments.CashOutRepository
import com.telnorio.ewano.core.data.repository.payments.CashOutRepositoryImp
import com.telnorio.ewano.core.data.repository.payments.IpgRepository
import com.telnorio.ewano.core.data.repository.payments.IpgRepositoryImp
import com.telnorio.ewano.core.data.repository.payments.MpgRepository
import com.telnorio.ewano.core.data.repository.payments.MpgRepositoryImp
import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepository
import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepositoryImp
import com.telnorio.ewano.core.data.repository.payments.QrRepository
import com.telnorio.ewano.core.data.repository.payments.QrRepositoryImpl
import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepository
import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepositoryImp
import com.telnorio.ewano.core.data.repository.physicalCard.PhysicalCardRepository
import com.telnorio.ewano.core.data.repository.physicalCard.PhysicalCardRepositoryImpl
import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import com.telnorio.ewano.core.data.repository.session.SessionRepository
import com.telnorio.ewano.core.data.repository.session.SessionRepositoryImpl
import com.telnorio.ewano.core.data.repository.setting.PassAuthRepository
import com.telnorio.ewano.core.data.repository.setting.PassAuthRepositoryImpl
import com.telnorio.ewano.core.data.repository.shared.ShowAppIntroRepository
import com.telnorio.ewano.core.data.repository.shared.ShowAppIntroRepositoryImpl
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepositoryImpl
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.repository.time.SplashTimeRepository
import com.telnorio.ewano.core.data.repository.time.SplashTimeRepositoryImpl
import com.telnorio.ewano.core.data.repository.time.TimeRepository
import com.telnorio.ewano.core.data.repository.time.TimeRepositoryImpl
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepository
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepositoryImp
import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepository
import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepositoryImp
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepositoryImp
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepository
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepositoryImpl
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService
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
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

/**
 * The object declares no properties, so it carries no state of its own and each function depends
 * only on its parameters. Every function returns an interface type, so callers see only the
 * contract. Replacing an implementation means changing the single constructor call inside the
 * matching provider.
 */
object RepositoryModule {
    /**
     * PackagesRepository has the widest dependency list among the top-up providers: dispatchers,
     * the packages service, ConfirmWebService and ConfigSharedUseCase. They are passed
     * positionally in the same order the parameters are declared. It is one of two providers here
     * that take ConfigSharedUseCase, and one of three that take ConfigWebService's sibling
     * CoroutineDispatchers.
     */
    fun providePackagesRepository(
        coroutineDispatchers: CoroutineDispatchers,
        service: TopUpPackagesWebService,
        confirmWebService: ConfirmWebService,
        configSharedUseCase: ConfigSharedUseCase
    ): PackagesRepository {
        return PackagesRepositoryImp(coroutineDispatchers, service, confirmWebService, configSharedUseCase)
    }

    /**
     * Inquiry is built from its own web service alone. Unlike the packages and recharge providers,
     * it gets no ConfirmWebService.
     */
    fun provideTopUpInquiryRepository(service: TopUpInquiryWebService): TopUpInquiryRepository {
        return TopUpInquiryRepositoryImp(service)
    }

    /**
     * The function name says charge, but it returns a TopUpRepository built on
     * TopUpRechargeWebService. ConfirmWebService is also given to the packages and card-transfer
     * providers. A caller that keeps one ConfirmWebService instance can hand the same object to
     * all three.
     */
    fun provideChargeRepository(
        service: TopUpRechargeWebService,
        confirmWebService: ConfirmWebService
    ): TopUpRepository {
        return TopUpRepositoryImp(service, confirmWebService)
    }

    /**
     * QrRepository wraps QrWebService with no local storage or dispatcher dependency.
     */
    fun provideQrRepository(service: QrWebService): QrRepository {
        return QrRepositoryImpl(service)
    }

    /**
     * Card transfer follows the same shape as top-up recharge: its own payment service plus
     * ConfirmWebService, in that order.
     */
    fun provideTransferByCardRepository(
        service: PaymentTransferCardWebService,
        confirmWebService: ConfirmWebService
    ): TransferByCardRepository {
        return TransferByCardRepositoryImp(service, confirmWebService)
    }

    /**
     * BillRepository is one of three providers given two web services. Besides the bill payment
     * service, it receives InvoiceWebService, the same service type that provideInvoiceRepository
     * takes.
     */
    fun provideBillRepository(
        service: PaymentBillWebService,
        invoiceWebService: InvoiceWebService
    ): BillRepository {
        return BillRepositoryImpl(service, invoiceWebService)
    }

    /**
     * This is the only provider here that takes an Android Context. Whichever Context the caller
     * supplies goes straight into InvoiceRepositoryImpl together with the invoice service.
     */
    fun provideInvoiceRepository(service: InvoiceWebService, context: Context): InvoiceRepository {
        return InvoiceRepositoryImpl(service, context)
    }

    /**
     * VoucherRepository is built on VoucherWebService alone.
     */
    fun provideVoucherRepository(voucherWebService: VoucherWebService): VoucherRepository {
        return VoucherRepositoryImpl(voucherWebService)
    }

    /**
     * ThirdPartyRepository wraps ThirdPartyWebService with no other dependency.
     */
    fun provideThirdPartyRepository(service: ThirdPartyWebService): ThirdPartyRepository {
        return ThirdPartyRepositoryImpl(service)
    }

    /**
     * Charity gets both a remote source, its web service, and local storage through
     * DataStoreHelper. The arguments go on in the order the parameters are declared.
     */
    fun provideCharityRepository(
        charityWebService: CharityWebService,
        dataStoreHelper: DataStoreHelper
    ): CharityRepository {
        return CharityRepositoryImp(charityWebService, dataStoreHelper)
    }

    /**
     * ShayradWebService is handed to two providers, this one and provideNegativeScoreRepository.
     * Only this one also receives DataStoreHelper.
     */
    fun provideShayradRepository(shayradWebService: ShayradWebService, dataStoreHelper: DataStoreHelper): ShayradRepository {
        return ShayradRepositoryImpl(shayradWebService, dataStoreHelper)
    }

    /**
     * NegativeScoreRepository is built on ShayradWebService rather than a service of its own, and
     * it gets no DataStoreHelper.
     */
    fun provideNegativeScoreRepository(webService: ShayradWebService): NegativeScoreRepository {
        return NegativeScoreRepositoryImpl(webService)
    }

    /**
     * BankCardRepository receives the bank card service, ConfigSharedUseCase and DataStoreHelper
     * in parameter order. It is the second consumer of ConfigSharedUseCase, after
     * PackagesRepository.
     */
    fun provideBankCardRepository(
        service: BankCardWebService,
        configSharedUseCase: ConfigSharedUseCase,
        dataStoreHelper: DataStoreHelper
    ): BankCardRepository {
        return BankCardRepositoryImpl(service, configSharedUseCase, dataStoreHelper)
    }

    /**
     * GiftRepository depends only on GiftWebService.
     */
    fun provideGiftRepository(service: GiftWebService): GiftRepository {
        return GiftRepositoryImpl(service)
    }

    /**
     * MciSimCardRepository depends only on MciSimCardWebService.
     */
    fun provideMciSimCardRepository(service: MciSimCardWebService): MciSimCardRepository {
        return MciSimCardRepositoryImpl(service)
    }

    /**
     * Here DataStoreHelper comes before the service, matching the argument order given to
     * PlateRepositoryImp. Because the two parameter types differ, swapping them at a call site
     * fails to compile rather than silently mixing them up.
     */
    fun providePLateRepository(dataStoreHelper: DataStoreHelper, service: CarWebService): PlateRepository {
        return PlateRepositoryImp(dataStoreHelper, service)
    }

    /**
     * This provider takes a BannerRepository, not a web service, so provideHomeBannerRepository
     * has to run first. BannerWebService reaches ShopBannerRepositoryImpl only through that inner
     * repository.
     */
    fun provideShopBannerRepository(bannerRepository: BannerRepository): ShopBannerRepository {
        return ShopBannerRepositoryImpl(bannerRepository)
    }

    /**
     * Builds the BannerRepository that provideShopBannerRepository needs as its input. When both
     * are built from one call, home and shop banners go through the same BannerRepositoryImpl
     * instance.
     */
    fun provideHomeBannerRepository(webService: BannerWebService): BannerRepository {
        return BannerRepositoryImpl(webService)
    }

    /**
     * CarPriceRepository depends only on CarPriceWebService.
     */
    fun provideCarPriceRepository(webService: CarPriceWebService): CarPriceRepository {
        return CarPriceRepositoryImp(webService)
    }

    /**
     * The function is named for tolls but returns an EvriNexRepository. CarWebService is also
     * given to the plate and DraviRex providers, so three repositories can share one service
     * instance if the caller passes the same one.
     */
    fun provideFreewayTollsRepository(webService: CarWebService): EvriNexRepository {
        return EvriNexRepositoryImpl(webService)
    }

    /**
     * RefundAmountRepository is built on RefundWebService alone.
     */
    fun provideRefundRepository(refundWebService: RefundWebService): RefundAmountRepository {
        return RefundAmountRepositoryImpl(refundWebService)
    }

    /**
     * The wallet repository combines AccountWalletWebService with DataStoreHelper, so it has both
     * a remote and a local source.
     */
    fun provideWalletBalanceAndTransactionRepository(
        accountWalletWebService: AccountWalletWebService,
        dataStoreHelper: DataStoreHelper
    ): WalletBalanceAndTransactionRepository {
        return WalletBalanceAndTransactionRepositoryImpl(accountWalletWebService, dataStoreHelper)
    }

    /**
     * HubRepository depends only on HubWebService.
     */
    fun provideHubRepository(hubWebService: HubWebService): HubRepository {
        return HubRepositoryImpl(hubWebService)
    }

    /**
     * BriviVelRepository depends only on BriviVelWebService.
     */
    fun provideBriviVelRepository(webService: BriviVelWebService): BriviVelRepository {
        return BriviVelRepositoryImpl(webService)
    }

    /**
     * The function is named for cars but returns a DraviRexRepository built on CarWebService and
     * DataStoreHelper. This is the third user of CarWebService, after the plate and EvriNex
     * providers.
     */
    fun provideCarRepository(carWebService: CarWebService, dataStoreHelper: DataStoreHelper): DraviRexRepository {
        return DraviRexRepositoryImpl(carWebService, dataStoreHelper)
    }

    fun providePageNameRepository(pageNameWebService: PageNameWebService): PageNameRepository {
        return PageNameRepositoryImpl(pageNameWebService)
    }

    /**
     * CreditManagementRepository gets two web services, its own and CreditWebServices, plus
     * DataStoreHelper. CreditWebServices is also handed to the PrileRa and credit providers.
     */
    fun provideCreditManagementRepository(
        creditManagementWebService: CreditManagementWebService,
        creditWebServices: CreditWebServices,
        dataStoreHelper: DataStoreHelper
    ): CreditManagementRepository {
        return CreditManagementRepositoryImpl(creditManagementWebService, creditWebServices, dataStoreHelper)
    }

    fun provideClubRepository(service: ClubWebService, dataStoreHelper: DataStoreHelper): ClubRepository {
        return ClubRepositoryImpl(service, dataStoreHelper)
    }

    fun provideGeneralRepository(service: GeneralWebService, dataStoreHelper: DataStoreHelper): GeneralRepository {
        return GeneralRepositoryImpl(service, dataStoreHelper)
    }

    fun provideTimeRepository(dataStoreHelper: DataStoreHelper, timeWebService: TimeWebService): TimeRepository {
        return TimeRepositoryImpl(dataStoreHelper, timeWebService)
    }

    /**
     * PrileRaRepositoryImpl is constructed on CreditWebServices, the same service type used by the
     * credit and credit-management providers.
     */
    fun providePrileRaRepository(
        creditService: CreditWebServices,
        dataStoreHelper: DataStoreHelper
    ): PrileRaRepository {
        return PrileRaRepositoryImpl(creditService)
    }

    /**
     * CreditRepository pairs CreditWebServices with DataStoreHelper, in parameter order.
     */
    fun provideCreditRepository(creditService: CreditWebServices, dataStoreHelper: DataStoreHelper): CreditRepository {
        return CreditRepositoryImpl(creditService, dataStoreHelper)
    }

    /**
     * CreditTransferRepository uses its own transfer service, not CreditWebServices.
     */
    fun provideCreditTransferRepository(creditTransferWebService: CreditTransferWebService): CreditTransferRepository {
        return CreditTransferRepositoryImpl(creditTransferWebService)
    }

    /**
     * ShowAppIntroRepository has no web service at all. Everything it works with comes from
     * DataStoreHelper.
     */
    fun provideShowAppIntroRepository(dataStoreHelper: DataStoreHelper): ShowAppIntroRepository {
        return ShowAppIntroRepositoryImpl(dataStoreHelper)
    }

    /**
     * PassAuthRepository depends only on PassAuthWebService.
     */
    fun providePassAuth(service: PassAuthWebService): PassAuthRepository {
        return PassAuthRepositoryImpl(service)
    }

    /**
     * IpgRepository is the remote side of IPG payments and depends only on PaymentIpgWebService.
     */
    fun provideIpgRepository(service: PaymentIpgWebService): IpgRepository {
        return IpgRepositoryImp(service)
    }

    /**
     * IpgCallbackRepository is built from DataStoreHelper alone, so it has no network dependency.
     * It shares no constructor argument with IpgRepository, so the two providers can be called in
     * either order.
     */
    fun provideIpgCallbackRepository(dataStoreHelper: DataStoreHelper): IpgCallbackRepository {
        return IpgCallbackRepositoryImpl(dataStoreHelper)
    }

    /**
     * MpgRepository depends only on PaymentMpgWebService.
     */
    fun provideMpgRepository(service: PaymentMpgWebService): MpgRepository {
        return MpgRepositoryImp(service)
    }

    /**
     * CashOutRepository is built on PaymentCashOutWebService. It is separate from
     * RefundAmountRepository, which uses RefundWebService.
     */
    fun provideCashOutRepository(service: PaymentCashOutWebService): CashOutRepository {
        return CashOutRepositoryImp(service)
    }

    /**
     * PhysicalCardRepository depends only on PhysicalCardWebService.
     */
    fun providePhysicalCardRepository(service: PhysicalCardWebService): PhysicalCardRepository {
        return PhysicalCardRepositoryImpl(service)
    }

    /**
     * GalnoDexRepository depends only on GalnoDexWebService.
     */
    fun provideGalnoDexRepository(service: GalnoDexWebService): GalnoDexRepository {
        return GalnoDexRepositoryImpl(service)
    }

    /**
     * PaymentsFinalInquiryRepository depends only on PaymentsInquiryWebService.
     */
    fun providePaymentsFinalInquiryRepository(service: PaymentsInquiryWebService): PaymentsFinalInquiryRepository {
        return PaymentsFinalInquiryRepositoryImp(service)
    }

    /**
     * ConfigRepository is one of three providers given two web services, here ConfigWebService and
     * ShopWebService. It also takes CoroutineDispatchers and DataStoreHelper, all passed in the
     * order they are declared.
     */
    fun provideConfigRepository(
        service: ConfigWebService,
        shopService: ShopWebService,
        coroutineDispatchers: CoroutineDispatchers,
        dataStoreHelper: DataStoreHelper
    ): ConfigRepository {
        return ConfigRepositoryImpl(service, shopService, coroutineDispatchers, dataStoreHelper)
    }

    /**
     * AuthRepository pairs AuthWebService with DataStoreHelper.
     */
    fun provideAuthRepository(auth: AuthWebService, dataStoreHelper: DataStoreHelper): AuthRepository {
        return AuthRepositoryImpl(auth, dataStoreHelper)
    }

    /**
     * DeviceRepository pairs DeviceWebService with DataStoreHelper.
     */
    fun provideDeviceRepository(service: DeviceWebService, dataStoreHelper: DataStoreHelper): DeviceRepository {
        return DeviceRepositoryImpl(service, dataStoreHelper)
    }

    /**
     * ShopInfoRepository is the first of six shop repositories built on a ShopConfigRepository
     * rather than a web service. Give them all the instance from provideShopConfigRepository if
     * they must read the same shop state.
     */
    fun provideInfoEntityRepository(shopConfigRepository: ShopConfigRepository): ShopInfoRepository {
        return ShopInfoRepositoryImpl(shopConfigRepository)
    }
    /**
     * The label repository wraps the same ShopConfigRepository type as the info, tag, home,
     * category and shop providers.
     */
    fun provideLabelEntityRepository(shopConfigRepository: ShopConfigRepository): ShopLabelRepository {
        return ShopLabelRepositoryImpl(shopConfigRepository)
    }

    /**
     * The tag repository is another ShopConfigRepository wrapper with no dependency of its own.
     */
    fun provideTagEntityRepository(shopConfigRepository: ShopConfigRepository): ShopTagRepository {
        return ShopTagRepositoryImpl(shopConfigRepository)
    }

    /**
     * ShopHomeRepository is the one shop wrapper that also receives DataStoreHelper besides
     * ShopConfigRepository. It can therefore read local storage directly as well as through
     * ShopConfigRepository.
     */
    fun provideShopHomeEntityRepository(shopConfigRepository: ShopConfigRepository, dataStoreHelper: DataStoreHelper): ShopHomeRepository {
        return ShopHomeRepositoryImpl(shopConfigRepository, dataStoreHelper)
    }

    /**
     * ShopCategoryRepository wraps ShopConfigRepository only.
     */
    fun provideCategoryEntityRepository(shopConfigRepository: ShopConfigRepository): ShopCategoryRepository {
        return ShopCategoryRepositoryImpl(shopConfigRepository)
    }

    /**
     * The function is named for the new shop, but it returns a ShopRepository built on
     * ShopConfigRepository, like the other shop wrappers.
     */
    fun provideNewShopRepository(shopConfigRepository: ShopConfigRepository): ShopRepository {
        return ShopRepositoryImpl(shopConfigRepository)
    }

    /**
     * Unlike the other new-shop repositories, the details repository talks to NewShopWebService
     * directly instead of going through ShopConfigRepository.
     */
    fun provideNewShopDetailsRepository(webService: NewShopWebService): NewShopDetailsRepository {
        return NewShopDetailsRepositoryImp(webService)
    }

    /**
     * ThemeConfigRepository is built from DataStoreHelper alone, with no web service.
     */
    fun provideThemeModeRepository(dataStoreHelper: DataStoreHelper): ThemeConfigRepository {
        return ThemeConfigRepositoryImpl(dataStoreHelper)
    }

    /**
     * ShopConfigRepository is the root of the shop chain and needs only DataStoreHelper. Build it
     * before calling the six providers that take it as their argument.
     */
    fun provideShopConfigRepository(dataStoreHelper: DataStoreHelper): ShopConfigRepository {
        return ShopConfigRepositoryImpl(dataStoreHelper)
    }

    /**
     * SessionRepository pairs SessionWebService with DataStoreHelper.
     */
    fun provideSessionRepository(session: SessionWebService, dataStoreHelper: DataStoreHelper): SessionRepository {
        return SessionRepositoryImpl(session, dataStoreHelper)
    }

    /**
     * LocalRepository is one of ten providers here whose sole dependency is DataStoreHelper.
     */
    fun provideLocalRepository(dataStoreHelper: DataStoreHelper): LocalRepository {
        return LocalRepositoryImpl(dataStoreHelper)
    }

    /**
     * SplashTimeRepository depends only on DataStoreHelper. It is separate from TimeRepository,
     * which also uses TimeWebService.
     */
    fun provideSplashTimeRepository(dataStoreHelper: DataStoreHelper): SplashTimeRepository {
        return SplashTimeRepositoryImpl(dataStoreHelper)
    }

    /**
     * OtpRepository combines OtpWebService with DataStoreHelper.
     */
    fun provideOtpRepository(service: OtpWebService, dataStoreHelper: DataStoreHelper): OtpRepository {
        return OtpRepositoryImpl(service, dataStoreHelper)
    }

    /**
     * The OTP timer repository is local only, built from DataStoreHelper. It shares no argument
     * besides DataStoreHelper with OtpRepository, so it does not need OtpRepository to exist
     * first.
     */
    fun provideOtpTimerHandlingRepository(dataStoreHelper: DataStoreHelper): OtpTimerHandlingRepository {
        return OtpTimerHandlingRepositoryImpl(dataStoreHelper)
    }

    /**
     * ProfileRepository pairs ProfileWebService with DataStoreHelper.
     */
    fun provideProfileRepository(service: ProfileWebService, dataStoreHelper: DataStoreHelper): ProfileRepository {
        return ProfileRepositoryImpl(service, dataStoreHelper)
    }


    /**
     * This provider takes no parameters. Each call returns a new ErrorRepositoryImpl, so any state
     * that instance holds is shared only if the caller reuses the returned object.
     */
    fun provideErrorRepository(): ErrorRepository {
        return ErrorRepositoryImpl()
    }
    /**
     * CommentRepository depends only on CommentWebService.
     */
    fun provideCommentRepository(commentWebService: CommentWebService): CommentRepository {
        return CommentRepositoryImpl(commentWebService)
    }

    /**
     * BankConfigRepository is built from DataStoreHelper alone, unlike BankCardRepository, which
     * also uses a web service and ConfigSharedUseCase.
     */
    fun provideBankConfigRepository(dataStoreHelper: DataStoreHelper): BankConfigRepository {
        return BankConfigRepositoryImpl(dataStoreHelper)
    }

    /**
     * GeoRepository depends only on GeoWebService.
     */
    fun provideGeoRepository(geoWebService: GeoWebService): GeoRepository {
        return GeoRepositoryImp(geoWebService)
    }

    /**
     * DirectDebitRepository is the third consumer of CoroutineDispatchers, after the packages and
     * config providers. It is the only direct-debit repository here that talks to
     * DirectDebitWebService.
     */
    fun provideDirectDebitRepository(
        service: DirectDebitWebService,
        coroutineDispatchers: CoroutineDispatchers
    ): DirectDebitRepository {
        return DirectDebitRepositoryImpl(service, coroutineDispatchers)
    }

    /**
     * The direct-debit config repository is local only, built from DataStoreHelper. It needs
     * nothing from the other direct-debit providers, so call order among them does not matter.
     */
    fun provideDirectDebitConfigRepository(dataStoreHelper: DataStoreHelper): DirectDebitConfigRepository {
        return DirectDebitConfigRepositoryImpl(dataStoreHelper)
    }

    /**
     * The function is named for direct-debit attributes but returns a VellaRelAttrRepository,
     * which is built from DataStoreHelper alone.
     */
    fun provideDirectDebitAttrRepository(dataStoreHelper: DataStoreHelper): VellaRelAttrRepository {
        return VellaRelAttrRepositoryImpl(dataStoreHelper)
    }

    /**
     * The direct-debit payment repository uses DirectDebitPaymentWebService, a different service
     * from the one DirectDebitRepository receives.
     */
    fun provideDirectDebitPaymentRepository(webService: DirectDebitPaymentWebService): DirectDebitPaymentRepository {
        return DirectDebitPaymentRepositoryImpl(webService)
    }

}
