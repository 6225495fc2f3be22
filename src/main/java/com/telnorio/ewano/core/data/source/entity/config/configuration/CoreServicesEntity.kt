package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.PrileRaNativeEntity

/**
 * Holds one settings block per core service. Only packages, directDebitEntity and prilera are
 * nullable, so an instance cannot be created without every other block. The four credit and
 * card-issuance fields share CreditDetailsEntity, so a change to that type affects all four.
 */
data class CoreServicesEntity(
    val cardTransfer: CardTransferEntity,
    val walletTransfer: WalletTransferEntity,
    val cardBalance: CardBalanceEntity,
    val serviceBill: BillServiceEntity,
    val cardManagement: CardManagementEntity,
    val operatorBill: OperatorBillEntity,
    val topup: TopUpEntity,
    val packages: PackageEntity?,
    val charity: CharityEntity,
    val cardRefund: RefundEntity,
    val walletIncrease: IncreaseWalletEntity,
    val privoTo: PrivoToEntity,
    val qrScanner: QrScannerEntity,
    val cardInfo: CardInfoEntity,
    val draviRex: DraviRexEntity,
    val soldaRo: SoldaRoEntity,
    val onlineShop : OnlineShopEntity,
    val mciMivaBex: CreditDetailsEntity,
    val ewanoCardIssuance: CreditDetailsEntity,
    val mciCreditManagement: CreditDetailsEntity,
    val ewanoCardManagement: CreditDetailsEntity,
    val evriNex: EvriNexEntity,
    val drivingLicense: DrivingLicenseEntity,
    val passport: PassportEntity,
    val carPrice: CarPriceEntity,
    val drivingNegativeScore: DrivingNegativeScoreEntity,
    val cylaVan: CylaVanEntity,
    val directDebitEntity: DirectDebitEntity?,
    val prilera: PrileRaNativeEntity?,
    val ibn: IbnPanEntity? = null,
)
