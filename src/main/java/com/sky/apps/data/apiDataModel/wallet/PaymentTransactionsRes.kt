/*
 * Maps one wallet payment transaction from JSON and derives from it the icons, labels, dates and
 * receipt type that the transaction screens show. Gson fills the annotated constructor fields by
 * their JSON keys. The three unannotated flags at the end hold per-row UI state. The getters
 * classify the record mostly by orderType and paymentType, and by billType for bills, and read
 * text through App.getInstance(). setBillIcon loads a remote icon from the app config into an
 * ImageView, with bundled logos as the fallback.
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

import java.util.Locale

import com.bumptech.glide.Glide
import unnamed.OperatorPrefixes
import unnamed.PersianDateFormatter
import unnamed.StringUtils

/**
 * The UI flags are primary-constructor properties, so they take part in the generated equals,
 * hashCode and copy: two rows with the same server data but different showDetails are not equal.
 */
data class PaymentTransactionsRes(

    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("class") val classX: String = "",
    @SerializedName("clientId") val clientId: String = "",
    @SerializedName("createdts") val createdts: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("orderId") var orderId: String = "",
    @SerializedName("orderType") val orderType: String = "",
    @SerializedName("paymentType") val paymentType: String = "",
    @SerializedName("billType") val billType: String = "",
    @SerializedName("referenceId") val referenceId: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("transactionPaymentType") var transactionPaymentType: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("transactionInfo") var transactionInfo: TransactionInfo = TransactionInfo(),
    @SerializedName("ts") val ts: String = "",
    @SerializedName("destination") var destinationCard: String = "",
    @SerializedName("maskedSourcePan") var sourceCard: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("alias") var alias: String = "",
    @SerializedName("userId") val userId: String = "",

    @SerializedName("billId") var billId: String = "",
    @SerializedName("billPaymentId") var billPaymentId: String = "",

    var showDetails: Boolean = false,
    var isLoadingBlock: Boolean = false,
    var showLoading: Boolean = false,


    ) {



    // isFailed is tested first, so a failed withdrawal gets the failed icon, not the withdraw
    // icon. Only an exact, case-sensitive "WITHDRAW" gives the withdraw icon; any other value,
    // including the empty default, gets the deposit icon.
    val transactionStatusByType: Int
        get() {
            return if (isFailed) R.drawable.ic_failed
            else if (transactionPaymentType == "WITHDRAW") R.drawable.ic_withdraw_new
            else R.drawable.ic_deposit_green
        }

    // Takes the date half of PersianDateFormatter.split on createdts; persianTime below takes the
    // time half of the same split.
    val persianDate: String
        get() {
            return PersianDateFormatter.split(createdts).date
        }

    val persianDateTime: String
        get() {
            return PersianDateFormatter.dateTime(createdts)
        }

    // Formats the raw amount through StringUtils as a string; it does no unit conversion here.
    val amountCurrency: String
        get() {
            return StringUtils.format(amount.toString())
        }

    // Branches are tried in order against the keys from BillGetIdsFragment.getBillKey, and the
    // first match wins. Hot-bill and regular variants share one label, and an empty or unmatched
    // billType falls through to the generic bill label.
    val billTypeTitle: String
        get() {
            return App.getInstance().getString(
                when {
                    billType == BillGetIdsFragment.getBillKey(BillType.mobileHotBill) ||
                    billType == BillGetIdsFragment.getBillKey(BillType.mobile) -> {
                        R.string.mobileNumber
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.phoneHotBill) ||
                    billType == BillGetIdsFragment.getBillKey(BillType.phone) -> {
                        R.string.phoneNumber
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.gas) -> {
                        R.string.gasBill
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.water) -> {
                        R.string.waterBill
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.electricity) -> {
                        R.string.electricityBill
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.rahvar) -> {
                        R.string.plaqueNumber
                    }
                    else -> {
                        R.string.bill
                    }
                }
            )
        }

    // Bill identifier: the plaque for traffic fines, otherwise the unique id
    val billTypeTitleForOlderTransactions: String
        get() {
            // Any exception from parseBillType or from reading transactionInfo is swallowed, and
            // the getter returns an empty string instead.
            return try {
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


    // This getter and destinationCardNumber pass back the maskedSourcePan and destination JSON
    // values unchanged.
    val sourceCardNumber: String
        get() {
            return sourceCard
        }

    val destinationCardNumber: String
        get() {
            return destinationCard
        }

    // Only an exact "COMPLETED" gives the success label. Every other status, named or not, and an
    // empty status give the failed label, which agrees with isFailed.
    val statusTitle: String
        get() {
            return when (status) {
                "AWAITING_PAYMENT" -> App.getInstance().getString(R.string.failed)
                "REQUESTED" -> App.getInstance().getString(R.string.failed)
                "SUBMITTED" -> App.getInstance().getString(R.string.failed)
                "COMPLETED" -> App.getInstance().getString(R.string.success)
                else -> App.getInstance().getString(R.string.failed)
            }
        }

    // Returns the same value as fullReferenceId.
    val referenceId2: String
        get() {
            return try {
                referenceId
            } catch (e: Exception) {
                ""
            }

        }

    val fullReferenceId: String
        get() {
            return referenceId
        }

    // TRANSFER orders are split by paymentType. orderType is uppercased, so the check ignores its
    // case, but paymentType is compared exactly. Example: orderType "transfer" with paymentType
    // "WALLET" makes isDonate true, while paymentType "wallet" makes isCard2Card true.
    val isCard2Card: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "TRANSFER" && paymentType != "WALLET"
        }

    val isDonate: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "TRANSFER" && paymentType == "WALLET"
        }

    // Matches orderType case-insensitively by uppercasing it with the default locale.
    val isCharge: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "TOPUP"
        }

    val isCashBack: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "CASHBACK"
        }

    // True only for a BILL payment whose lowercased billType is one of the four phone kinds.
    // Example: "pstnHotbill" lowercases to "pstnhotbill" and gives true. Gas, water, electricity
    // and rahvar bills give false.
    val isPhoneBill: Boolean
        get() {
            return if (paymentType.uppercase(Locale.getDefault()) == "BILL") {
                if (billType.lowercase(Locale.getDefault()) == "pstn" || billType.lowercase(Locale.getDefault()) == "pstnhotbill" || billType.lowercase(
                        Locale.getDefault()
                    ) == "mobile" || billType.lowercase(Locale.getDefault()) == "mobilehotbill"
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

    // Bill detection reads paymentType, not orderType, unlike most of the other kind checks.
    val isBill: Boolean
        get() {
            return paymentType.uppercase(Locale.getDefault()) == "BILL"
        }

    val isQR: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "QR"
        }

    val isPackage: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "PACKAGE"
        }


    // WALLET orders are split by an exact paymentType of "PURCHASE": with it this getter is true,
    // and with any other value isWalletDecreaseByDirectDebit is true instead.
    val isWalletIncreaseByCard: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "WALLET" && paymentType == "PURCHASE"
        }

    // Matches the literal "VELLAREL" after uppercasing orderType; recipeTypeByOrderType maps the
    // same value to walletIncrease.
    val isWalletIncreaseByDirectDebit: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "VELLAREL"
        }

    val isWalletDecreaseByDirectDebit: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "WALLET" && paymentType != "PURCHASE"
        }

    val isOrder: Boolean
        get() {
            return orderType.uppercase(Locale.getDefault()) == "ORDER"
        }

    // Any status other than an exact "COMPLETED", including the empty default, counts as failed.
    val isFailed: Boolean
        get() {
            return status != "COMPLETED"
        }

    val isUnknown: Boolean
        get() {
            // Worked case: orderType "TRANSFER" with paymentType "WALLET" fails every listed kind
            // check, and paymentType is not "TRANSFER", so this returns true.
            return !isBill && !isCashBack && !isCharge && !isPackage && !isOrder && !isQR && !isWalletIncreaseByDirectDebit && paymentType != "TRANSFER"
        }

    // Unlike the is* getters, this matches orderType and paymentType exactly, with no case change.
    // An exact "BILL" paymentType takes priority over orderType. Unmatched orderTypes such as
    // CASHBACK, ORDER, WALLET or an empty one fall to the bill receipt. Example: orderType "topup"
    // yields bill here even though isCharge is true.
    val recipeTypeByOrderType: ReceiptType
        get() {
            if (paymentType == "BILL") return ReceiptType.bill
            return when (orderType) {
                "TOPUP" -> {
                    ReceiptType.cardCharge
                }
                "QR" -> {
                    ReceiptType.qr
                }
                "TRANSFER" -> {
                    if (paymentType == "WALLET") {
                        // Same paymentType split as isDonate and isCard2Card, but here the
                        // orderType must be an exact uppercase "TRANSFER".
                        ReceiptType.walletTransfer
                    } else {
                        ReceiptType.cardToCard
                    }
                }
                "PACKAGE" -> {
                    ReceiptType.simPackage
                }
                "VELLAREL" -> {
                    ReceiptType.walletIncrease
                }
                else -> ReceiptType.bill
            }
        }

    // Loads the bill icon from the remote config; on any error a bundled logo is shown instead
    fun setBillIcon(icon: ImageView) {
        try {
            // Each when branch below assigns iconSource and yields it as the Glide model. When
            // getConfig() or billInfo is null, the safe calls give a null model rather than the
            // bundled drawable.
            var iconSource: Any? = R.drawable.ic_bill
            // Glide uses error(billLogoRes()) when the load fails, so a bad or unreachable icon
            // URL still shows a matching bundled logo.
            Glide.with(App.getInstance())
                .load(
                    when {
                        billType == BillGetIdsFragment.getBillKey(BillType.mobileHotBill) || billType == BillGetIdsFragment.getBillKey(
                            BillType.mobile
                        ) -> {
                            // The mobile operator is chosen from the transactionInfo uniqueId. MCI
                            // and MTN have their own entries, and every other operator result uses
                            // the rightel config entry.
                            when (OperatorPrefixes.operatorOf(
                                (transactionInfo.uniqueId)!!
                            )) {
                                OperatorPrefixes.OperatorType.MCI -> {
                                    // first throws when no billInfo entry has a billTypeId
                                    // containing the key. That exception skips the Glide request
                                    // and reaches the catch below, which sets the bundled logo
                                    // directly.
                                    iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("mci") }?.iconUrl
                                    iconSource
                                }
                                OperatorPrefixes.OperatorType.MTN -> {
                                    iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("mtn") }?.iconUrl
                                    iconSource
                                }
                                else -> {
                                    iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("rightel") }?.iconUrl
                                    iconSource
                                }
                            }
                        }
                        billType == BillGetIdsFragment.getBillKey(BillType.phoneHotBill) || billType == BillGetIdsFragment.getBillKey(
                            BillType.phone
                        ) -> {
                            // Matched by substring, so the first billInfo entry whose billTypeId
                            // contains "pstn" is used.
                            iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("pstn") }?.iconUrl
                            iconSource
                        }
                        billType == BillGetIdsFragment.getBillKey(BillType.gas) -> {
                            iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("gas") }?.iconUrl
                            iconSource
                        }
                        billType == BillGetIdsFragment.getBillKey(BillType.water) -> {
                            iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("water") }?.iconUrl
                            iconSource
                        }
                        billType == BillGetIdsFragment.getBillKey(BillType.electricity) -> {
                            iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("electricity") }?.iconUrl
                            iconSource
                        }
                        billType == BillGetIdsFragment.getBillKey(BillType.rahvar) -> {
                            iconSource = AppConfig.getConfig()?.billInfo?.first { it.billTypeId.contains("rahvar") }?.iconUrl
                            iconSource
                        }
                        else -> {
                            iconSource = R.drawable.ic_bill
                            iconSource
                        }
                    }
                )
                .error(billLogoRes())
                .into(icon)
        } catch (e: Exception) {
            // This fallback uses the same billType-to-logo mapping as billLogoRes, applied
            // synchronously, so exceptions and failed loads show the same logo. Both mobile and
            // phone bills use the tci logo.
            e.printStackTrace()
            icon.setImageResource(
                when {
                    billType == BillGetIdsFragment.getBillKey(BillType.mobileHotBill) ||
                    billType == BillGetIdsFragment.getBillKey(BillType.mobile) -> {
                        R.drawable.ic_logo_tci
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.phoneHotBill) ||
                    billType == BillGetIdsFragment.getBillKey(BillType.phone) -> {
                        R.drawable.ic_logo_tci
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.gas) -> {
                        R.drawable.ic_logo_gas
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.water) -> {
                        R.drawable.ic_logo_water
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.electricity) -> {
                        R.drawable.ic_logo_electricity
                    }
                    billType == BillGetIdsFragment.getBillKey(BillType.rahvar) -> {
                        R.drawable.ic_rahvar_logo
                    }
                    else -> {
                        R.drawable.ic_bill
                    }
                }
            )
        }

    }

    // Bundled logo for this bill type, shown when the remote icon is missing or fails to load
    private fun billLogoRes(): Int = when (billType) {
        // The branch values are evaluated at run time from getBillKey, not as constants, and are
        // checked in order. Mobile and phone variants share one logo.
        BillGetIdsFragment.getBillKey(BillType.mobileHotBill), BillGetIdsFragment.getBillKey(BillType.mobile),
        BillGetIdsFragment.getBillKey(BillType.phoneHotBill), BillGetIdsFragment.getBillKey(BillType.phone) -> R.drawable.ic_logo_tci
        BillGetIdsFragment.getBillKey(BillType.gas) -> R.drawable.ic_logo_gas
        BillGetIdsFragment.getBillKey(BillType.water) -> R.drawable.ic_logo_water
        BillGetIdsFragment.getBillKey(BillType.electricity) -> R.drawable.ic_logo_electricity
        BillGetIdsFragment.getBillKey(BillType.rahvar) -> R.drawable.ic_rahvar_logo
        else -> R.drawable.ic_bill
    }

    // Time half of the same PersianDateFormatter.split result that persianDate uses.
    val persianTime: String
        get() {
            return PersianDateFormatter.split(createdts).time
        }

    fun getBillTypeEnum(): BillType {
        // The match is exact and case-sensitive. "mobileHotbill" and "pstnHotbill" need the
        // lowercase b, so "mobilehotbill" maps to other. An empty billType and any unlisted value
        // both give BillType.other, and "pstn" maps to BillType.phone.
        return when (billType) {
            "mobile" -> BillType.mobile
            "" -> BillType.other
            "rahvar" -> BillType.rahvar
            "water" -> BillType.water
            "pstn" -> BillType.phone
            "gas" -> BillType.gas
            "electricity" -> BillType.electricity
            "mobileHotbill" -> BillType.mobileHotBill
            "pstnHotbill" -> BillType.phoneHotBill
            else -> BillType.other
        }
    }

    enum class TAGS { CLUB, perspolis, esteghlal, sepahan, traxtor }

}
