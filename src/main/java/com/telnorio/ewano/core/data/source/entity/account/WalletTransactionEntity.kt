/*
 * Describes one wallet transaction as the app receives it (Gson maps the JSON key "type" onto the
 * type field) and serves it as a list item through DelegateAdapterItem. The computed properties
 * turn raw codes into display data: billTypeEnum parses billType, title picks a string resource
 * from paymentType, orderType, tag and type, and statusTitle picks a status label. The club checks
 * read the tag and feed both title and haveReceipt. Hand-written Parcelable code moves the object
 * between components and depends on the constructor reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.telnorio.ewano.core.BillType
import com.telnorio.ewano.core.ClubTag
import com.telnorio.ewano.core.R
import com.telnorio.ewano.core.util.DelegateAdapterItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class WalletTransactionEntity(
    var id: String="",
    var orderId: String="",
    var orderType: String="",
    var paymentType: String="",
    var transactionInfoEntityResp: TransactionInfoEntity = TransactionInfoEntity(),
    var billId: String = "",
    var billPaymentId: String = "",
    var billType: String = "",
    var amount: String = "0",
    var dateTime: String = "",
    var status: String = "",
    var description: String = "",
    var alias: String = "",
    var destinationCard: String="",
    var sourceCard: String="",
    var tag: String="",
    var transactionTitle: String="",
    var visibleReceipt: Boolean=false,
    var clientTitle:String="",
    @SerializedName("type") val type:String=""
):Parcelable,DelegateAdapterItem{
    /**
     * The transaction id string serves as the item's identity for the adapter.
     */
    override fun id(): Any {
        return id
    }

    /**
     * Returns the whole object; as a data class, two items have equal content only when every
     * constructor field matches.
     */
    override fun content(): Any {
        return this
    }

    /**
     * String resource id for the row heading, chosen by the first matching branch in order.
     */
    val title: Int
        @StringRes
        get() {
            return when {
                // Checked before any orderType, so a BILL payment gets a bill title whatever its
                // orderType is.
                paymentType == "BILL" -> {
                    when (billTypeEnum) {
                        BillType.WATER -> {
                            R.string.waterBill
                        }
                        BillType.GAS -> {
                            R.string.gasBill
                        }
                        BillType.ELECTRICITY -> {
                            R.string.electricityBill
                        }
                        // Landline, mobile and both hot-bill variants share one title.
                        BillType.PHONE,BillType.PHONE_HOT_BILL,BillType.MOBILE,BillType.MOBILE_HOT_BILL -> {
                            R.string.phoneMobileBill
                        }
                        BillType.RAHVAR->{
                            R.string.rahvarBill
                        }
                        else -> {
                            R.string.bill
                        }
                    }
                }
                orderType == "QR" -> {
                    R.string.qrPayment
                }
                orderType == "WALLET" -> {
                    // Only the exact value PURCHASE counts as a card top-up; any other
                    // paymentType, even empty, gives the direct-debit decrease title.
                    if (paymentType == "PURCHASE") {
                        R.string.walletIncreaseByCard
                    } else {
                        R.string.walletDecreaseByDirectDebit
                    }
                }
                orderType == "ORDER" -> {
                    R.string.buyProduct
                }
                orderType == "VELLAREL" -> {
                    R.string.walletIncreaseByDirectDebit
                }
                orderType == "TOPUP" -> {
                    R.string.buyCardCharge
                }
                orderType == "GIFT" -> {
                    // Exact tag match: EWANOCAMP2 gets the welcome title and EWANOCAMP2R the
                    // referral title; a tag that only contains one of them falls to the generic
                    // gift.
                    when (tag) {
                        "EWANOCAMP2" -> {
                            R.string.welcome_gift
                        }
                        "EWANOCAMP2R" -> {
                            R.string.referral_gift
                        }
                        else -> {
                            R.string.gift
                        }
                    }
                }
                orderType == "CASHBACK" -> {
                    when {
                        // Only the Perspolis check applies here, so cashback tagged for any other
                        // club still shows the plain cashback title.
                        isPerspolisDonate() -> {
                            R.string.supportClub
                        }
                        else -> {
                            R.string.cashBack
                        }
                    }
                }
                orderType == "TRANSFER" -> {
                    when {
                        // Example: paymentType WALLET, tag empty, type WITHDRAW gives
                        // walletTransferWithdraw, while the same with type DEPOSIT or empty gives
                        // walletTransferDeposit.
                        paymentType=="WALLET" -> {
                            if (isPerspolisDonate()||isEsteghlalDonate()||isTraxtorDonate()||isSepahanDonate()){
                                R.string.supportClub
                            } else {
                                if (type=="WITHDRAW"){
                                    R.string.walletTransferWithdraw
                                } else{
                                    R.string.walletTransferDeposit
                                }
                            }
                        }
                        else -> {
                            // Any transfer whose paymentType is not WALLET is shown as a card
                            // transfer.
                            R.string.cardTransfer
                        }
                    }
                }
                orderType == "PACKAGE" -> {
                    R.string.buyPackage
                }
                orderType=="CARD_REFUND"->{
                    R.string.cash_out_transaction_hint
                }
                else -> {
                    when {
                        else -> {
                            R.string.pay
                        }
                    }
                }
            }

        }

    val statusTitle: String
        get() {
            // Only COMPLETED gets the success label and only RESERVED the undetermined one; every
            // other status, including unknown or empty ones, shares the failure label.
            return when (status) {
                "COMPLETED" -> {
                    "موفق"
                }
                "AWAITING_PAYMENT" -> {
                    "ناموفق"
                }
                "REQUESTED" -> {
                    "ناموفق"
                }
                "SUBMITTED" -> {
                    "ناموفق"
                }
                "RESERVED" -> {
                    "نامشخص"
                }
                else -> {
                    "ناموفق"
                }
            }
        }


    /**
     * Case-sensitive exact match on the server code, so for example "Water" or "pstn " becomes
     * OTHER, which title shows with the generic bill string.
     */
    val billTypeEnum: BillType
        get() {
            return when (billType) {
                "water" -> {
                    BillType.WATER
                }
                "gas" -> {
                    BillType.GAS
                }
                "pstn" -> {
                    BillType.PHONE
                }
                "pstnHotbill" -> {
                    BillType.PHONE_HOT_BILL
                }
                "mobile" -> {
                    BillType.MOBILE
                }
                "mobileHotbill" -> {
                    BillType.MOBILE_HOT_BILL
                }
                "electricity" -> {
                    BillType.ELECTRICITY
                }
                "rahvar" -> {
                    BillType.RAHVAR
                }
                else -> {
                    BillType.OTHER
                }
            }
        }

    /**
     * Decides from orderType and tag alone; the visibleReceipt field plays no part in the result.
     */
    fun haveReceipt(): Boolean {
        return when (orderType) {
            "TOPUP" -> {
                true
            }
            "IPG" -> {
                false
            }
            "GIFT" -> {
                // Follows the same exact tag values that title uses for gift names.
                when (tag) {
                    "EWANOCAMP2" -> {
                        true
                    }
                    "EWANOCAMP2R" -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            "CASHBACK" -> {
                when{
                    // As in title, only the Perspolis tag turns a cashback into one that has a
                    // receipt.
                    isPerspolisDonate() -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                true
            }
        }
    }


    /**
     * Needs two things: the CLUB tag text must appear as a whole token when the tag is split on
     * single spaces, and the club text only has to appear somewhere inside the tag. An empty tag
     * always gives false.
     */
    fun isPerspolisDonate():Boolean{
        return  when{
            tag.isNotEmpty() -> {
                ((tag.split(" ")).contains(ClubTag.CLUB.toString()) && tag.contains(ClubTag.PERSPOLIS.toString()))
            }
            else -> {
                false
            }
        }
    }

    /**
     * Same two-part test as isPerspolisDonate with the ESTEGHLAL text; title uses it only for
     * wallet transfers.
     */
    fun isEsteghlalDonate():Boolean{
        return  when{
            tag.isNotEmpty() -> {
                ((tag.split(" ")).contains(ClubTag.CLUB.toString()) && tag.contains(ClubTag.ESTEGHLAL.toString()))
            }
            else -> {
                false
            }
        }
    }

    /**
     * Same two-part test with the TRAXTOR text, used only by the wallet-transfer branch of title.
     */
    fun isTraxtorDonate():Boolean{
        return  when{
            tag.isNotEmpty() -> {
                ((tag.split(" ")).contains(ClubTag.CLUB.toString()) && tag.contains(ClubTag.TRAXTOR.toString()))
            }
            else -> {
                false
            }
        }
    }

    /**
     * Same two-part test with the SEPAHAN text, used only by the wallet-transfer branch of title.
     */
    fun isSepahanDonate():Boolean{
        return  when{
            tag.isNotEmpty() -> {
                ((tag.split(" ")).contains(ClubTag.CLUB.toString()) && tag.contains(ClubTag.SEPAHAN.toString()))
            }
            else -> {
                false
            }
        }
    }

    /**
     * Defers to the interface's default payload and adds nothing of its own.
     */
    override fun payload(oldItem: Any): DelegateAdapterItem.Payloadable {
        return super.payload(oldItem)
    }

    /**
     * Reads values in the same order writeToParcel writes them; any change to one side must be
     * mirrored in the other. The nested entity is read straight from the stream with no null
     * marker, matching how it is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<TransactionInfoEntity>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderId)
        parcel.writeString(orderType)
        parcel.writeString(paymentType)
        // Writes the nested entity inline, with no presence flag, so it must be in this exact
        // position for the reading constructor.
        transactionInfoEntityResp.writeToParcel(parcel, flags)
        parcel.writeString(billId)
        parcel.writeString(billPaymentId)
        parcel.writeString(billType)
        parcel.writeString(amount)
        parcel.writeString(dateTime)
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeString(alias)
        parcel.writeString(destinationCard)
        parcel.writeString(sourceCard)
        parcel.writeString(tag)
        parcel.writeString(transactionTitle)
        // The boolean is stored as 1 or 0, and the reading constructor treats any non-zero value
        // as true.
        parcel.writeInt(if (visibleReceipt) 1 else 0)
        parcel.writeString(clientTitle)
        parcel.writeString(type)
    }

    /**
     * Zero declares that the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionEntity> = object : Parcelable.Creator<WalletTransactionEntity> {
            override fun createFromParcel(parcel: Parcel): WalletTransactionEntity {
                return WalletTransactionEntity(parcel)
            }

            // Returns an array of the requested size with every slot null; the framework fills it.
            override fun newArray(size: Int): Array<WalletTransactionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
