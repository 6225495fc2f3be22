/*
 * Models one wallet transaction as read from JSON by Gson. It turns the raw string codes into what
 * a list or receipt screen shows: kind checks, titles, icons, colours, status text, dates and
 * amounts. Nearly every method branches on orderType, paymentType and transactionPaymentType, and
 * uses status for success and billType for bill details. Bills are recognised by paymentType
 * "BILL" before orderType is looked at, so a bill keeps its bill title and icon whatever its
 * orderType. Text comes from App.i() string resources and bill icons from AppConfig, so both must
 * be ready before the display methods run.
 */
package com.sky.apps.data.apiDataModel.wallet

import android.widget.ImageView
import com.telnorio.ewano.R
import com.google.gson.annotations.SerializedName
import com.sky.apps.application.App
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.ui.bills.BillGetIdsFragment
import com.bumptech.glide.Glide
import unnamed.OperatorPrefixes
import unnamed.PersianDateUtils
import unnamed.StringUtils
import java.util.Locale

data class WalletTransactionRes(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("orderType")
    var orderType: String = "",
    @SerializedName("paymentType")
    var paymentType: String = "",
    @SerializedName("transactionPaymentType")
    var transactionPaymentType: String = "", //WITHDRAW and DEPOSIT
    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfo = TransactionInfo(),
    @SerializedName("billId")
    var billId: String = "",
    @SerializedName("billPaymentId")
    var billPaymentId: String = "",
    @SerializedName("billType")
    var billType: String = "",
    @SerializedName("amount")
    var amount: String = "0",
    @SerializedName("ts")
    var dateTime: String = "",
    @SerializedName("status")
    var status: String = "", //SUBMITTED, REQUESTED, AWAITING_PAYMENT, COMPLETED
    @SerializedName("description")
    var description: String = "",
    @SerializedName("alias")
    var alias: String = "",
    @SerializedName("destination")
    var destinationCard: String = "",
    @SerializedName("maskedSourcePan")
    var sourceCard: String = "",
    @SerializedName("tags")
    var tag: String = "",
    @SerializedName("title")
    var transactionTitle: String = "",
    var showDetails: Boolean = false,
    var isLoadingBlock: Boolean = false,
    var showLoading: Boolean = false
) {

    /**
     * Tag words searched for inside tag by the is...Donate checks; toString() gives each
     * constant's name exactly as written, so the case of these names decides the match.
     */
    enum class TAGS {
        CLUB,
        perspolis,
        esteghlal,
        sepahan,
        traxtor,
    }

    /**
     * The is... checks upper-case orderType first, so "qr" and "QR" both match; paymentType is
     * compared as it stands everywhere except in isBill.
     */
    fun isQR(): Boolean = orderType.uppercase(Locale.getDefault()) == "QR"

    fun isCashBack(): Boolean = orderType.uppercase(Locale.getDefault()) == "CASHBACK"

    fun isCharge(): Boolean = orderType.uppercase(Locale.getDefault()) == "TOPUP"

    /**
     * Together with isWalletIncreaseByCard this splits orderType "WALLET" on paymentType alone:
     * "PURCHASE" is an increase by card, and any other value, empty included, lands here.
     */
    fun isWalletDecreaseByDirectDebit(): Boolean =
        orderType.uppercase(Locale.getDefault()) == "WALLET" && paymentType != "PURCHASE"

    fun isWalletIncreaseByCard(): Boolean = orderType.uppercase(Locale.getDefault()) == "WALLET" && paymentType == "PURCHASE"

    fun isWalletIncreaseByDirectDebit(): Boolean = orderType.uppercase(Locale.getDefault()) == "VELLAREL"

    /**
     * The same split for "TRANSFER": paymentType "WALLET" counts as a donate, anything else as
     * card to card.
     */
    fun isCard2Card(): Boolean = orderType.uppercase(Locale.getDefault()) == "TRANSFER" && paymentType != "WALLET"

    fun isDonate(): Boolean = orderType.uppercase(Locale.getDefault()) == "TRANSFER" && paymentType == "WALLET"

    fun isGift(): Boolean = orderType.uppercase(Locale.ROOT) == "GIFT"

    /**
     * Tests paymentType, not orderType, the same field getTitle and getIconResourceId use to pick
     * their bill branch.
     */
    fun isBill(): Boolean = paymentType.uppercase(Locale.getDefault()) == "BILL"

    fun isPackage(): Boolean = orderType.uppercase(Locale.getDefault()) == "PACKAGE"

    fun isOrder(): Boolean = orderType.uppercase(Locale.getDefault()) == "ORDER"

    /**
     * True when none of the listed checks match and paymentType is not "TRANSFER". Wallet and gift
     * order types are not excluded by name, so orderType "GIFT" with paymentType "WALLET" counts
     * as unknown.
     */
    fun isUnknown(): Boolean {
        return !isBill()
                && !isCashBack()
                && !isCharge()
                && !isPackage()
                && !isOrder()
                && !isQR()
                && !isWalletIncreaseByDirectDebit()
                && paymentType != "TRANSFER"
    }

    /**
     * Unlike the is... checks, orderType is matched case-sensitively here, so "qr" falls to the
     * else branch. Any unmatched type, including "WALLET", "CASHBACK" and "GIFT", gets the bill
     * receipt.
     */
    fun getRecipeTypeByOrderType(): ReceiptType {
        if (paymentType == "BILL") {
            return ReceiptType.bill
        }
        when (orderType) {
            "PACKAGE" -> {
                return ReceiptType.simPackage
            }
            "TOPUP" -> {
                return ReceiptType.cardCharge
            }
            "VELLAREL" -> {
                return ReceiptType.walletIncrease
            }
            "QR" -> {
                return ReceiptType.qr
            }
            "TRANSFER" -> {
                // A transfer paid from the wallet gets the wallet transfer receipt; any other
                // paymentType, empty included, gets card to card.
                return if (paymentType == "WALLET") {
                    ReceiptType.walletTransfer
                } else {
                    ReceiptType.cardToCard
                }
            }
            else -> {
                return ReceiptType.bill
            }
        }
    }

    /**
     * Bill rows take their title from getBillTypeEnum, which folds case. Other rows match
     * orderType exactly, and any value not listed gets the generic pay title.
     */
    fun getTitle(): String {

        if (paymentType == "BILL") {
            return when (getBillTypeEnum()) {
                // Mobile and phone bills share one title string.
                BillType.mobile, BillType.mobileHotBill -> {
                    App.i().getString(R.string.phoneMobileBill)
                }
                BillType.phone, BillType.phoneHotBill -> {
                    App.i().getString(R.string.phoneMobileBill)
                }
                BillType.gas -> {
                    App.i().getString(R.string.gasBill)
                }
                BillType.water -> {
                    App.i().getString(R.string.waterBill)
                }
                BillType.electricity -> {
                    App.i().getString(R.string.electricityBill)
                }
                BillType.rahvar -> {
                    App.i().getString(R.string.rahvarBill)
                }
                else -> {
                    App.i().getString(R.string.bill)
                }
            }
        } else {
            return when (orderType) {
                "CARD_REFUND" -> {
                    App.i().getString(R.string.cash_out_transaction_hint)
                }
                "WALLET" -> {
                    // Mirrors isWalletIncreaseByCard and isWalletDecreaseByDirectDebit: only
                    // "PURCHASE" gives the increase title.
                    if (paymentType == "PURCHASE") {
                        App.i().getString(R.string.walletIncreaseByCard)
                    } else {
                        App.i().getString(R.string.walletDecreaseByDirectDebit)
                    }
                }
                "VELLAREL" -> {
                    App.i().getString(R.string.walletIncreaseByDirectDebit)
                }
                "PACKAGE" -> {
                    App.i().getString(R.string.buyPackage)
                }
                "QR" -> {
                    App.i().getString(R.string.qrPayment)
                }
                "ORDER" -> {
                    App.i().getString(R.string.buyProduct)
                }
                "TOPUP" -> {
                    App.i().getString(R.string.buyCardCharge)
                }
                "CASHBACK" -> {
                    // A cashback tagged for the perspolis club is titled as club support instead
                    // of cash back.
                    if(!isPerspolisDonate())
                        App.i().getString(R.string.cashBack)
                    else
                        App.i().getString(R.string.supportClub)
                }
                "GIFT" -> {
                    // Gift titles need the whole tag string to match exactly; any other tag, empty
                    // included, gives the plain gift title.
                    when(tag){
                        "EWANOCAMP2" -> {
                            App.i().getString(R.string.welcome_gift)
                        }
                        "EWANOCAMP2R" -> {
                            App.i().getString(R.string.referral_gift)
                        }
                        else -> App.i().getString(R.string.gift)
                    }

                }
                "TRANSFER" -> {
                    // For wallet transfers a perspolis or esteghlal club tag wins over direction.
                    // Otherwise "WITHDRAW" gives the withdraw title and any other value, empty
                    // included, the deposit title. Sepahan and traxtor tags are not checked here.
                    App.i().getString(
                        if (paymentType == "WALLET") {
                            if(isPerspolisDonate() || isEsteghlalDonate()) R.string.supportClub
                            else if (transactionPaymentType == "WITHDRAW") R.string.walletTransferWithdraw
                            else R.string.walletTransferDeposit
                        } else R.string.cardToCard
                    )
                }
                else -> App.i().getString(R.string.pay)
            }
        }
    }

    /**
     * Failure is checked before direction, and any transactionPaymentType other than "WITHDRAW"
     * counts as a deposit. Example: status "REQUESTED" with "DEPOSIT" gives ic_deposit_failed, and
     * status "COMPLETED" with "" gives ic_deposit.
     */
    fun getTypeResourceId(): Int {
        return if (isFailed() && transactionPaymentType == "WITHDRAW") {
            R.drawable.ic_withdraw_failed
        } else if (transactionPaymentType == "WITHDRAW") {
            R.drawable.ic_withdraw
        } else if (isFailed()) {
            R.drawable.ic_deposit_failed
        } else {
            R.drawable.ic_deposit
        }
    }

    /**
     * Failure hides direction here: withdrawals and deposits that are not completed share one
     * failed icon.
     */
    fun getTransactionStatusByType(): Int {
        return if (isFailed()) {
            R.drawable.ic_failed
        } else if (transactionPaymentType == "WITHDRAW") {
            R.drawable.ic_withdraw_new
        } else {
            R.drawable.ic_deposit_green
        }
    }

    /**
     * Both failed branches give the same error colour, so only completed rows differ by direction.
     */
    fun getTypeColorId(): Int {
        return if (isFailed() && transactionPaymentType == "WITHDRAW") {
            R.color.uiKitErrorColor
        } else if (transactionPaymentType == "WITHDRAW") {
            R.color.colorPrimary
        } else if (isFailed()) {
            R.color.uiKitErrorColor
        } else {
            R.color.colorAccent
        }
    }

    /**
     * Only "WITHDRAW" gives the withdraw title; every other value, empty included, is titled
     * deposit, while isDepositType below needs the exact "DEPOSIT".
     */
    fun getTypeTitle(): String {
        return if (transactionPaymentType == "WITHDRAW") {
            App.i().getString(R.string.withdraw)
        } else {
            App.i().getString(R.string.deposit)
        }
    }

    fun isDepositType():Boolean{
        return transactionPaymentType=="DEPOSIT"
    }

    /**
     * Any status other than "COMPLETED" counts as failed, including empty, pending or unlisted
     * values.
     */
    fun isFailed(): Boolean {
        return status != "COMPLETED"
    }

    /**
     * The three pending statuses all show the failed text. An unlisted status shows unknown here,
     * even though isFailed treats it as failed.
     */
    fun getStatusTitle(): String {
        return when (status) {
            "SUBMITTED" -> {
                App.i().getString(R.string.failed)
            }
            "REQUESTED" -> {
                App.i().getString(R.string.failed)
            }
            "AWAITING_PAYMENT" -> {
                App.i().getString(R.string.failed)
            }
            "COMPLETED" -> {
                App.i().getString(R.string.success)
            }
            else -> {
                App.i().getString(R.string.unKnown)
            }
        }
    }

    /**
     * The raw ts string goes to PersianDateUtils unchanged, so it must be in the format that
     * helper parses.
     */
    fun getPersianDateTime(): String {
        return PersianDateUtils.getPersianDateTime(dateTime)
    }

    /**
     * getPersianDate returns a pair: its first part is used as the date here, and its second as
     * the time below.
     */
    fun getPersianDate(): String {
        return PersianDateUtils.getPersianDate(dateTime).first
    }

    fun getPersianTime(): String {
        return PersianDateUtils.getPersianDate(dateTime).second
    }

    /**
     * Unlike getTitle, orderType "WALLET" gets the increase icon whatever its paymentType. Types
     * not listed, such as "VELLAREL", "GIFT" or "ORDER", get the general financial service icon.
     */
    fun getIconResourceId(): Int {
        if (paymentType == "BILL") {
            return when (getBillTypeEnum()) {
                BillType.mobile, BillType.mobileHotBill -> {
                    R.drawable.ic_logo_tci
                }
                BillType.phone, BillType.phoneHotBill -> {
                    R.drawable.ic_logo_tci
                }
                BillType.gas -> {
                    R.drawable.ic_logo_gas
                }
                BillType.water -> {
                    R.drawable.ic_logo_water
                }
                BillType.electricity -> {
                    R.drawable.ic_logo_electricity
                }
                BillType.rahvar -> {
                    R.drawable.ic_rahvar_logo
                }
                else -> {
                    R.drawable.ic_bill
                }
            }
        } else {
            return when (orderType) {
                "WALLET" -> {
                    R.drawable.ic_wallet_increase
                }
                "PACKAGE" -> {
                    R.drawable.ic_buy_package
                }
                "QR" -> {
                    R.drawable.ic_qr_payment
                }
                "TOPUP" -> {
                    R.drawable.ic_buy_charge
                }
                "CASHBACK" -> {
                    R.drawable.ic_cash_back
                }
                "TRANSFER" -> {
                    // Every wallet-paid transfer gets ic_transfer_from_wallet, whatever its
                    // direction or club tag.
                    if (paymentType == "WALLET") {
                        R.drawable.ic_transfer_from_wallet
                    } else R.drawable.ic_card_to_card
                }
                else -> {
                    R.drawable.ic_financial_service
                }
            }
        }
    }

    /**
     * Compares billType exactly with the keys from BillGetIdsFragment.getBillKey, with no case
     * folding, unlike getBillTypeEnum, which lowercases first.
     */
    fun getBillTypeTitle(): String {
        return App.i().getString(
            if (billType == BillGetIdsFragment.getBillKey(BillType.mobileHotBill) || billType == BillGetIdsFragment.getBillKey(BillType.mobile)) R.string.mobileNumber
            else if (billType == BillGetIdsFragment.getBillKey(BillType.phoneHotBill) || billType == BillGetIdsFragment.getBillKey(BillType.phone)) R.string.phoneNumber
            else if (billType == BillGetIdsFragment.getBillKey(BillType.gas)) R.string.gasBill
            else if (billType == BillGetIdsFragment.getBillKey(BillType.water)) R.string.waterBill
            else if (billType == BillGetIdsFragment.getBillKey(BillType.electricity)) R.string.electricityBill
            else if (billType == BillGetIdsFragment.getBillKey(BillType.rahvar)) R.string.plaqueNumber
            else R.string.bill
        )
    }

    fun getBillTypeEnum(): BillType {
        // billType is lowercased first, so the keys below are lowercase
        return when (billType.lowercase(Locale.getDefault())) {
            "mobilehotbill" -> {
                BillType.mobileHotBill
            }
            "" -> {
                BillType.other
            }
            "mobile" -> {
                BillType.mobile
            }
            "pstnhotbill" -> {
                // The "pstn" keys map to the phone bill types.
                BillType.phoneHotBill
            }
            "pstn" -> {
                BillType.phone
            }
            "gas" -> {
                BillType.gas
            }
            "water" -> {
                BillType.water
            }
            "electricity" -> {
                BillType.electricity
            }
            "rahvar" -> {
                BillType.rahvar
            }
            else -> {
                BillType.other
            }
        }
    }

    fun setBillIcon(icon: ImageView) {
        // A failure while choosing the remote icon lands in the catch, which sets a bundled logo
        // chosen by the same billType keys; a missing or failed remote icon shows that logo too.
        // Mobile and phone both map to the same drawable there.
        try {
            Glide.with(App.i()).load(
                if (billType == BillGetIdsFragment.getBillKey(BillType.mobileHotBill) || billType == BillGetIdsFragment.getBillKey(BillType.mobile)) {
                    // For mobile bills the config entry is chosen by the operator found from
                    // transactionInfo.uniqueId. Any operator other than the first two checked uses
                    // the entry whose billTypeId contains "rightel".
                    if (OperatorPrefixes.getOperatorType(transactionInfo.uniqueId) == OperatorPrefixes.OperatorType.MCI) {
                        // first with a predicate throws when no entry matches, which sends control
                        // to the catch. A null config or billInfo instead passes null to load.
                        AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("mci") }?.iconUrl
                    } else if (OperatorPrefixes.getOperatorType(transactionInfo.uniqueId) == OperatorPrefixes.OperatorType.MTN) {
                        AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("mtn") }?.iconUrl
                    } else {
                        AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("rightel") }?.iconUrl
                    }
                } else if (billType == BillGetIdsFragment.getBillKey(BillType.phoneHotBill) || billType == BillGetIdsFragment.getBillKey(BillType.phone)) {
                    AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("pstn") }?.iconUrl

                } else if (billType == BillGetIdsFragment.getBillKey(BillType.gas)) {
                    AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("gas") }?.iconUrl

                } else if (billType == BillGetIdsFragment.getBillKey(BillType.water)) {
                    AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("water") }?.iconUrl

                } else if (billType == BillGetIdsFragment.getBillKey(BillType.electricity)) {
                    AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("electricity") }?.iconUrl

                } else if (billType == BillGetIdsFragment.getBillKey(BillType.rahvar)) {
                    AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("rahvar") }?.iconUrl

                } else {
                    // Bill types with no remote icon load the bundled bill drawable directly
                    // instead of a URL.
                    R.drawable.ic_bill
                }
            ).error(billLogoRes()).into(icon)
        } catch (e: Exception) {
            e.printStackTrace()
            icon.setImageResource(
                if (billType == BillGetIdsFragment.getBillKey(BillType.mobileHotBill) || billType == BillGetIdsFragment.getBillKey(BillType.mobile)
                    || billType == BillGetIdsFragment.getBillKey(BillType.phoneHotBill) || billType == BillGetIdsFragment.getBillKey(BillType.phone)
                ) {
                    R.drawable.ic_logo_tci
                } else if (billType == BillGetIdsFragment.getBillKey(BillType.gas)) {
                    R.drawable.ic_logo_gas
                } else if (billType == BillGetIdsFragment.getBillKey(BillType.water)) {
                    R.drawable.ic_logo_water
                } else if (billType == BillGetIdsFragment.getBillKey(BillType.electricity)) {
                    R.drawable.ic_logo_electricity
                } else if (billType == BillGetIdsFragment.getBillKey(BillType.rahvar)) {
                    R.drawable.ic_rahvar_logo
                } else {
                    R.drawable.ic_bill
                }
            )
        }
    }

    // Bundled logo for this bill type, shown when the remote icon is missing or fails to load
    private fun billLogoRes(): Int = when (billType) {
        // Each branch value is computed at call time by getBillKey and compared with billType by
        // equality, in order. Mobile and phone keys share one logo, the same mapping the catch
        // block in setBillIcon uses.
        BillGetIdsFragment.getBillKey(BillType.mobileHotBill), BillGetIdsFragment.getBillKey(BillType.mobile),
        BillGetIdsFragment.getBillKey(BillType.phoneHotBill), BillGetIdsFragment.getBillKey(BillType.phone) -> R.drawable.ic_logo_tci
        BillGetIdsFragment.getBillKey(BillType.gas) -> R.drawable.ic_logo_gas
        BillGetIdsFragment.getBillKey(BillType.water) -> R.drawable.ic_logo_water
        BillGetIdsFragment.getBillKey(BillType.electricity) -> R.drawable.ic_logo_electricity
        BillGetIdsFragment.getBillKey(BillType.rahvar) -> R.drawable.ic_rahvar_logo
        else -> R.drawable.ic_bill
    }

    fun getBillTypeTitleForOlderTransactions(): String {
        return try {
            // The type comes from BillGetIdsFragment.parseBillType, and any exception it throws
            // yields an empty string. Rahvar bills show the plaque, and all others the uniqueId
            // from transactionInfo.
            when (BillGetIdsFragment.parseBillType(billType, null)) {
                BillType.rahvar -> {
                    transactionInfo.plaque
                }
                else -> {
                    transactionInfo.uniqueId
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun getReferenceId(): String {
        return try {
            // take(12) returns the whole id when it is shorter: "abc" stays "abc".
            // getFullReferenceId gives the untrimmed id.
            id.take(12)
        } catch (e: Exception) {
            id
        }
    }

    fun getFullReferenceId(): String {
        return id
    }

    fun getAmountCurrency(): String {
        // amount stays the server's string, default "0", and is passed unchanged to
        // StringUtils.formatCurrency.
        return StringUtils.formatCurrency(amount)
    }

    fun getSourceCardNumber(): String {
        return sourceCard
    }

    fun getDestinationCardNumber(): String {
        return destinationCard
    }

    /**
     * Uses the same lowercased keys as getBillTypeEnum, so it is true for pstn and mobile bills,
     * hot bills included, and only when paymentType is "BILL" in any case.
     */
    fun isPhoneBill(): Boolean {
        return paymentType.uppercase(Locale.getDefault()) == "BILL" && (billType.lowercase(Locale.getDefault()) == "pstn"
                || billType.lowercase(Locale.getDefault()) == "pstnhotbill"
                || billType.lowercase(Locale.getDefault()) == "mobile" || billType.lowercase(Locale.getDefault()) == "mobilehotbill")
    }

    /**
     * All four club checks need "CLUB" as a whole space-separated word, but find the club name
     * anywhere in tag, even inside another word. Example: "CLUB sepahan" and "CLUB xsepahanx" are
     * both true, while "CLUBsepahan" is false. An empty tag returns false at once.
     */
    fun isSepahanDonate() = tag.isNotEmpty() && tag.split(" ").contains(TAGS.CLUB.toString())
            && tag.contains(TAGS.sepahan.toString())

    fun isEsteghlalDonate() = tag.isNotEmpty() && tag.split(" ").contains(TAGS.CLUB.toString())
            && tag.contains(TAGS.esteghlal.toString())

    /**
     * The safe calls and == true give the same result as the plain form above, since tag has a
     * non-null type.
     */
    fun isPerspolisDonate() = tag.isNotEmpty() && tag.split(" ")?.contains(TAGS.CLUB.toString()) == true
            && tag?.contains(TAGS.perspolis.toString()) == true

    fun isTraxtorDonate() = tag.isNotEmpty() && tag.split(" ")?.contains(TAGS.CLUB.toString()) == true
            && tag?.contains(TAGS.traxtor.toString()) == true
}
