/*
 * Turns one wallet transaction record, read from JSON, into display values and category checks.
 * Gson fills the constructor fields by their @SerializedName keys. The getters then work out
 * labels, icons and receipt types from orderType, paymentType, billType, status, type and tag.
 * getTitle1 and getRecipeTypeByOrderType check paymentType before orderType, and getTitle1 uses
 * the club tag checks for wallet transfers. The localized text comes from App.getInstance(), so
 * the application instance must exist before those getters run.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.telnorio.ewano.R
import com.google.gson.annotations.SerializedName
import com.sky.apps.application.App
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.ui.bills.BillGetIdsFragment
import unnamed.PersianDateUtils
import unnamed.toCurrency

data class WalletTransactionsRes(
    @SerializedName("accountId")
    val accountId: String = "",
    @SerializedName("balanceType")
    val balanceType: String = "",
    @SerializedName("class")
    val classX: String = "",
    @SerializedName("createdts")
    val createdts: String = "",
    @SerializedName("creator")
    val creator: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("orderSystem")
    val orderSystem: String = "",
    @SerializedName("orderType")
    val orderType: String = "",
    @SerializedName("billType")
    val billType: String = "",
    @SerializedName("destination")
    var destinationCard: String = "",
    @SerializedName("maskedSourcePan")
    var sourceCard: String = "",
    @SerializedName("paymentType")
    val paymentType: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("value")
    var amount: Long = 0L,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("updatedts")
    val updatedts: String = "",
    @SerializedName("updater")
    val updater: String = "",
    @SerializedName("billId")
    var billId: String = "",
    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfo = TransactionInfo(),
    @SerializedName("billPaymentId")
    var billPaymentId: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("alias")
    var alias: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("tags")
    var tag: String = "",
    var showDetails: Boolean = false,
    var isLoadingBlock: Boolean = false,
    var showLoading: Boolean = false
) {
    // The Long amount is turned into its decimal string first, because toCurrency works on a
    // String.
    fun getAmountCurrency(): String = amount.toString().toCurrency()

    // balanceType is uppercased before matching, so "currency" and "Currency" both map to the rial
    // label. Any other value, including empty, gives an empty string.
    fun getBalanceTypeString(): String = when (balanceType.uppercase()) {
        "CURRENCY" -> App.getInstance().getString(R.string.rial)
        "POINT" -> App.getInstance().getString(R.string.scores)
        else -> ""
    }

    // Compares billType with the keys from BillGetIdsFragment.getBillKey, not with the literal
    // strings that getBillTypeEnum uses, and returns the label for the bill's identifier.
    fun getBillTypeTitle(): String {
        return App.getInstance().getString(
            when {
                // The normal and hot-bill variants of a mobile bill share one label, and the same
                // holds for phone bills below.
                billType == BillGetIdsFragment.getBillKey(BillType.mobile) || billType == BillGetIdsFragment.getBillKey(
                    BillType.mobileHotBill
                ) -> {
                    R.string.mobileNumber
                }
                billType == BillGetIdsFragment.getBillKey(BillType.phone) || billType == BillGetIdsFragment.getBillKey(
                    BillType.phoneHotBill
                ) -> {
                    R.string.phoneNumber
                }
                billType == BillGetIdsFragment.getBillKey(BillType.gas) -> R.string.gasBill
                billType == BillGetIdsFragment.getBillKey(BillType.water) -> R.string.waterBill
                billType == BillGetIdsFragment.getBillKey(BillType.electricity) -> R.string.electricityBill
                // A rahvar bill is identified by a plate, so it gets the plate-number label.
                billType == BillGetIdsFragment.getBillKey(BillType.rahvar) -> R.string.plaqueNumber
                else -> R.string.bill

            }
        )
    }

    // The match is exact and case-sensitive, so "mobileHotbill" maps but "mobilehotbill" falls to
    // other. The empty-string branch gives the same result as else.
    fun getBillTypeEnum(): BillType = when (billType) {
        "mobile" -> BillType.mobile
        "mobileHotbill" -> BillType.mobileHotBill
        "pstn" -> BillType.phone
        "pstnHotbill" -> BillType.phoneHotBill
        "electricity" -> BillType.electricity
        "gas" -> BillType.gas
        "water" -> BillType.water
        "rahvar" -> BillType.rahvar
        "" -> BillType.other
        else -> BillType.other
    }

    // Takes the first element of the pair from splitDateTime; getPersianTime takes the second
    // element of the same split.
    fun getPersianDate(): String = PersianDateUtils.splitDateTime(createdts).first

    fun getPersianDateTime(): String = PersianDateUtils.formatDateTime(createdts)

    fun getPersianTime(): String = PersianDateUtils.splitDateTime(createdts).second

    fun getDestinationCardNumber(): String = destinationCard

    fun getFullReferenceId(): String = id

    fun getReferenceId2(): String = ""

    // paymentType "BILL" wins over every orderType, so BILL with TRANSFER gives bill. orderType is
    // matched case-sensitively, and unknown values also give bill.
    fun getRecipeTypeByOrderType(): ReceiptType {
        if (paymentType == "BILL") return ReceiptType.bill
        return when (orderType) {
            "PACKAGE" -> ReceiptType.simPackage
            "QR" -> ReceiptType.qr
            "TOPUP" -> ReceiptType.cardCharge
            "VELLAREL" -> ReceiptType.walletIncrease
            "TRANSFER" -> {
                // Example: TRANSFER with paymentType WALLET gives walletTransfer; TRANSFER with
                // any other paymentType gives cardToCard.
                if (paymentType == "WALLET") ReceiptType.walletTransfer
                else ReceiptType.cardToCard
            }
            else -> ReceiptType.bill
        }
    }

    fun getSourceCardNumber(): String = sourceCard

    // Only the exact value "COMPLETED" gives the success label; every other status, including
    // empty, gives failed. This matches isFailed.
    fun getStatusTitle(): String = when (status) {
        "COMPLETED" -> App.getInstance().getString(R.string.success)

        "AWAITING_PAYMENT" -> App.getInstance().getString(R.string.failed)
        "REQUESTED" -> App.getInstance().getString(R.string.failed)
        "SUBMITTED" -> App.getInstance().getString(R.string.failed)

        else -> App.getInstance().getString(R.string.failed)
    }

    fun getTitle1(): String {
        // Bill payments are titled by bill kind alone, and orderType is never checked for them.
        if (paymentType == "BILL") {
            when (getBillTypeEnum()) {
                BillType.mobile -> return App.getInstance().getString(R.string.phoneMobileBill)
                BillType.mobileHotBill -> return App.getInstance().getString(R.string.phoneMobileBill)
                BillType.phone -> return App.getInstance().getString(R.string.phoneMobileBill)
                BillType.phoneHotBill -> return App.getInstance().getString(R.string.phoneMobileBill)
                BillType.water -> return App.getInstance().getString(R.string.waterBill)
                BillType.gas -> return App.getInstance().getString(R.string.gasBill)
                BillType.electricity -> return App.getInstance().getString(R.string.electricityBill)
                BillType.rahvar -> return App.getInstance().getString(R.string.rahvarBill)
                else -> return App.getInstance().getString(R.string.bill)
            }
        }
        // orderType is compared here without uppercasing, unlike the is* checks below, so a
        // lowercase "transfer" falls to the generic pay label.
        return when (orderType) {
            "VELLAREL" -> App.getInstance()
                .getString(R.string.walletIncreaseByDirectDebit)
            "PACKAGE" -> App.getInstance()
                .getString(R.string.buyPackage)
            "QR" -> App.getInstance()
                .getString(R.string.qrPayment)
            "TOPUP" -> App.getInstance()
                .getString(R.string.buyCardCharge)
            "WALLET" -> App.getInstance().getString(
                if (paymentType == "PURCHASE") R.string.walletIncreaseByCard else R.string.walletDecreaseByDirectDebit
            )
            "TRANSFER" -> App.getInstance()
                .getString(
                    if (paymentType == "WALLET") {
                        // Example: tag "CLUB perspolis" gives supportClub. With an empty tag and
                        // type "WITHDRAW" the title is walletTransferWithdraw; with any other type
                        // it is walletTransferDeposit.
                        if (!isPerspolisDonate() && !isEsteghlalDonate() && !isTraxtorDonate() && !isSepahanDonate()) {
                            if (type == "WITHDRAW") R.string.walletTransferWithdraw
                            else R.string.walletTransferDeposit
                        } else R.string.supportClub
                    } else R.string.cardToCard
                )
            "CASHBACK" -> if (!isPerspolisDonate()) App.getInstance()
                .getString(R.string.cashBack)
            else App.getInstance().getString(R.string.supportClub)
            "CARD_REFUND" -> App.getInstance()
                .getString(R.string.cash_out_transaction_hint)

            "ORDER" -> App.getInstance().getString(R.string.buyProduct)
            "GIFT" -> when (tag) {
                "EWANOCAMP2" -> App.getInstance().getString(R.string.welcome_gift)
                "EWANOCAMP2R" -> App.getInstance().getString(R.string.referral_gift)
                else -> App.getInstance().getString(R.string.gift)
            }
            else -> App.getInstance().getString(R.string.pay)
        }
    }

    // A failed status takes priority, so a failed withdrawal shows the failed icon, not the
    // withdraw icon.
    fun getTransactionStatusByType(): Int {
        return if (isFailed()) R.drawable.ic_failed
        else if (type == "WITHDRAW") R.drawable.ic_withdraw_new
        else R.drawable.ic_deposit_green
    }

    fun isFailed(): Boolean = status != "COMPLETED"

    // Unlike the title logic, orderType is uppercased here, so "transfer" also counts.
    fun isCard2Card(): Boolean = orderType.toUpperCase() == "TRANSFER"
            && paymentType != "WALLET"

    fun isWalletIncreaseByCard(): Boolean =
        orderType.toUpperCase() == "WALLET"
                && paymentType == "PURCHASE"

    fun isWalletDecreaseByDirectDebit(): Boolean =
        orderType.toUpperCase() == "WALLET"
                && paymentType != "PURCHASE"

    fun isWalletIncreaseByDirectDebit(): Boolean =
        orderType.toUpperCase() == "VELLAREL"


    fun isCharge(): Boolean = orderType.toUpperCase() == "TOPUP"


    fun isDonate(): Boolean = orderType.toUpperCase() == "TRANSFER"
            && paymentType == "WALLET"

    fun isOrder(): Boolean = orderType.toUpperCase() == "ORDER"


    fun isCashBack(): Boolean = orderType.toUpperCase() == "CASHBACK"

    fun isQR() = orderType.toUpperCase() == "QR"

    fun isPackage() = orderType.toUpperCase() == "PACKAGE"

    fun isBill() = orderType.toUpperCase() == "BILL"

    fun isPhoneBill(): Boolean {
        if (orderType.toUpperCase() == "BILL") {
            return billType.toLowerCase() == "pstn"
                    || billType.toLowerCase() == "pstnhotbill"
                    || billType.toLowerCase() == "mobile"
                    || billType.toLowerCase() == "mobilehotbill"
        }
        return false
    }

    fun isCardRefund() = orderType.toUpperCase() == "CARD_REFUND"

    // True when orderType is none of the listed kinds and paymentType is not "TRANSFER". TRANSFER,
    // WALLET, CARD_REFUND and GIFT orders therefore count as unknown.
    fun isUnknown(): Boolean = !isBill() && !isCashBack() && !isCharge() && !isPackage()
            && !isOrder() && !isQR() && !isWalletIncreaseByDirectDebit()
            && paymentType != "TRANSFER"

    // Both conditions must hold, and both compare exactly. Example: orderSystem "PAYMENT" with
    // orderType "TRANSFER" gives false.
    fun hasDetails(): Boolean {
        return (orderSystem == "PAYMENT" || orderSystem == "ECOMMERCE" || orderSystem == "TOPUP") &&
                (orderType in listOf(
                    "PACKAGE",
                    "QR",
                    "BILL",
                    "ORDER",
                    "TOPUP"
                ))
    }


    // The tag is split on single spaces and must contain "CLUB" as a whole token, but the club
    // name is only matched as a substring of the whole tag. "CLUB esteghlal" passes, while
    // "CLUBesteghlal" fails because its only token is not "CLUB". The other three club checks
    // follow the same rule.
    fun isEsteghlalDonate(): Boolean {
        return tag.isNotEmpty() && tag.split(
            " "
        ).contains(WalletTransactionRes.TAGS.CLUB.toString()) &&
                tag.contains(WalletTransactionRes.TAGS.esteghlal.toString())
    }

    fun isTraxtorDonate(): Boolean {
        return tag.isNotEmpty() && tag.split(
            " "
        ).contains(WalletTransactionRes.TAGS.CLUB.toString()) && tag.contains(
            WalletTransactionRes.TAGS.traxtor.toString()
        )
    }

    fun isSepahanDonate(): Boolean {
        return tag.isNotEmpty() && tag.split(
            " "
        ).contains(WalletTransactionRes.TAGS.CLUB.toString()) && tag.contains(
            WalletTransactionRes.TAGS.sepahan.toString()
        )
    }

    fun isPerspolisDonate(): Boolean {
        return tag.isNotEmpty() && tag.split(
            " "
        ).contains(WalletTransactionRes.TAGS.CLUB.toString()) && tag.contains(
            WalletTransactionRes.TAGS.perspolis.toString()
        )
    }

    // Each constant's toString() is its declared name, so the exact case matters when it is
    // compared with tag text.
    enum class TAGS {
        CLUB,
        perspolis,
        esteghlal,
        sepahan,
        traxtor
    }
}
