/*
 * Holds the per-service configuration parsed from one JSON object, each named key becoming its own
 * typed remote-response object. Gson fills the fields by reflection, reading the key from each
 * @SerializedName rather than from the Kotlin property name. Several keys, such as "mciMivaBex"
 * and "ewanoCardIssuance", share CreditDetailsRemoteResponse, so one shape is parsed once per key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CoreServicesRemoteResponse(
    @field:SerializedName("cardTransfer") val cardTransfer: CardTransferRemoteResponse,
    @field:SerializedName("walletTransfer") val walletTransfer: WalletTransferRemoteResponse,
    @field:SerializedName("cardBalance") val cardBalance: CardBalanceRemoteResponse,
    @field:SerializedName("cardManagement") val cardManagement: CardManagementRemoteResponse,
    @field:SerializedName("serviceBill") val serviceBill: BillServiceRemoteResponse,
    @field:SerializedName("operatorBill") val operatorBill: OperatorBillRemoteResponse,
    @field:SerializedName("topup") val topUp: TopUpRemoteResponse,
    @field:SerializedName("packages") val packages: PackageRemoteResponse,
    @field:SerializedName("charity") val charity: CharityRemoteResponse,
    @field:SerializedName("cardRefund") val cardRefund: RefundRemoteResponse,
    @field:SerializedName("walletIncrease") val increaseWallet: IncreaseWalletRemoteResponse,
    @field:SerializedName("privoTo") val privoTo: GiftCardRemoteResponse,
    @field:SerializedName("qrScanner") val qrScanner: QrScannerRemoteResponse,
    @field:SerializedName("soldaRo") val soldaRo: SoldaRoRemoteResponse,
    @field:SerializedName("onlineShop") val onlineShop: OnlineShopRemoteResponse,
    @field:SerializedName("cardInfo") val cardInfo: CardInfoRemoteResponse,
    @field:SerializedName("draviRex") val draviRex: DraviRexRemoteResponse,
    @field:SerializedName("mciMivaBex") val mciMivaBex: CreditDetailsRemoteResponse,
    @field:SerializedName("ewanoCardIssuance") val ewanoCardIssuance: CreditDetailsRemoteResponse,
    @field:SerializedName("mciCreditManagement") val mciCreditManagement: CreditDetailsRemoteResponse,
    @field:SerializedName("ewanoCardManagement") val ewanoCardManagement: CreditDetailsRemoteResponse,
    @field:SerializedName("evriNex") val evriNexRemoteResponse: EvriNexRemoteResponse,
    @field:SerializedName("drivingLicense") val drivingLicense: DrivingLicenseRemoteResponse,
    @field:SerializedName("passport") val passport: PassportRemoteResponse,
    @field:SerializedName("carPrice") val carPrice: CarPriceRemoteResponse,
    @field:SerializedName("drivingNegativeScore") val drivingNegativeScore: DrivingNegativeScoreRemoteResponse,
    @field:SerializedName("cylaVan") val cylaVan: CylaVanRemoteResponse,
    @field:SerializedName("vellarel") val directDebit: DirectDebitRemoteResponse?,
    @field:SerializedName("prilera") val prileRaNativeRemoteResponse: PrileRaNativeRemoteResponse?
)
