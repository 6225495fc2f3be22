/*
 * A Room row for the all_transaction table that can also be passed as a Parcelable and shown as an
 * item in a delegate adapter list. Its methods read only the fields and turn the orderType,
 * paymentType, billType, status and tag strings into kinds, receipt and bill types, and string
 * resource ids. Most kind checks upper-case orderType, but haveReceipt, getRecipeTypeByOrderType
 * and getBillType match their strings exactly. The four @Ignore fields are not columns but still
 * count in equals and hashCode.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.telnorio.ewano.core.ClubTag
import com.telnorio.ewano.core.OrderType
import com.telnorio.ewano.core.R
import com.telnorio.ewano.core.util.DelegateAdapterItem
import com.telnorio.ewano.core.util.getMoneyFormat

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so an instance can be built with no arguments. id is the primary
 * key. tag, showDetails, isLoadingBlock and showLoading are not stored, so a row read back from
 * Room holds only their defaults until code sets them.
 */
@Parcelize
@Entity(tableName = "all_transaction")
@Keep
data class TransferTransactionEntity(
    val amount: Long = 0,
    val classX: String = "",
    val clientId: String = "",
    val createdts: String? = null,
    @PrimaryKey
    val id: String = "",
    var orderId: String = "",
    val orderType: String = "",
    val paymentType: String = "",
    val billType: String = "",
    val referenceId: String = "",
    val status: String = "",/*{"", "AWAITING_PAYMENT","REQUESTED","COMPLETED","SUBMITTED"}*/
    @ColumnInfo(name = "title")
    val title: String = "",
    var transactionPaymentType: String = "",
    val type: String = "",
    var transactionInfo: TransactionInfoEntity = TransactionInfoEntity(),
    val ts: String = "",
    @ColumnInfo(name = "destination_card")
    var destinationCard: String = "",
    @ColumnInfo(name = "source_card")
    var sourceCard: String = "",
    var description: String = "",
    var alias: String = "",
    val userId: String = "",
    var billId: String = "",
    @ColumnInfo(name = "payment_id")
    var billPaymentId: String = "",
    @Ignore
    @Transient
    var tag: String = "",
    @Ignore
    var showDetails: Boolean = false,
    @Ignore
    var isLoadingBlock: Boolean = false,
    @Ignore
    var showLoading: Boolean = false
) : Parcelable, DelegateAdapterItem {

    /**
     * orderType is upper-cased but paymentType is compared exactly, so a TRANSFER with paymentType
     * "wallet" counts here and not as a donate.
     */
    fun isCard2Card(): Boolean {

        return orderType.uppercase() == "TRANSFER" && paymentType != "WALLET"
    }

    /**
     * Together with isCard2Card this splits TRANSFER orders, so each one matches exactly one of
     * the two.
     */
    fun isDonate(): Boolean {
        return orderType.uppercase() == "TRANSFER" && paymentType == "WALLET"
    }

    /**
     * Pairs with isWalletIncreaseByCard: each WALLET order is either a PURCHASE (increase by card)
     * or anything else (this case).
     */
    fun isWalletDecreaseByDirectDebit(): Boolean {
        return orderType.uppercase() == "WALLET" && paymentType != "PURCHASE"
    }

    fun isWalletIncreaseByCard(): Boolean {
        return orderType.uppercase() == "WALLET" && paymentType == "PURCHASE"
    }

    /**
     * The whole Long amount is turned into its decimal string and passed to getMoneyFormat;
     * nothing is scaled first.
     */
    fun getAmountCurrency(): String {
        return amount.toString().getMoneyFormat()
    }

    /**
     * Returns referenceId unchanged, the same value as getFullReferenceId.
     */
    fun getReferenceId2(): String {
        return try {
            referenceId
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Every status other than exactly "COMPLETED" counts as failed, including "" and the pending
     * values such as "AWAITING_PAYMENT".
     */
    fun isFailed(): Boolean {
        return status != "COMPLETED"
    }


    /**
     * orderType is matched exactly here. GIFT has a receipt only for the tags "EWANOCAMP2" or
     * "EWANOCAMP2R", and CASHBACK only for a Perspolis donate. Every other orderType has one.
     * Because tag is not stored, a GIFT loaded from Room has none until tag is set.
     */
    fun haveReceipt(): Boolean {
        return when (orderType) {
            "GIFT" -> {
                when (tag) {
                    "EWANOCAMP2", "EWANOCAMP2R" -> true
                    else -> false
                }
            }
            "CASHBACK" -> {
                when {
                    isPerspolisDonate() -> true
                    else -> false
                }
            }
            else -> true
        }
    }

    /**
     * The CLUB text must be a whole space-separated word of tag, but the PERSPOLIS text only has
     * to appear somewhere in tag. An empty tag is always false.
     */
    fun isPerspolisDonate(): Boolean {
        return if (tag.isNotEmpty()) {
            val tagList = tag.split(" ")
            tagList.contains(ClubTag.CLUB.toString()) && tag.contains(ClubTag.PERSPOLIS.toString())
        } else {
            false
        }
    }

    /**
     * Unlike getRecipeTypeByOrderType, this ignores case, so "bill" also counts.
     */
    fun isBill(): Boolean = this.paymentType.uppercase() == "BILL"

    fun isWalletIncreaseByDirectDebit(): Boolean = this.orderType.uppercase() == "VELLAREL"

    fun isQR(): Boolean {
        return this.orderType.uppercase() == "QR"
    }

    fun isPackage(): Boolean {
        return this.orderType.uppercase() == "PACKAGE"
    }

    fun isCharge(): Boolean {
        return this.orderType.uppercase() == "TOPUP"
    }

    fun isCashBack(): Boolean {
        return this.orderType.uppercase() == "CASHBACK"
    }

    fun isOrder(): Boolean {
        return this.orderType.uppercase() == "ORDER"
    }



    /**
     * billType is lower-cased, so "pstnHotbill" and "mobileHotbill" match the lowercase keys here.
     */
    fun isPhoneBill(): Boolean {
        return this.paymentType.uppercase() == "BILL" && (this.billType.lowercase() == "pstn" ||
                this.billType.lowercase() == "pstnhotbill" ||
                this.billType.lowercase() == "mobile" ||
                this.billType.lowercase() == "mobilehotbill")
    }

    /**
     * True only when no known kind matches. A transfer is known by its orderType (ignoring case)
     * or by the paymentType TRANSFER that the transfer list's items carry.
     */
    fun isUnknown(): Boolean = !isBill() && !isCashBack() && !isCharge() && !isPackage() && !isOrder() && !isQR()
            && !isWalletIncreaseByDirectDebit() && this.orderType.uppercase() != "TRANSFER" && this.paymentType != "TRANSFER"

    /**
     * The BILL check comes first and is case-sensitive, and orderType is compared exactly with the
     * OrderType texts. Any other orderType, including a lowercase "transfer", falls back to bill.
     * This method can only return seven of the ReceiptType values.
     */
    fun getRecipeTypeByOrderType(): ReceiptType {
        return if (paymentType == "BILL")
            ReceiptType.bill
        else
            when (this.orderType) {
                // Same WALLET split as isDonate and isCard2Card, but with case-sensitive
                // orderType.
                OrderType.TRANSFER.toString() -> {
                    if (paymentType == "WALLET") {
                        ReceiptType.walletTransfer
                    } else {
                        ReceiptType.cardToCard
                    }
                }
                OrderType.TOPUP.toString() -> ReceiptType.cardCharge
                OrderType.PACKAGE.toString() -> ReceiptType.simPackage
                OrderType.QR.toString() -> ReceiptType.qr
                OrderType.VELLAREL.toString() -> ReceiptType.walletIncrease
                else -> ReceiptType.bill
            }
    }

    /**
     * Keys are case-sensitive. "mobileHotbill" and "pstnHotbill" use a lowercase "b", so they are
     * written as literals rather than taken from the enum names. "pstn" maps to phone, and any
     * unknown key gives other.
     */
    fun getBillType() = when (this.billType) {
        BillType.mobile.toString() -> BillType.mobile
        "mobileHotbill" -> BillType.mobileHotBill
        "pstn" -> BillType.phone
        "pstnHotbill" -> BillType.phoneHotBill
        BillType.water.toString() -> BillType.water
        BillType.gas.toString() -> BillType.gas
        BillType.electricity.toString() -> BillType.electricity
        BillType.rahvar.toString() -> BillType.rahvar
        else -> BillType.other
    }

    /**
     * Mobile and phone variants share one title each. Any key not mapped to a known type gets the
     * generic bill title.
     */
    fun getBillTypeTitle(): Int {
        // The first four branches go through getBillType. The last four compare the raw billType
        // with the enum names directly, which gives the same result for those keys.
        return when {
            getBillType() == BillType.mobileHotBill -> R.string.mobileNumber
            getBillType() == BillType.mobile -> R.string.mobileNumber
            getBillType() == BillType.phoneHotBill -> R.string.phoneNumber
            getBillType() == BillType.phone -> R.string.phoneNumber
            billType.equals(BillType.gas.toString()) -> R.string.gasBill
            billType.equals(BillType.water.toString()) -> R.string.waterBill
            billType.equals(BillType.electricity.toString()) -> R.string.electricityBill
            billType.equals(BillType.rahvar.toString()) -> R.string.plaqueNumber
            else -> R.string.bill
        }
    }

    /**
     * For a rahvar bill the title is the plaque from transactionInfo. Every other key, including
     * unknown ones, uses uniqueId. If reading either value throws, the result is "".
     */
    fun getBillTypeTitleForOlderTransactions(): String {
        return try {
            when (getBillTypeByBillKey(this.billType)) {
                TransferTransactionEntity.BillType.rahvar -> transactionInfo.plaque
                else -> transactionInfo.uniqueId
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Repeats the mapping of getBillType. Both must be kept in step, or titles and bill types will
     * disagree.
     */
    private fun getBillTypeByBillKey(billKey: String): BillType {
        return when (billKey) {
            BillType.mobile.toString() -> BillType.mobile
            "mobileHotbill" -> BillType.mobileHotBill
            "pstn" -> BillType.phone
            "pstnHotbill" -> BillType.phoneHotBill
            BillType.water.toString() -> BillType.water
            BillType.gas.toString() -> BillType.gas
            BillType.electricity.toString() -> BillType.electricity
            BillType.rahvar.toString() -> BillType.rahvar
            else -> BillType.other
        }
    }

    fun getDestinationCardNumber(): String {
        return destinationCard
    }

    fun getFullReferenceId(): String {
        return referenceId
    }

    fun getSourceCardNumber(): String {
        return sourceCard
    }

    /**
     * Only "COMPLETED" gives success. The pending statuses and any other value give failed,
     * matching isFailed.
     */
    fun getStatusTitle(): Int {
        return when (status) {
            "COMPLETED" -> {
                R.string.success
            }
            "AWAITING_PAYMENT","REQUESTED","SUBMITTED" -> {
                R.string.failed
            }
            else -> {
                R.string.failed
            }
        }
    }


    /**
     * The adapter receives the entity itself as content, so content comparisons fall to the equals
     * below.
     */
    override fun content(): Any {
        return this
    }

    /**
     * The primary key serves as the list item's identity, so two rows with the same id are treated
     * as the same item.
     */
    override fun id(): Any {
        return id
    }

    /**
     * Uses the standard 31-multiplier fold over every field, including the unstored UI fields.
     * Toggling showDetails, for example, changes the hash while id() stays the same.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + classX.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + (createdts?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderType.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + billType.hashCode()
        result = 31 * result + referenceId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + transactionPaymentType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + transactionInfo.hashCode()
        result = 31 * result + ts.hashCode()
        result = 31 * result + destinationCard.hashCode()
        result = 31 * result + sourceCard.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + billId.hashCode()
        result = 31 * result + billPaymentId.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + showDetails.hashCode()
        result = 31 * result + isLoadingBlock.hashCode()
        result = 31 * result + showLoading.hashCode()
        return result
    }

    /**
     * Compares the same fields in the same order as hashCode; a field added to one must be added
     * to the other. A change to a UI flag alone makes two otherwise equal rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TransferTransactionEntity) return false

        if (amount != other.amount) return false
        if (classX != other.classX) return false
        if (clientId != other.clientId) return false
        if (createdts != other.createdts) return false
        if (id != other.id) return false
        if (orderId != other.orderId) return false
        if (orderType != other.orderType) return false
        if (paymentType != other.paymentType) return false
        if (billType != other.billType) return false
        if (referenceId != other.referenceId) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (transactionPaymentType != other.transactionPaymentType) return false
        if (type != other.type) return false
        if (transactionInfo != other.transactionInfo) return false
        if (ts != other.ts) return false
        if (destinationCard != other.destinationCard) return false
        if (sourceCard != other.sourceCard) return false
        if (description != other.description) return false
        if (alias != other.alias) return false
        if (userId != other.userId) return false
        if (billId != other.billId) return false
        if (billPaymentId != other.billPaymentId) return false
        if (tag != other.tag) return false
        if (showDetails != other.showDetails) return false
        if (isLoadingBlock != other.isLoadingBlock) return false
        if (showLoading != other.showLoading) return false

        return true
    }


    enum class TAGS {
        CLUB,
        perspolis,
        esteghlal,
        sepahan,
        traxtor
    }

    /**
     * For mobile, water, gas, electricity and rahvar, the enum name itself is the billType key
     * that getBillType and getBillTypeTitle match.
     */
    enum class BillType {
        mobile,
        mobileHotBill,
        phone,
        phoneHotBill,
        water,
        gas,
        electricity,
        rahvar,
        other
    }

    /**
     * Values such as notFound or charity are never produced by getRecipeTypeByOrderType.
     */
    enum class ReceiptType {
        cardToCard,
        cardBalance,
        walletIncrease,
        walletTransfer,
        cardCharge,
        simPackage,
        bill,
        qr,
        notFound,
        ecommerce,
        buyGiftCard,
        clubDonation,
        galnoDex,
        charity
    }
}
