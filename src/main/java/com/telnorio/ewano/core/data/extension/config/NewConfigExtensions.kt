package com.telnorio.ewano.core.data.extension.config

import com.telnorio.ewano.core.data.source.entity.config.AboutEntity;
import com.telnorio.ewano.core.data.source.entity.config.ActionEntity;
import com.telnorio.ewano.core.data.source.entity.config.Android;
import com.telnorio.ewano.core.data.source.entity.config.AppUpdateVersionEntity;
import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity;
import com.telnorio.ewano.core.data.source.entity.config.BadgeMoreEntity;
import com.telnorio.ewano.core.data.source.entity.config.BankEntity;
import com.telnorio.ewano.core.data.source.entity.config.BannerEntity;
import com.telnorio.ewano.core.data.source.entity.config.BasicEntity;
import com.telnorio.ewano.core.data.source.entity.config.BrowserActionEntity;
import com.telnorio.ewano.core.data.source.entity.config.BrowserServicesEntity;
import com.telnorio.ewano.core.data.source.entity.config.CardTransferTransactionFiltersEntity;
import com.telnorio.ewano.core.data.source.entity.config.CloseConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.PrileRaEntity;
import com.telnorio.ewano.core.data.source.entity.config.PrileRaNativeEntity;
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity;
import com.telnorio.ewano.core.data.source.entity.config.VellaRelIntroEntity;
import com.telnorio.ewano.core.data.source.entity.config.GeneralEntity;
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity;
import com.telnorio.ewano.core.data.source.entity.config.HomeButtonEntity;
import com.telnorio.ewano.core.data.source.entity.config.HomePageEntity;
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity;
import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity;
import com.telnorio.ewano.core.data.source.entity.config.ImagesEntity;
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity;
import com.telnorio.ewano.core.data.source.entity.config.InputDigitsEntity;
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity;
import com.telnorio.ewano.core.data.source.entity.config.Ios;
import com.telnorio.ewano.core.data.source.entity.config.MaintenanceModeEntity;
import com.telnorio.ewano.core.data.source.entity.config.MnoBasedPackageEntity;
import com.telnorio.ewano.core.data.source.entity.config.MoreEntity;
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity;
import com.telnorio.ewano.core.data.source.entity.config.NewPackageTypesEntity;
import com.telnorio.ewano.core.data.source.entity.config.NewServiceEntity;
import com.telnorio.ewano.core.data.source.entity.config.PageEntity;
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity;
import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperEntity;
import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperMnoBaseEntity;
import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperSectionEntity;
import com.telnorio.ewano.core.data.source.entity.config.ServicesConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity;
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity;
import com.telnorio.ewano.core.data.source.entity.config.ShopItemEntity;
import com.telnorio.ewano.core.data.source.entity.config.SimTypeEntity;
import com.telnorio.ewano.core.data.source.entity.config.SupportEntity;
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersEntity;
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersKeyValueEntity;
import com.telnorio.ewano.core.data.source.entity.config.UpdateVersionEntity;
import com.telnorio.ewano.core.data.source.entity.config.WalletTags;
import com.telnorio.ewano.core.data.source.entity.config.WalletTransactionFiltersEntity;
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CylaVanCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CylaVanEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.BillServiceCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.BillServiceEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CarPriceCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CarPriceEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.EvriNexEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DraviRexCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DraviRexEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DraviRexInfoCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DraviRexInfoPlatesEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardBalanceCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardBalanceEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardInfoConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardInfoEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardInfoProviderEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardTransferCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardTransferEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardTransferProvidersEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CharityCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CharityEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CoreServicesEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.CreditDetailsEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DrivingLicenseCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DrivingLicenseEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DrivingNegativeScoreCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.DrivingNegativeScoreEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateRangeEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.GiftCardCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.IncreaseWalletCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.IncreaseWalletEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.InputDigitsViolationEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoWalletTransferBasedEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.OperatorBillCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.OperatorBillEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PackageFiltersEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PassportCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PassportEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PaymentTerminalsEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.QrScannerCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.QrScannerEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.SoldaRoEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.RechargeTypesEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.PrivoToEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.RefundCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.RefundEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopTagsEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.TopUpCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.TopUpEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.WalletTransferCoreConfigEntity;
import com.telnorio.ewano.core.data.source.entity.config.configuration.WalletTransferEntity;
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity;
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity;
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity;
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity;
import com.telnorio.ewano.core.data.source.entity.topUp.RechargeTypeStatus;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.AboutRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.Action;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ActionRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CylaVanConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CylaVanRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.AppUpdateVersionRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BadgeMoreRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BadgeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BankRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BannerHomeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BannerRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BasicRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BillServiceCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BillServiceRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BrowserServiceActionRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BrowserServicesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CarPriceConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CarPriceRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.EvriNexRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DraviRexConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DraviRexInfoPlatesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DraviRexInfoRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DraviRexRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardBalanceCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardBalanceRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardInfoConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardInfoRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardManagementCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardManagementRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferProvidersRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferTransactionFiltersRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CharityCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CharityRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PrileRaConfig;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PrileRaNativeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PrileRaRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigContentRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigurationRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CoreServicesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CreditDetailsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DirectDebitDataRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DirectDebitIntroRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DirectDebitRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DrivingLicenseConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DrivingLicenseRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DrivingNegativeScoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DrivingNegativeScoreRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExpiryDateRangeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExpiryDatesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.GiftCardCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.GiftCardRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.HashedDataRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.Home;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.IncreaseWalletCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.IncreaseWalletRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.InformationDialogRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.InputDigitsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.InputDigitsViolationRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.IntroRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.MaintenanceModeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.MnoPackageBasedRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.MnoTopUpBasedRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.MnoWalletTransferBasedRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.MoreRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.NewConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.NewConfigsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.OnlineShopRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.OnlineShopsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.OperatorBillCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.OperatorBillRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PackageCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PackageFilterRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PackageRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PackageTypeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PageHomeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PageHomeShortcutsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PageHomeValuePropositionRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PageRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PageServicesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PassportConfigConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PassportRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.Payment;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PaymentTerminalsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.QrScannerCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.QrScannerRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.SoldaRoRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.RechargeTypesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.RefundCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.RefundRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServiceCodeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServiceHelperMnoBase;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServiceHelperMnoBaseSection;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServiceRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopBannerRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopBranchesRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopItemRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopTagsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopsRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.SimTypeRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.SupportRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TopUpCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TopUpRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TransactionFiltersKeyValueRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TransactionFiltersRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.UpdateVersionRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletTransactionFiltersRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletTransferCoreConfigRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletTransferRemoteResponse;
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WebViewServicesRemoteResponse;

import java.util.Objects

/**
 * Copies the five about fields one to one. toConfigEntity calls this only when the content
 * response carries an about block; otherwise aboutEntity stays null.
 */
fun AboutRemoteResponse.toAboutEntity() = AboutEntity(
    description = description,
    location = location,
    webSite = webSite,
    instagram = instagram,
    linkedin = linkedin
)

/**
 * Returns a CylaVanEntity and supplies the cylaVan field in toCoreServiceEntity. A missing badge
 * becomes a default BadgeEntity instead of null, so readers of this entity never see a null badge.
 * config is dereferenced without a null check and must be present.
 */
fun CylaVanRemoteResponse.toActivePlateEntity() = CylaVanEntity(
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    title = title,
    config = config.toCylaVanCoreConfigEntity()
)

/**
 * The server's commission value is stored in the entity's cylaVanInfo field, and wage is copied
 * unchanged. The driving license, passport, car price and negative score config mappers below
 * rename commission in the same way.
 */
fun CylaVanConfigRemoteResponse.toCylaVanCoreConfigEntity() =
    CylaVanCoreConfigEntity(
        wage = wage,
        cylaVanInfo = commission
    )


/**
 * The receiver type is fully qualified because the simple name Android, as imported above, refers
 * to the entity class. entranceType and minVersion are copied across. PrileRaConfig.toConfigEntity
 * calls this for its android block.
 */
fun com.telnorio.ewano.core.data.source.remote.apiModel.config.Android.toAndroidEntity() = Android(
    entranceType = entranceType,
    minVersion = minVersion,

    )

/**
 * A missing badge or configs block stays null here. Most service mappers substitute an empty
 * BadgeEntity instead, so users of NewServiceEntity must handle null for both badgeEntity and
 * servicesConfigEntity. The configs block is converted by toNewConfigsEntity.
 */
fun ServiceRemoteResponse.toServiceEntity() = NewServiceEntity(
    badgeEntity = badgeRemoteResponse?.toBadgeEntity(),
    code = code,
    servicesConfigEntity = configs?.toNewConfigsEntity(),
    status = status,
    title = title
)


/**
 * Builds one VellaRelIntroEntity per intro item, in the same order, and returns a mutable list
 * that the caller can change. An empty input gives an empty list. toConfigEntity calls this only
 * when directDebit is present.
 */
fun List<DirectDebitIntroRemoteResponse>.toVellaRelIntroEntity(): MutableList<VellaRelIntroEntity> {
    return this.map { item ->
        VellaRelIntroEntity(
            title = item.title,
            imageUrl = item.imageUrl,
            description = item.description
        )
    }.toMutableList()
}

/**
 * Follows the common service pattern. Status and title are copied, a missing badge is replaced by
 * a default BadgeEntity, and the required config is converted by toCardInfoConfigEntity.
 */
fun CardInfoRemoteResponse.toCardInfoEntity() = CardInfoEntity(
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    title = title,
    cardInfoConfig = config.toCardInfoConfigEntity()
)

/**
 * This shares the name toEntity with PrileRaNativeRemoteResponse.toEntity, and Kotlin picks
 * between them by receiver type. The receiver is fully qualified because the simple name Ios
 * refers to the imported entity class.
 */
fun com.telnorio.ewano.core.data.source.remote.apiModel.config.Ios.toEntity() = Ios(
    entranceType = entranceType, minVersion = minVersion
)

/**
 * Builds each CardInfoProviderEntity from the provider's bankId alone. The result has one entry
 * per provider in server order, and an empty provider list gives an empty list. wage and
 * commissionCaption are copied as received.
 */
fun CardInfoConfigRemoteResponse.toCardInfoConfigEntity() = CardInfoConfigEntity(
    wage = wage,
    commissionCaption = commissionCaption,
    providers = providers.map { item ->
        CardInfoProviderEntity(
            bankId = item.bankId
        )
    }
)

/**
 * Flattens the optional badge into two separate fields. When the package type has no badge, color
 * and content are both null instead of a default BadgeEntity. toSimTypeEntity calls this once for
 * each package type of a SIM type.
 */
fun PackageTypeRemoteResponse.toPackageTypeEntity() = NewPackageTypesEntity(
    type = type,
    title = title,
    status = status,
    color = badge?.color,
    content = badge?.content,
    isDefault = isDefault
)

/**
 * A missing email becomes an empty string. tell is passed through as received, with no fallback.
 */
fun SupportRemoteResponse.toSupportEntity() = SupportEntity(
    tell = tell,
    email = email ?: "",
)

/**
 * Builds the entity from title and status. toCoreServiceEntity reuses this mapper for four
 * separate blocks: mciMivaBex, ewanoCardIssuance, mciCreditManagement and ewanoCardManagement.
 */
fun CreditDetailsRemoteResponse.toCreditDetailsEntity() = CreditDetailsEntity(
    title = title,
    status = status
)

/**
 * Converts every operator entry with toTopUpMnoEntity and keeps server order. That order carries
 * through to the lists built later by toChargeOperatorList and toChargeTypeList.
 */
fun TopUpCoreConfigRemoteResponse.toTopUpCoreConfigEntity() = TopUpCoreConfigEntity(
    mnoBasedList = mnoBasedList.map { item -> item.toTopUpMnoEntity() })

/**
 * A missing badge becomes a default BadgeEntity. The core config is required, and its conversion
 * also converts each operator's recharge types.
 */
fun TopUpRemoteResponse.toTopUpEntity() = TopUpEntity(
    title = title,
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    topUpCoreConfig = topUpCoreConfig.toTopUpCoreConfigEntity()
)

/**
 * Each operator's recharge types are converted here, so every MnoTopUpBasedEntity already holds
 * its RechargeTypesEntity list when toChargeTypeList reads it later. The valid and postpaid prefix
 * lists are passed through as received.
 */
fun MnoTopUpBasedRemoteResponse.toTopUpMnoEntity() = MnoTopUpBasedEntity(
    title = title,
    mno = mno,
    status = status,
    imageUrl = imageUrl,
    iconUrl = iconUrl,
    isDefault = isDefault,
    rechargeTypes = rechargeTypes.map { item -> item.toRechargeTypeEntity() },
    validPrefixes = validPrefixes,
    postPaidPrefixes = postPaidPrefixes,
)


/**
 * Amount bounds, step and their error texts are copied without checks, so the relation between
 * min, max and step is whatever the server sent. status stays a raw value here; toChargeTypeEntity
 * compares it with RechargeTypeStatus.ACTIVE later to decide whether the type is clickable.
 */
fun RechargeTypesRemoteResponse.toRechargeTypeEntity() = RechargeTypesEntity(
    type = type,
    status = status,
    title = title,
    maxAmount = maxAmount,
    minAmount = minAmount,
    description = description,
    minAmountError = minAmountError,
    maxAmountError = maxAmountError,
    stepAmount = stepAmount,
    stepAmountError = stepAmountError,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    amounts = amounts
)

/**
 * Produces one ChargeOperatorEntity per operator entry, in the same order, by calling each entry's
 * toChargeOperatorEntity. An empty operator list gives an empty result.
 */
fun List<MnoTopUpBasedEntity>.toChargeOperatorList(): List<ChargeOperatorEntity> {
    return this.map { item ->
        item.toChargeOperatorEntity()
    }
}

/**
 * Collects the charge types of every operator whose mno equals operator exactly, using
 * case-sensitive String equality. If several entries share that mno, their recharge types are
 * joined in list order; if none match, the result is empty. Example: entries A with types [t1, t2]
 * and B with [t3], called with "A", give [t1, t2], each converted by toChargeTypeEntity with
 * isSelected false.
 */
fun List<MnoTopUpBasedEntity>.toChargeTypeList(operator: String): List<ChargeTypeEntity> {
    val chargeTypeList = mutableListOf<ChargeTypeEntity>()
    this.filter { item ->
        item.mno == operator
    }.forEach { operatorItem ->
        operatorItem.rechargeTypes.forEach { rechargeTypes ->
            chargeTypeList.add(rechargeTypes.toChargeTypeEntity())
        }
    }
    return chargeTypeList
}


/**
 * A recharge type is clickable only while its status is active.
 */
fun RechargeTypesEntity.toChargeTypeEntity() = ChargeTypeEntity(
    type = type,
    title = title,
    description = description,
    minAmount = minAmount,
    maxAmount = maxAmount,
    stepAmount = stepAmount,
    isSelected = false,
    isClickable = status == RechargeTypeStatus.ACTIVE.toString()
)

/**
 * Fills gaps in the basic block with fixed fallbacks. When the server omits them, cardManagement
 * becomes an empty string, vat becomes 10, webViewTimeOut becomes 0 and minAmountIpg becomes
 * 10000; minAmountMPG and cardExpiryTime are passed through as received. maintenanceMode,
 * appUpdateVersion, support, walletTags and transactionFiltersRemoteResponse are dereferenced
 * directly and must be present. A missing payment priority list is treated as empty, and
 * getPrePaymentPriority turns that into the three inactive defaults.
 */
fun BasicRemoteResponse.toBasicEntity() = BasicEntity(
    baseUrl = baseUrl,
    clientId = clientId,
    showLogout = showLogout,
    cardManagement = cardManagement ?: "",
    walletIncreaseType = walletIncreaseType,
    vat = vat ?: 10,
    maintenanceMode = maintenanceMode.toMaintenanceEntity(),
    appUpdateVersion = appUpdateVersion.toAppUpdateEntity(),
    support = support.toSupportEntity(),
    webViewTimeOut = webViewTimeOut ?: 0,
    cardExpiryTime = cardExpiryTime,
    rulUrl = rulUrl,
    hampaCities = hampaCities,
    walletTags = walletTags.toWalletTagsEntity(),
    minAmountIpg = minAmountIpg ?: 10000,
    minAmountMPG = minAmountMPG,
    paymentPriorityList = getPrePaymentPriority(paymentPriorityListRemoteResponse
        ?: emptyList()),
    transactionFiltersEntity = transactionFiltersRemoteResponse.toTransactionFiltersEntity()
)

/**
 * Builds the payment priority list from the server's type names. If the server sends fewer names
 * than the three defaults, the defaults are returned in their fixed order MPG, IPG, VELLAREL, and
 * only the names that match are marked active. If it sends three or more, the server list is
 * returned as given, in server order, with every entry active. Example: ["IPG"] gives MPG
 * inactive, IPG active, VELLAREL inactive. An empty list gives all three defaults inactive.
 */
fun getPrePaymentPriority(remoteResponse: List<String>): List<PaymentTypeEntity> {
    // A new default list is built on every call. The loop below sets isActive on these objects, so
    // shared instances would carry that flag into later calls.
    val defaultPrePayment = mutableListOf<PaymentTypeEntity>()
    defaultPrePayment.add(PaymentTypeEntity("MPG", 0L, null, false))
    defaultPrePayment.add(PaymentTypeEntity("IPG", 0L, null, false))
    defaultPrePayment.add(PaymentTypeEntity("VELLAREL", 0L, null, false))
    // Wraps every server name as an active entry and keeps both order and duplicates. This list
    // drives the size check below and is returned unchanged when it is long enough.
    val defaultPrePaymentResult = mutableListOf<PaymentTypeEntity>()
    remoteResponse.forEach { type ->
        defaultPrePaymentResult.add(PaymentTypeEntity(type, 0L, null, true))
    }
    // The threshold is the size of the default list, which is three. Example: ["IPG", "MPG"] has
    // size 2, so the defaults come back with MPG and IPG active. ["VELLAREL", "MPG", "IPG"] has
    // size 3 and comes back in that server order. ["IPG", "IPG", "IPG"] also has size 3 and comes
    // back as three IPG entries.
    if (defaultPrePaymentResult.size < defaultPrePayment.size) {
        // Fewer types than the defaults: keep the default list and mark the received ones active
        defaultPrePayment.forEach { item ->
            defaultPrePaymentResult.forEach { remoteItem ->
                if (remoteItem.type.equals(item.type)) {
                    // Matching uses String equals, so the comparison is case-sensitive: "ipg"
                    // leaves IPG inactive. A duplicate name sets the same flag again with no
                    // further effect. In this branch, names other than the three defaults are
                    // dropped.
                    item.isActive = true
                }
            }
        }
        defaultPrePayment.forEach { a ->
            a.toString()
        }
        // The list returned here always has exactly three entries, in the order MPG, IPG,
        // VELLAREL.
        return defaultPrePayment
    }
    defaultPrePaymentResult.forEach { a ->
        a.toString()
    }
    // A list this long keeps the server order, including names outside MPG, IPG and VELLAREL.
    return defaultPrePaymentResult
}

/**
 * The wallet and cardTransfer blocks are both required. Only the filter lists inside them may be
 * null.
 */
fun TransactionFiltersRemoteResponse.toTransactionFiltersEntity() = TransactionFiltersEntity(
    wallet = wallet.toWalletTransactionFiltersEntity(),
    cardTransfer = cardTransfer.toCardTransferTransactionFiltersEntity()
)

/**
 * A missing orderTypes or statuses list stays null instead of becoming empty, so readers of
 * WalletTransactionFiltersEntity must tell null apart from an empty list.
 */
fun WalletTransactionFiltersRemoteResponse.toWalletTransactionFiltersEntity() =
    WalletTransactionFiltersEntity(
        orderTypes = orderTypes?.toTransactionFiltersKeyValueEntity(),
        statuses = statuses?.toTransactionFiltersKeyValueEntity(),
    )

/**
 * Uses the same null-keeping rule as the wallet filters: statuses stays null when the server omits
 * it.
 */
fun CardTransferTransactionFiltersRemoteResponse.toCardTransferTransactionFiltersEntity() =
    CardTransferTransactionFiltersEntity(
        statuses = statuses?.toTransactionFiltersKeyValueEntity(),
    )

/**
 * Copies each key/value pair in server order. Duplicate keys are kept because the result is a
 * list, not a map.
 */
fun List<TransactionFiltersKeyValueRemoteResponse>.toTransactionFiltersKeyValueEntity() =
    map { item ->
        TransactionFiltersKeyValueEntity(
            key = item.key,
            value = item.value,
        )
    }


/**
 * The remote panlist field becomes panList on the entity. toNewConfigEntity and toImageEntity both
 * call this mapper, so the same bank data can be converted into two separate entity trees.
 */
fun BankRemoteResponse.toBankEntity() = BankEntity(
    bankCode = bankCode,
    imageUrl = imageUrl,
    panList = panlist,
    title = title,
    url = url,
)

/**
 * Amount limits, predefined amounts and error texts are copied verbatim. This mapper does not
 * check minAmount, maxAmount, stepAmount and multipleAmount against each other.
 */
fun CharityCoreConfigRemoteResponse.toCharityCoreConfigEntity() = CharityCoreConfigEntity(
    maxAmount = maxAmount,
    minAmount = minAmount,
    stepAmount = stepAmount,
    multipleAmount = multipleAmount,
    predefinedAmount = predefinedAmount,
    amounts = amounts,
    minAmountError = minAmountError,
    maxAmountError = maxAmountError,
    multipleAmountError = multipleAmountError,
)

/**
 * The arguments are positional, so they bind to CharityEntity's first three parameters in
 * declaration order. If that constructor were reordered and the types still matched, the values
 * would be remapped without a compile error. This mapper passes no badge.
 */
fun CharityRemoteResponse.toCharityEntity() = CharityEntity(
    title,
    status,
    charityConfig.toCharityCoreConfigEntity()
)

/**
 * Converts a web-view service. A missing badge falls back to a default BadgeEntity. action is
 * converted by toActionEntity, and the compiler chooses between the two overloads below by the
 * static type of the action field.
 */
fun WebViewServicesRemoteResponse.toWebViewServicesEntity(): WebViewServicesEntity {
    Objects.toString(this)
    return WebViewServicesEntity(
        status = status,
        badge = badge?.toBadgeEntity() ?: BadgeEntity(),
        code = code,
        clientId = clientId,
        scope = scope,
        action = action.toActionEntity(),
        title = title,
        name = name,
    )
}

/**
 * Stores the server's commission as passportCoreConfigInfo, alongside wage. This is the same
 * renaming used by the other core config mappers.
 */
fun PassportConfigConfigRemoteResponse.toPassportCoreConfigEntity() =
    PassportCoreConfigEntity(wage = wage, passportCoreConfigInfo = commission)

/**
 * Passes the terminal list to the list mapper below, which keeps one entry per terminal in server
 * order.
 */
fun QrScannerCoreConfigRemoteResponse.toQrScannerCoreConfigEntity() =
    QrScannerCoreConfigEntity(paymentTerminals = paymentTerminals.toPaymentTerminalsEntity())

/**
 * Arguments are positional: title, status, the badge (defaulting to an empty BadgeEntity) and the
 * converted core config, bound in the constructor's declaration order.
 */
fun QrScannerRemoteResponse.toQrScannerEntity() = QrScannerEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    qrScannerCoreConfig.toQrScannerCoreConfigEntity()
)

fun List<PaymentTerminalsRemoteResponse>.toPaymentTerminalsEntity() =
    map {
        // Each terminal keeps its own amount limits and error texts, so limits can differ per
        // terminal type. Entries with the same type are neither merged nor removed.
        PaymentTerminalsEntity(
            type = it.type,
            maxAmount = it.maxAmount,
            minAmount = it.minAmount,
            stepAmount = it.stepAmount,
            minAmountError = it.minAmountError,
            maxAmountError = it.maxAmountError,
            stepAmountError = it.stepAmountError,
        )
    }

/**
 * Only url is carried into BrowserActionEntity. toBrowserServicesEntity reads shippingUrl from the
 * service itself, not from the action.
 */
fun BrowserServiceActionRemoteResponse.toBrowserActionEntity() =
    BrowserActionEntity(url = url)

/**
 * Builds the content entity in several independent passes, each filling its own local list. No
 * pass reads another pass's list, so the passes can be reordered without changing the result.
 */
fun ConfigContentRemoteResponse.toConfigEntity(): ConfigContentEntity {
    val infoList = arrayListOf<InformationDialogEntity>()
    val introList = arrayListOf<IntroEntity>()
    val mciCreditIntroList = arrayListOf<IntroEntity>()
    val serviceHelperList = arrayListOf<ServiceHelperEntity>()
    val faqList = arrayListOf<FaqEntity>()
    val faqMciCreditList = arrayListOf<FaqEntity>()



    // informationDialogRemoteResponses, faq and mciCreditFaq are dereferenced with !!. If any of
    // them is null, a NullPointerException is thrown and no ConfigContentEntity is produced.
    // introRemoteResponse, mciCreditIntro and serviceHelper are also iterated without a null
    // check.
    informationDialogRemoteResponses!!.forEach {
        infoList.add(it.toInformationDialogEntity())
    }
    introRemoteResponse.forEach {
        introList.add(it.toIntroEntity())
    }
    // Credit intro items use the same toIntroEntity as the general intro list, so both lists hold
    // IntroEntity values.
    mciCreditIntro.forEach {
        mciCreditIntroList.add(it.toIntroEntity())
    }
    // Flattens grouped FAQs into one list. Each group adds a header entry with the group title,
    // then one non-header entry per question with an empty title. Example: group A with two
    // questions and group B with one question give five entries: header A, q1, q2, header B, q3. A
    // group with no questions still adds its header.
    faq!!.forEach { faq ->
        faqList.add(
            FaqEntity(title = faq.title, isHeader = true)
        )
        faq.list.forEach {
            faqList.add(
                FaqEntity(title = "", answer = it.answer, question = it.question, isHeader = false)
            )
        }
    }

    // Applies the same header-then-questions flattening to the credit FAQ and writes it to its own
    // list, so the two FAQ lists never mix.
    mciCreditFaq!!.forEach { faq ->
        faqMciCreditList.add(
            FaqEntity(title = faq.title, isHeader = true)
        )
        faq.list.forEach {
            faqMciCreditList.add(
                FaqEntity(title = "", answer = it.answer, question = it.question, isHeader = false)
            )
        }
    }


    // Each helper keeps its title and service code. Its operator-based list is converted two
    // levels deep, by toServiceHelperMnoBasedEntityList and then toSectionEntityList.
    serviceHelper.forEach {
        serviceHelperList.add(
            ServiceHelperEntity(
                title = it.title,
                serviceCode = it.serviceCode,
                ServiceHelperMnoBasedList = it.ServiceHelperMnoBaseList.toServiceHelperMnoBasedEntityList(),
            )
        )
    }
    // about and directDebit are optional. When either is missing, the matching entity field is
    // null, not an empty value.
    val about = this.about?.toAboutEntity()
    val directDebit = this.directDebit?.toVellaRelIntroEntity()



    return ConfigContentEntity(
        informationDialogEntities = infoList,
        introEntity = introList,
        serviceHelperEntity = serviceHelperList,
        mciCreditIntro = mciCreditIntroList,
        faqEntity = faqList,
        mciCreditFaq = faqMciCreditList,
        aboutEntity = about,
        vellaRelIntroEntity = directDebit
    )
}


/**
 * Unlike the web-view mapper, a missing badge stays null here. shippingUrl and imageUrl are read
 * from the service itself, and only url goes into the action.
 */
fun BrowserServicesRemoteResponse.toBrowserServicesEntity() = BrowserServicesEntity(
    status = status,
    badge = badge?.toBadgeEntity(),
    code = code,
    clientId = clientId,
    scope = scope,
    action = action.toBrowserActionEntity(),
    title = title,
    shippingUrl = shippingUrl,
    imageUrl = imageUrl,
)

/**
 * Section body items are stored as bodySectionList without being converted. Sections keep their
 * order.
 */
fun List<ServiceHelperMnoBaseSection>.toSectionEntityList() = map {
    ServiceHelperSectionEntity(
        type = it.type,
        title = it.title,
        subTitle = it.subTitle,
        description = it.description,
        imageUrl = it.imageUrl,
        bodySectionList = it.sectionBodyList,
    )
}

/**
 * Each operator entry carries its sections, converted by toSectionEntityList. Order is kept at
 * both levels, so the operator order and the section order both match the server response.
 */
fun List<ServiceHelperMnoBase>.toServiceHelperMnoBasedEntityList() = map {
    ServiceHelperMnoBaseEntity(
        mno = it.mno,
        title = it.title,
        imageUrl = it.imageUrl,
        sectionList = it.sectionsList.toSectionEntityList(),
    )
}

/**
 * Most mappers in this file call this. Each caller decides whether a missing badge becomes null or
 * a default BadgeEntity(), so check the caller before assuming either.
 */
fun BadgeRemoteResponse.toBadgeEntity() = BadgeEntity(
    color = color,
    content = content,
)

fun InformationDialogRemoteResponse.toInformationDialogEntity() = InformationDialogEntity(
    body = body,
    footer = footer,
    serviceCategory = serviceCategory,
    subTitle = subTitle,
    title = title,
)

/**
 * toConfigEntity uses this for both the general intro list and the credit intro list.
 */
fun IntroRemoteResponse.toIntroEntity() = IntroEntity(
    description = description,
    image = image,
    title = title,
)

/**
 * This is the second level of the tree. basic and coreServices are required, and every web-view
 * and browser service is converted in server order.
 */
fun ConfigurationRemoteResponse.toNewConfigurationEntity() = NewConfigurationEntity(
    basic = basic.toBasicEntity(),
    coreServices = coreServices.toCoreServiceEntity(),
    webViewServices = webViewServices.map { it.toWebViewServicesEntity() },
    browserServices = browserServices.map { it.toBrowserServicesEntity() },
)

/**
 * The receiver is fully qualified because the simple name WalletTags is the imported entity class.
 * The home and payment tag lists are converted by toHomeTagsEntity and toPaymentTagsEntity.
 */
fun com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletTags.toWalletTagsEntity() = WalletTags(
    home = home.toHomeTagsEntity(),
    payment = payment.toPaymentTagsEntity(),
)

/**
 * Here it is the other way round: Home is the imported remote class, so the entity Home is written
 * out in full. Key, title and color are copied for each tag in order.
 */
fun List<Home>.toHomeTagsEntity() = map {
    com.telnorio.ewano.core.data.source.entity.config.Home(
        key = it.key,
        title = it.title,
        color = it.color
    )
}

/**
 * As with Home, the entity Payment is written in full because Payment refers to the remote class.
 * Each payment tag gets a key and a title but no color.
 */
fun List<Payment>.toPaymentTagsEntity() = map {
    com.telnorio.ewano.core.data.source.entity.config.Payment(
        key = it.key,
        title = it.title
    )
}


/**
 * Shops are converted by toOnlineShopsEntity. This mapper passes no badge for the online-shop
 * block itself.
 */
fun OnlineShopRemoteResponse.toOnlineShopEntity() = OnlineShopEntity(
    title = title,
    status = status,
    shops = shops.toOnlineShopsEntity(),
)

/**
 * For each shop, a missing badge stays null and the tag list is converted. balanceIds and
 * onlyShowFromWelfareCard are passed through as received.
 */
fun List<OnlineShopsRemoteResponse>.toOnlineShopsEntity() = map {
    OnlineShopsEntity(
        imageUrl = it.imageUrl,
        description = it.description,
        title = it.title,
        code = it.code,
        tags = it.tags.toShopTagsEntity(),
        balanceIds = it.balanceIds,
        status = it.status,
        badge = it.badge?.toBadgeEntity(),
        onlyShowFromWelfareCard = it.onlyShowFromWelfareCard,
    )
}

fun List<ShopTagsRemoteResponse>.toShopTagsEntity() = map {
    ShopTagsEntity(
        name = it.name,
        code = it.code
    )
}

/**
 * Shops here go through toShopsEntity, which also converts branches. The online shop mapper above
 * has no branches.
 */
fun SoldaRoRemoteResponse.toSoldaRoEntity() = SoldaRoEntity(
    title = title,
    status = status,
    shops = shops.toShopsEntity()
)

/**
 * For each shop, a missing badge stays null, and both tags and branches are converted in order.
 */
fun List<ShopsRemoteResponse>.toShopsEntity() = map {
    ShopsEntity(
        status = it.status,
        badge = it.badge?.toBadgeEntity(),
        imageUrl = it.imageUrl,
        title = it.title,
        description = it.description,
        tags = it.tags.toShopTagsEntity(),
        branches = it.branches.toShopBranchesEntity(),
        balanceIds = it.balanceIds,
        onlyShowFromWelfareCard = it.onlyShowFromWelfareCard,
    )
}

/**
 * Each branch's coordinates and contact data are copied unchanged. lat and lng are not
 * range-checked.
 */
fun List<ShopBranchesRemoteResponse>.toShopBranchesEntity() = map {
    ShopBranchesEntity(
        name = it.name,
        address = it.address,
        tel = it.tel,
        lat = it.lat,
        lng = it.lng,
    )
}

/**
 * Arguments are positional: code first, then imageUrl, in the order ShopItemEntity declares them.
 */
fun List<ShopItemRemoteResponse>.toShopItemEntity() = map {
    ShopItemEntity(
        it.code,
        it.imageUrl
    )
}

/**
 * Only the home list is read from the banner response. Each banner becomes a HomeBannerEntity with
 * its code and image.
 */
fun BannerRemoteResponse.toBannerEntity() = BannerEntity(
    homeBanners = home.map { it.toBannerHomeEntity() }
)

fun BannerHomeRemoteResponse.toBannerHomeEntity() = HomeBannerEntity(
    code = code,
    imageUrl = imageUrl
)

/**
 * Each shop banner keeps its type, and its items are converted by toShopItemEntity.
 */
fun ShopBannerRemoteResponse.toShopBannersEntity() = ShopEntity(
    type = type,
    items = items.toShopItemEntity()
)

/**
 * Converts every SIM type of the operator, and toSimTypeEntity in turn converts each SIM type's
 * package types, so the whole package tree is built here.
 */
fun MnoPackageBasedRemoteResponse.toMnoPackageBasedEntity() = MnoBasedPackageEntity(
    title = title,
    mno = mno,
    status = status,
    imageUrl = imageUrl,
    isDefault = isDefault,
    simTypes = simTypes.map { it.toSimTypeEntity() }
)

/**
 * Builds an ImagesEntity that holds only the converted bank list. toNewConfigEntity performs the
 * same bank conversion.
 */
fun NewConfigRemoteResponse.toImageEntity() = ImagesEntity(
    bankEntities = banks.map {
        it.toBankEntity()
    }
)

/**
 * This overload and the ActionRemoteResponse overload below both build an ActionEntity from url
 * and shippingUrl. Kotlin picks the overload by the receiver's static type.
 */
fun Action.toActionEntity() = ActionEntity(
    url = url,
    shippingUrl = shippingUrl,
)

fun ActionRemoteResponse.toActionEntity() = ActionEntity(
    shippingUrl = shippingUrl,
    url = url,
)

/**
 * A missing general list becomes an empty list. Each item's badge is converted by the more-page
 * badge mapper and stays null when absent.
 */
fun MoreRemoteResponse.toMoreEntity() = MoreEntity(
    generalEntities = generalList?.map {
        GeneralEntity(
            title = it.title,
            code = it.code,
            activeImageUrl = it.activeImageUrl,
            inactiveImageUrl = it.inactiveImageUrl,
            badge = it.badge?.toBadgeMoreEntity()
        )
    } ?: emptyList()
)

/**
 * The more-page badge carries a background color in addition to the color and content that
 * BadgeEntity has.
 */
fun BadgeMoreRemoteResponse.toBadgeMoreEntity() = BadgeMoreEntity(
    color = color,
    content = content,
    bgColor = bgColor)

/**
 * Converts each package type of the SIM type. prefixes are passed through unchanged.
 */
fun SimTypeRemoteResponse.toSimTypeEntity() = SimTypeEntity(
    title = title,
    type = type,
    status = status,
    packageTypeList = packageTypes.map { it.toPackageTypeEntity() },
    isDefault = isDefault,
    prefixes = prefixes,
)

/**
 * Builds a service code with one level of grouping. Each group becomes a ServiceCodeEntity through
 * toNormalServiceCodeEntity, which passes no serviceGroups, so groups nested inside a group are
 * not carried over. A null or empty groups list gives an empty serviceGroups list.
 */
fun ServiceCodeRemoteResponse.toServiceCodeEntity(): ServiceCodeEntity {
    val normalOrderList = arrayListOf<ServiceCodeEntity>()

    if (!groups.isNullOrEmpty()) groups.forEach {
        normalOrderList.add(
            it.toNormalServiceCodeEntity()
        )
    }

    return ServiceCodeEntity(
        title = title,
        code = code,
        activeImageUrl = activeImageUrl,
        inactiveImageUrl = inactiveImageUrl,
        serviceGroups = normalOrderList
    )
}

/**
 * Used for group members. It copies the four display fields and does not set serviceGroups.
 */
fun ServiceCodeRemoteResponse.toNormalServiceCodeEntity() = ServiceCodeEntity(
    title = title,
    code = code,
    activeImageUrl = activeImageUrl,
    inactiveImageUrl = inactiveImageUrl,
)

/**
 * A null serviceCodes list is treated as empty, so every page category still produces a
 * ServicesPageEntity, even when it has no codes.
 */
fun PageServicesRemoteResponse.toServicePageEntity() = ServicesPageEntity(
    category = category,
    categoryCode = categoryCode,
    serviceCodes = (serviceCodes ?: emptyList()).map { it.toServiceCodeEntity() }
)

/**
 * This is the root of the configuration conversion. configuration, pages, banners, banks and
 * prileRa are required, and each is converted by its own mapper. The bank list is converted here
 * directly, separately from toImageEntity.
 */
fun NewConfigRemoteResponse.toNewConfigEntity(): NewConfigEntity {
    return NewConfigEntity(
        configuration = configurationRemoteResponse.toNewConfigurationEntity(),
        pages = pages.toPageEntity(),
        banners = banners.toBannerEntity(),
        banks = banks.map {
            it.toBankEntity()
        },
        prileRaEntity = prileRa.toCloseEntity()
    )
}


/**
 * services, home and shop are required. more is optional and becomes null when absent.
 */
fun PageRemoteResponse.toPageEntity(): PageEntity {
    return PageEntity(
        services = services.map { it.toServicePageEntity() },
        home = home.toHomePageEntity(),
        shopBanners = shop.map { it.toShopBannersEntity() },
        more = more?.toMoreEntity()
    )
}

/**
 * Each home button keeps badge and badgeCode as received, without toBadgeEntity, along with code,
 * description, the enabled flag and title, in server order.
 */
fun PrileRaRemoteResponse.toCloseEntity(): PrileRaEntity {
    return PrileRaEntity(
        homeButtonEntity = homeButtonRemoteResponses.map {item->
            HomeButtonEntity(
                badge = item.badge,
                badgeCode = item.badgeCode,
                code = item.code,
                description = item.description,
                enabled = item.enabled,
                title = item.title
            )
        }
    )
}

/**
 * The nested config is converted by PrileRaConfig.toConfigEntity, which returns a
 * CloseConfigEntity with one entry per platform. status and code are copied unchanged.
 */
fun PrileRaNativeRemoteResponse.toEntity(): PrileRaNativeEntity {
    val prileRaNativeEntity = PrileRaNativeEntity(
        config = prileRaConfig.toConfigEntity(),
        status = status,
        code = code
    )
    this.toString()
    return prileRaNativeEntity
}

/**
 * The two platform blocks use different mappers: toAndroidEntity for android and the Ios overload
 * of toEntity for ios.
 */
fun PrileRaConfig.toConfigEntity() = CloseConfigEntity(
    android = android.toAndroidEntity(),
    ios = ios.toEntity()
)

/**
 * mapNotNull drops null items from both lists, so a null entry in the server array is skipped
 * instead of failing. The remaining items keep their order.
 */
fun PageHomeRemoteResponse.toHomePageEntity() = HomePageEntity(
    valueProposition = valueProposition.mapNotNull { it?.toHomePageValuePropositionEntity() },
    shortcuts = shortcuts.mapNotNull { it?.toHomePageShortcutEntity() }
)

fun PageHomeValuePropositionRemoteResponse.toHomePageValuePropositionEntity() =
    HomePageValuePropositionEntity(
        code = code,
        title = title,
        activeImageUrl = activeImageUrl,
        inactiveImageUrl = inactiveImageUrl
    )

fun PageHomeShortcutsRemoteResponse.toHomePageShortcutEntity() = HomePageShortcutEntity(
    code = code,
    title = title,
    activeImageUrl = activeImageUrl,
    inactiveImageUrl = inactiveImageUrl
)

/**
 * All three platform blocks are required, and each is converted by the same toUpdateVersionEntity.
 */
fun AppUpdateVersionRemoteResponse.toAppUpdateEntity() = AppUpdateVersionEntity(
    android = android.toUpdateVersionEntity(),
    ios = ios.toUpdateVersionEntity(),
    pwa = pwa.toUpdateVersionEntity()
)

/**
 * Version numbers, the soft-update version list and both notes are copied unchanged. No comparison
 * with an installed version happens in this mapper.
 */
fun UpdateVersionRemoteResponse.toUpdateVersionEntity() = UpdateVersionEntity(
    currentVersion = currentVersion,
    minVersion = minVersion,
    softUpdateVersions = softUpdateVersions,
    downloadUrl = downloadUrl,
    shouldDownloadFromLink = shouldDownloadFromLink,
    softUpdateNote = softUpdateNote,
    forceUpdateNote = forceUpdateNote
)


/**
 * The enable flag, the time window and the content are copied as received. Whether maintenance
 * applies at a given moment is left to whoever reads MaintenanceModeEntity.
 */
fun MaintenanceModeRemoteResponse.toMaintenanceEntity() = MaintenanceModeEntity(
    enable = enable,
    startTime = startTime,
    endTime = endTime,
    content = content,
)

/**
 * Copies the four hash values unchanged. This mapper neither computes nor compares hashes.
 */
fun HashedDataRemoteResponse.toHashedEntity() = HashedConfigEntity(
    hashedConfig = hashedConfig,
    hashedContent = hashedContent,
    hashedShops = hashedShops,
    hashedErrorMessages = hashedErrorMessages
)

/**
 * Each transfer provider keeps its bankId and amount limits, in server order, and cardOtpTime is
 * copied as received.
 */
fun CardTransferCoreConfigRemoteResponse.toCardTransferCoreConfigEntity() =
    CardTransferCoreConfigEntity(
        cardOtpTime = cardOtpTime,
        cardTransferProviders = cardTransferProvidersRemoteResponse.map { it.toCardTransferProvidersEntity() }
    )

fun CardTransferRemoteResponse.toCardTransferEntity() = CardTransferEntity(
    title = title,
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    cardTransferCoreConfig = cardTransferCoreConfig.toCardTransferCoreConfigEntity()
)


fun CardTransferProvidersRemoteResponse.toCardTransferProvidersEntity() =
    CardTransferProvidersEntity(
        bankId = bankId,
        minAmount = minAmount,
        maxAmount = maxAmount,
    )

/**
 * Arguments bind by position to CardBalanceCoreConfigEntity's parameters, in the order wage,
 * cardOtpTime, commissionCaption and then the converted expiry range. Reordering the constructor
 * changes which value lands where.
 */
fun CardBalanceCoreConfigRemoteResponse.toCardBalanceCoreConfigEntity() =
    CardBalanceCoreConfigEntity(
        wage,
        cardOtpTime,
        commissionCaption,
        expiryDateRange.toExpiryDateRangeEntity()
    )

fun CardBalanceRemoteResponse.toCardBalanceEntity() = CardBalanceEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    cardBalanceCoreConfig.toCardBalanceCoreConfigEntity()
)

/**
 * Converts every core service block. All blocks are required except directDebit and
 * prileRaNativeRemoteResponse, which become null when absent. The four credit-related blocks share
 * toCreditDetailsEntity. The evriNex and prilera outputs come from the remote fields
 * evriNexRemoteResponse and prileRaNativeRemoteResponse.
 */
fun CoreServicesRemoteResponse.toCoreServiceEntity() = CoreServicesEntity(
    cardTransfer = cardTransfer.toCardTransferEntity(),
    walletTransfer = walletTransfer.toWalletTransferEntity(),
    cardBalance = cardBalance.toCardBalanceEntity(),
    serviceBill = serviceBill.toServiceBillEntity(),
    operatorBill = operatorBill.toOperatorBillEntity(),
    topup = topUp.toTopUpEntity(),
    packages = packages.toPackageEntity(),
    charity = charity.toCharityEntity(),
    walletIncrease = increaseWallet.toIncreaseWalletEntity(),
    privoTo = privoTo.toGiftCardEntity(),
    cardRefund = cardRefund.toRefundEntity(),
    qrScanner = qrScanner.toQrScannerEntity(),
    draviRex = draviRex.toDraviRexEntity(),
    soldaRo = soldaRo.toSoldaRoEntity(),
    onlineShop = onlineShop.toOnlineShopEntity(),
    cardManagement = cardManagement.toCardManagementEntity(),
    mciMivaBex = mciMivaBex.toCreditDetailsEntity(),
    ewanoCardIssuance = ewanoCardIssuance.toCreditDetailsEntity(),
    mciCreditManagement = mciCreditManagement.toCreditDetailsEntity(),
    ewanoCardManagement = ewanoCardManagement.toCreditDetailsEntity(),
    evriNex = evriNexRemoteResponse.toEvriNexEntity(),
    drivingLicense = drivingLicense.toDrivingLicenseEntity(),
    passport = passport.toPassportEntity(),
    carPrice = carPrice.toCarPriceEntity(),
    drivingNegativeScore = drivingNegativeScore.toDrivingNegativeScoreEntity(),
    cardInfo = cardInfo.toCardInfoEntity(),
    cylaVan = cylaVan.toActivePlateEntity(),
    directDebitEntity = directDebit?.toVellaRelEntity(),
    prilera = prileRaNativeRemoteResponse?.toEntity()
)

/**
 * The expiry range is wrapped in a CardManagementCoreConfigEntity built inline here, not by a
 * separate core config mapper. The card management entity has no badge.
 */
fun CardManagementRemoteResponse.toCardManagementEntity() = CardManagementEntity(
    title = title,
    status = status,
    cardManagementCoreConfig = CardManagementCoreConfigEntity(
        expiryDateRange = cardManagementCoreConfig.toExpiryDateRangeEntity()
    )
)


/**
 * Reads from and to out of the nested expiryDateRange. A second toExpiryDateRangeEntity further
 * down does the same for a bare ExpiryDateRangeRemoteResponse.
 */
fun CardManagementCoreConfigRemoteResponse.toExpiryDateRangeEntity() = ExpiryDateRangeEntity(
    from = expiryDateRange.from, to = expiryDateRange.to
)

/**
 * A missing badge becomes a default BadgeEntity, and config must be present because it is
 * converted without a null check.
 */
fun DrivingLicenseRemoteResponse.toDrivingLicenseEntity() = DrivingLicenseEntity(
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    title = title,
    config = config.toDrivingLicenseCoreConfigEntity()
)

fun DrivingLicenseConfigRemoteResponse.toDrivingLicenseCoreConfigEntity() =
    DrivingLicenseCoreConfigEntity(
        wage = wage,
        drivingLicenseInfo = commission
    )

/**
 * Follows the same pattern as the driving license mapper: the badge defaults to an empty
 * BadgeEntity and the required config is converted below.
 */
fun CarPriceRemoteResponse.toCarPriceEntity() = CarPriceEntity(
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    title = title,
    config = config.toCarPriceConfigEntity()
)
/**
 * Copies introCaption in addition to wage, and stores commission as carPriceCoreConfigInfo.
 */
fun CarPriceConfigRemoteResponse.toCarPriceConfigEntity() =
    CarPriceCoreConfigEntity(
        wage = wage,
        carPriceCoreConfigInfo = commission,
        introCaption = introCaption
    )

/**
 * A missing badge becomes a default BadgeEntity, and config is required.
 */
fun PassportRemoteResponse.toPassportEntity() = PassportEntity(
    status = status,
    badge = badge?.toBadgeEntity() ?: BadgeEntity(),
    title = title,
    config = config.toPassportCoreConfigEntity()
)



fun DrivingNegativeScoreRemoteResponse.toDrivingNegativeScoreEntity() =
    DrivingNegativeScoreEntity(
        status = status,
        badge = badge?.toBadgeEntity() ?: BadgeEntity(),
        title = title,
        config = config.toDrivingNegativeScoreCoreConfigEntity()
    )

/**
 * Stores commission as drivingNegativeScoreInfo, alongside wage.
 */
fun DrivingNegativeScoreConfigRemoteResponse.toDrivingNegativeScoreCoreConfigEntity() =
    DrivingNegativeScoreCoreConfigEntity(
        wage = wage,
        drivingNegativeScoreInfo = commission
    )


/**
 * Unlike most service mappers, a missing badge stays null here. A missing directDebitData list
 * gives a null config list, not an empty one. minAmount is copied as received.
 */
fun DirectDebitRemoteResponse.toVellaRelEntity() = DirectDebitEntity(
    status = status,
    badge = badge?.toBadgeEntity(),
    title = title,
    directDebitConfigEntity = directDebitData?.toDirectDebitConfigEntityList(),
    minAmount = minAmount
)

/**
 * Builds one DirectDebitConfigEntity per bank entry, converts its expiry date options and passes
 * its amounts through. The result is returned as a mutable list.
 */
fun List<DirectDebitDataRemoteResponse>.toDirectDebitConfigEntityList(): MutableList<DirectDebitConfigEntity> {
    return this.map { item ->
        DirectDebitConfigEntity(
            bankCode = item.bankCode,
            expiryDates = item.expiryDatesList.toExpiryDatesEntityList(),
            amounts = item.amounts
        )
    }.toMutableList()
}

/**
 * Keeps the days value and title of each expiry option, in server order, as a mutable list.
 */
fun List<ExpiryDatesRemoteResponse>.toExpiryDatesEntityList(): MutableList<ExpiryDateEntity> {
    return this.map { item ->
        ExpiryDateEntity(
            days = item.days,
            title = item.title
        )
    }.toMutableList()
}


/**
 * Combines wage, the converted commission info, the input digit limits, and the plateSubmitOtp and
 * paymentInfo values as received.
 */
fun DraviRexConfigRemoteResponse.toDraviRexConfigEntity() =
    DraviRexCoreConfigEntity(
        wage = wage,
        draviRexInfo = draviRexInfo.toDraviRexInfoEntity(),
        inputDigits = inputDigits.toInputDigitsEntity(),
        plateSubmitOtp = plateSubmitOtp,
        paymentInfo = paymentInfo
    )

fun DraviRexInfoRemoteResponse.toDraviRexInfoEntity() =
    DraviRexInfoCoreConfigEntity(
        commission = commission,
    )

/**
 * Arguments are positional: title first, then code.
 */
fun DraviRexInfoPlatesRemoteResponse.toDraviRexInfoPlateEntity() =
    DraviRexInfoPlatesEntity(
        title,
        code
    )

/**
 * Builds a map from plate title to plate code. associate keeps the last pair for a repeated title,
 * so titles [A, A] with codes [1, 2] give {A=2}. An empty list gives an empty map.
 */
fun List<DraviRexInfoPlatesEntity>.toPlateMap(): Map<String, String> =
    associate { it.title to it.code }

/**
 * Copies the minimum and maximum bill id and payment id lengths. This mapper does not check that
 * each minimum is at most its maximum.
 */
fun InputDigitsViolationRemoteResponse.toInputDigitsEntity() =
    InputDigitsViolationEntity(
        minBillId = minBillId,
        maxBillId = maxBillId,
        minPaymentId = minPaymentId,
        maxPaymentId = maxPaymentId,
    )

/**
 * A missing badge becomes a default BadgeEntity. The remote config field becomes draviRexConfig
 * through toDraviRexConfigEntity.
 */
fun DraviRexRemoteResponse.toDraviRexEntity() =
    DraviRexEntity(
        status = status,
        badge = badge?.toBadgeEntity() ?: BadgeEntity(),
        title = title,
        draviRexConfig = config.toDraviRexConfigEntity()
    )

/**
 * This block has no config: it carries only status, the badge (defaulting to an empty BadgeEntity)
 * and title.
 */
fun EvriNexRemoteResponse.toEvriNexEntity() =
    EvriNexEntity(
        status = status,
        badge = badge?.toBadgeEntity() ?: BadgeEntity(),
        title = title,
    )

/**
 * Every nested part is optional here. action, the expiry range and input digits stay null when
 * absent, and clientId, iconImageUrl, note and scope are copied as received.
 */
fun NewConfigsRemoteResponse.toNewConfigsEntity() = ServicesConfigEntity(
    actionEntity = action?.toActionEntity(),
    clientId = clientId,
    expiryDateRangeEntity = expiryDateRangeRemoteResponse?.toExpiryDateRangeEntity(),
    iconImageUrl = iconImageUrl,
    inputDigitsEntity = inputDigits?.toInputDigitsEntity(),
    note = note,
    scope = scope,
)

fun ExpiryDateRangeRemoteResponse.toExpiryDateRangeEntity() = ExpiryDateRangeEntity(
    from = from, to = to
)

fun InputDigitsRemoteResponse.toInputDigitsEntity() = InputDigitsEntity(
    max = max, min = min
)

/**
 * Builds the core config from status alone.
 */
fun GiftCardCoreConfigRemoteResponse.toGiftCardCoreConfigEntity() =
    GiftCardCoreConfigEntity(
        status
    )

fun GiftCardRemoteResponse.toGiftCardEntity() = PrivoToEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    giftCardCoreConfig.toGiftCardCoreConfigEntity()
)

/**
 * The positional order starts with maxAmount and then minAmount. This is the reverse of the wallet
 * transfer config below, so each call must follow its own constructor's order.
 */
fun IncreaseWalletCoreConfigRemoteResponse.toIncreaseWalletCoreConfigEntity() =
    IncreaseWalletCoreConfigEntity(
        maxAmount,
        minAmount,
        stepAmount,
        amounts,
        maxAmountError,
        minAmountError
    )

fun IncreaseWalletRemoteResponse.toIncreaseWalletEntity() = IncreaseWalletEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    increaseWalletCoreConfig.toIncreaseWalletCoreConfigEntity()
)

/**
 * Wraps the converted input digit limits as the only argument of the operator bill core config.
 */
fun OperatorBillCoreConfigRemoteResponse.toOperatorBillCoreConfigEntity() =
    OperatorBillCoreConfigEntity(
        inputDigits.toInputDigitsEntity()
    )

fun OperatorBillRemoteResponse.toOperatorBillEntity() = OperatorBillEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    operatorBillCoreConfig.toOperatorBillCoreConfigEntity()
)

/**
 * Converts each operator entry with toMnoPackageBasedEntity, which also converts its SIM types and
 * package types.
 */
fun PackageCoreConfigRemoteResponse.toPackageCoreConfigEntity() = PackageCoreConfigEntity(
    mnoBasedList.map { it.toMnoPackageBasedEntity() }
)

/**
 * Arguments are positional. categoryFilters is passed through unconverted, and filters goes
 * through toPackageFiltersList.
 */
fun PackageRemoteResponse.toPackageEntity() = PackageEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    packageCoreConfig.toPackageCoreConfigEntity(),
    categoryFilters,
    filters.toPackageFiltersList()
)

fun PackageFilterRemoteResponse.toPackageFilterEntity() = PackageFiltersEntity(
    title,
    duration,
    durationType
)

/**
 * The receiver is an ArrayList, not a List, so the remote filters must be held in an ArrayList.
 * The result is a new ArrayList in the same order.
 */
fun ArrayList<PackageFilterRemoteResponse>.toPackageFiltersList(): ArrayList<PackageFiltersEntity> {
    val packageFilters = ArrayList<PackageFiltersEntity>()
    forEach { packageFilters.add(it.toPackageFilterEntity()) }
    return packageFilters
}

/**
 * A missing maxAmountError becomes an empty string. maxAmount, minAmount and stepAmount are passed
 * by position before it.
 */
fun RefundCoreConfigRemoteResponse.toRefundCoreConfigEntity() = RefundCoreConfigEntity(
    maxAmount,
    minAmount,
    stepAmount,
    maxAmountError ?: ""
)

fun RefundRemoteResponse.toRefundEntity() = RefundEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    refundCoreConfig.toRefundCoreConfigEntity()
)

fun BillServiceCoreConfigRemoteResponse.toBillServiceCoreConfigEntity() =
    BillServiceCoreConfigEntity(
        inputDigits.toInputDigitsEntity()
    )

/**
 * Uses the usual pattern: the badge defaults to an empty BadgeEntity, and the core config wraps
 * the converted input digit limits.
 */
fun BillServiceRemoteResponse.toServiceBillEntity() = BillServiceEntity(
    title,
    status,
    badge?.toBadgeEntity() ?: BadgeEntity(),
    billServiceCoreConfig.toBillServiceCoreConfigEntity()
)

/**
 * No badge is passed for wallet transfer, unlike most other core services. Only title, status and
 * the converted core config go in.
 */
fun WalletTransferRemoteResponse.toWalletTransferEntity() = WalletTransferEntity(
    title,
    status,
    walletTransferCoreConfig.toWalletTransferCoreConfigEntity()
)

/**
 * The positional order starts with minAmount and then maxAmount, followed by their error texts,
 * the preset amounts and the converted operator list.
 */
fun WalletTransferCoreConfigRemoteResponse.toWalletTransferCoreConfigEntity() =
    WalletTransferCoreConfigEntity(
        minAmount,
        maxAmount,
        minAmountError,
        maxAmountError,
        amounts,
        mnoBased.toMnoWalletTransferBasedEntity()
    )

/**
 * This list function shares its name with the single-item mapper below. Inside map, the call
 * resolves to the single-item version by receiver type, so there is no recursion.
 */
fun List<MnoWalletTransferBasedRemoteResponse>.toMnoWalletTransferBasedEntity(): List<MnoWalletTransferBasedEntity> =
    map { it.toMnoWalletTransferBasedEntity() }

/**
 * Copies the operator's title, mno, status, images and valid prefixes, in the positional order of
 * MnoWalletTransferBasedEntity.
 */
fun MnoWalletTransferBasedRemoteResponse.toMnoWalletTransferBasedEntity(): MnoWalletTransferBasedEntity =
    MnoWalletTransferBasedEntity(
        title,
        mno,
        status,
        imageUrl,
        iconUrl,
        validPrefixes
    )
