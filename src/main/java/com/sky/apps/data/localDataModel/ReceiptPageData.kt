/*
 * Holds everything a receipt screen shows for one finished payment and turns it into display text,
 * icon ids and yes/no flags. The fields are plain mutable values with defaults; the boolean
 * helpers test `type`, and for bills also `billType`, while the computed properties map that pair
 * to string and drawable resources through `App.getInstance()`. It moves between Android
 * components as a Parcelable. `writeToParcel` writes the fields in constructor order and
 * `CREATOR.createFromParcel` reads them back in that same order, so both must change together. The
 * optional gift list and gift details are each preceded by an int flag saying whether they are
 * present.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.ReceiptType

import unnamed.DateUtils
import unnamed.OperatorPrefixes
import unnamed.OperatorPrefixes.OperatorType
import com.telnorio.ewano.core.util.asLong
import unnamed.formatAsMoney
import com.telnorio.ewano.core.util.getCreditCardFormat
import unnamed.toPersian

@Keep
data class ReceiptPageData(
    var type: ReceiptType = ReceiptType.cardCharge,
    var billType: BillType = BillType.phone, //Used just for bills
    var success: Boolean = false,
    var hasDecreasedMoneyByIPG: Boolean = false,

    var amount: String = "",
    var title: String = "",
    var referenceId: String = "",

    var sourceCardNumber: String = "",
    var destinationCardNumber: String = "",
    var destinationCardOwner: String = "",
    var terminalId: String = "",
    var billId: String = "",
    var eventSource: Int = -1,
    var phoneNumber: String = "",
    var paymentId: String = "",

    var errorStr: String = "",
    var description: String = "",
    var alias: String = "",
    var datetime: String = DateUtils.currentDateTime(),
    var isRegenerated: Boolean = false,
    var giftOrder: List<GiftOrderModel>? = null,
    var giftDetails: GiftDetails? = null
) :
    Parcelable {

    /**
     * The empty default hides the title. Any non-empty text, even a space, shows it.
     */
    fun showTitle(): Boolean {
        return title.isNotEmpty()
    }

    fun isCharge(): Boolean {
        return type == ReceiptType.cardCharge
    }

    fun isPackage(): Boolean {
        return type == ReceiptType.simPackage
    }

    fun isBill(): Boolean {
        return type == ReceiptType.bill
    }

    /**
     * Gives a display-formatted copy through `getCreditCardFormat`. The property below returns the
     * stored digits unchanged, for copying or sending.
     */
    val destinationCardNumberWithFormat: String
        get() {
            return destinationCardNumber.getCreditCardFormat()
        }

    val destinationCardNumberWithoutFormat: String
        get() {
            return destinationCardNumber
        }

    /**
     * Reads the clock again on every access, unlike `datetime`, which is fixed at construction or
     * restored from a parcel.
     */
    val currentDateTime: String
        get() {
            return DateUtils.currentDateTime()
        }

    /**
     * Converts the stored amount string with `asLong` and renders that number with `toPersian`.
     * What an empty or non-numeric amount produces depends on `asLong`.
     */
    val persianAmount: String
        get() {
            val amountAsLong = amount.asLong()
            return amountAsLong.toPersian()
        }

    /**
     * Covers landline and mobile bills, including their hot-bill variants. It is false for any
     * non-bill receipt, even though `billType` defaults to `phone`.
     */
    fun isPhoneBill(): Boolean {
        return isBill() && (billType == BillType.phone
                || billType == BillType.phoneHotBill
                || billType == BillType.mobile
                || billType == BillType.mobileHotBill)
    }

    /**
     * True for every bill except an MCI mobile bill. For example, bill plus mobile plus an MCI
     * number gives false, and bill plus water gives true.
     */
    fun showBillDoneAfter24Hour(): Boolean {
        return isBill() && !isMCIBill()
    }

    /**
     * All three conditions must hold, so a landline bill never counts here, whatever `phoneNumber`
     * holds. The operator is worked out from the number's prefix on each call.
     */
    fun isMCIBill(): Boolean {
        return isBill() && (billType == BillType.mobile || billType == BillType.mobileHotBill)
                && (OperatorPrefixes.getOperatorType(phoneNumber) == OperatorType.MCI)
    }

    /**
     * Only a failed receipt with the IPG flag set shows the message. `success = true` suppresses
     * it even when the flag is set.
     */
    fun showIPGDecreasedMoneyMessage(): Boolean {
        return !success && hasDecreasedMoneyByIPG
    }

    fun isClubDonation(): Boolean{
        return type == ReceiptType.clubDonation
    }

    fun isCardToCard(): Boolean{
        return type == ReceiptType.cardToCard
    }
    fun isEcommerce(): Boolean{
        return type == ReceiptType.ecommerce
    }

    fun isWalletIncrease(): Boolean {
        return type == ReceiptType.walletIncrease
    }

    /**
     * Starts from `payAllPhoneBill`, and each listed type overwrites it. The four phone and mobile
     * bill kinds have empty branches, so they share that default, and so do unlisted types such as
     * `walletIncrease` never reaching else. Example: type bill with billType gas gives
     * `payGasBill`. The string is read from the App singleton, so that must already exist.
     */
    val pageTitle: String
        get() {
            val app = App.getInstance()
            var resId = R.string.payAllPhoneBill
            when (type) {
                ReceiptType.cardCharge -> resId = R.string.buyCardCharge
                ReceiptType.cardBalance -> resId = R.string.getAccountBalance
                ReceiptType.simPackage -> resId = R.string.buyPackage
                ReceiptType.walletIncrease -> resId = R.string.increaseWallet
                ReceiptType.walletTransfer -> resId = R.string.wallet
                ReceiptType.cardToCard -> resId = R.string.cardToCard
                ReceiptType.qr -> resId = R.string.payQr
                ReceiptType.ecommerce -> resId = R.string.ecommerce
                ReceiptType.buyGiftCard -> resId = R.string.buy_gift_card
                ReceiptType.bill -> when (billType) {
                    BillType.phone -> {}
                    BillType.phoneHotBill -> {}
                    BillType.mobile -> {}
                    BillType.mobileHotBill -> {}
                    BillType.electricity -> resId = R.string.payElectricityBill
                    BillType.gas -> resId = R.string.payGasBill
                    BillType.water -> resId = R.string.payWaterBill
                    BillType.rahvar -> resId = R.string.payRahvarBill
                    BillType.other -> resId = R.string.payBill
                    else -> {}
                }
                ReceiptType.clubDonation -> resId = R.string.supportClub
                ReceiptType.notFound -> resId = R.string.noReceiptFound
                else -> {}
            }
            return app.getString(resId)
        }

    /**
     * Returns a drawable resource id, not a drawable. The default card-to-card icon also covers
     * types with no branch here, such as ecommerce and buyGiftCard. All four phone bill kinds
     * share one logo.
     */
    val typeIcon: Int
        get() {
            var resId: Int = R.drawable.ic_card_to_card
            when (type) {
                ReceiptType.cardCharge -> resId = R.drawable.ic_buy_charge
                ReceiptType.cardBalance -> resId = R.drawable.ic_get_account_balance
                ReceiptType.simPackage -> resId = R.drawable.ic_buy_package
                ReceiptType.walletIncrease -> resId = R.drawable.ic_plus_2
                ReceiptType.walletTransfer -> resId = R.drawable.ic_transfer_from_wallet
                ReceiptType.cardToCard -> resId = R.drawable.ic_card_to_card
                ReceiptType.qr -> resId = R.drawable.ic_qr_payment

                ReceiptType.bill -> when (billType) {
                    BillType.phone -> resId = R.drawable.ic_logo_tci
                    BillType.phoneHotBill -> resId = R.drawable.ic_logo_tci
                    BillType.mobile -> resId = R.drawable.ic_logo_tci
                    BillType.mobileHotBill -> resId = R.drawable.ic_logo_tci
                    BillType.electricity -> resId = R.drawable.ic_logo_electricity
                    BillType.gas -> resId = R.drawable.ic_logo_gas
                    BillType.water -> resId = R.drawable.ic_logo_water
                    BillType.rahvar -> resId = R.drawable.ic_rahvar_logo
                    BillType.other -> resId = R.drawable.ic_bill
                    else -> {}
                }
                ReceiptType.clubDonation -> resId = R.drawable.ic_card_to_card
                ReceiptType.notFound -> resId = R.drawable.ic_card_to_card
                else -> {}
            }
            return resId
        }

    /**
     * Differs from `pageTitle` in three ways. The phone and mobile bills fall to the else branch
     * and keep `payMobilePhoneBill`. An `other` bill uses `payBills` rather than `payBill`. Card
     * charge uses its own type-title string.
     */
    val typeTitle: String
        get() {
            val app = App.getInstance()
            var resId = R.string.payMobilePhoneBill
            when (type) {
                ReceiptType.cardCharge -> resId = R.string.buyCardChargeTypeTitle
                ReceiptType.cardBalance -> resId = R.string.getAccountBalance
                ReceiptType.simPackage -> resId = R.string.buyPackage
                ReceiptType.walletIncrease -> resId = R.string.walletIncreaseByCard
                ReceiptType.walletTransfer -> resId = R.string.walletTransferReceiptTitle
                ReceiptType.qr -> resId = R.string.payByQr
                ReceiptType.cardToCard -> resId = R.string.cardToCard
                ReceiptType.ecommerce -> resId = R.string.ecommerce
                ReceiptType.buyGiftCard -> resId = R.string.buy_gift_card

                ReceiptType.bill -> when (billType) {
                    BillType.electricity -> resId = R.string.payElectricityBill
                    BillType.gas -> resId = R.string.payGasBill
                    BillType.water -> resId = R.string.payWaterBill
                    BillType.rahvar -> resId = R.string.payRahvarBill
                    BillType.other -> resId = R.string.payBills
                    else -> {}
                }
                ReceiptType.clubDonation -> resId = R.string.supportClub
                ReceiptType.notFound -> resId = R.string.noReceiptFound
                else -> {}
            }
            return app.getString(resId)
        }

    /**
     * Returns the full reference id. No shortening happens here.
     */
    val smallReferenceId: String
        get() {
            return referenceId
        }

    val sourceCardNumberWithFormat: String
        get() {
            return sourceCardNumber.getCreditCardFormat()
        }

    val sourceCardNumberWithOutFormat: String
        get() {
            return sourceCardNumber
        }

    /**
     * For most types, the `success` flag picks between that type's success and failure strings.
     * Example: cardToCard with success false gives `receiptCardToCardFailed`. Ecommerce, gift
     * card, club donation and notFound show their type label either way. Any unlisted type falls
     * back to `receiptBillFailed`.
     */
    val successMessage: String
        get() {
            val app = App.getInstance()
            var resId = R.string.receiptBillFailed
            when (type) {
                ReceiptType.cardCharge -> resId =
                    if (success) R.string.receiptCardChargeSuccess else R.string.receiptCardChargeFailed

                ReceiptType.cardBalance -> resId =
                    if (success) R.string.receiptCardBalanceSuccess else R.string.receiptCardBalanceFailed

                ReceiptType.simPackage -> resId =
                    if (success) R.string.receiptSimPackageSuccess else R.string.receiptSimPackageFailed

                ReceiptType.walletIncrease -> resId =
                    if (success) R.string.receiptWalletIncreaseSuccess else R.string.receiptWalletIncreaseFailed

                ReceiptType.walletTransfer -> resId =
                    if (success) R.string.receiptWalletTransferSuccess else R.string.receiptWalletTransferFailed

                ReceiptType.cardToCard -> resId =
                    if (success) R.string.receiptCardToCardSuccess else R.string.receiptCardToCardFailed

                ReceiptType.qr -> resId =
                    if (success) R.string.receiptQrSuccess else R.string.receiptQrFailed

                ReceiptType.bill -> resId =
                    if (success) R.string.receiptBillSuccess else R.string.receiptBillFailed

                ReceiptType.ecommerce -> resId = R.string.ecommerce
                ReceiptType.buyGiftCard -> resId = R.string.buy_gift_card
                ReceiptType.clubDonation -> resId = R.string.supportClub
                ReceiptType.notFound -> resId = R.string.noReceiptFound
                else -> {}
            }
            return app.getString(resId)
        }

    val amountAsMoney: String
        get() {
            return amount.formatAsMoney()
        }

    /**
     * Ignores `success` and always picks a failure text. Bill has no branch and uses the
     * `receiptBillFailed` default, and the last four types reuse their type labels.
     */
    val errorMessage: String
        get() {
            val app = App.getInstance()
            var resId = R.string.receiptBillFailed
            when (type) {
                ReceiptType.cardCharge -> resId = R.string.receiptCardChargeFailed
                ReceiptType.cardBalance -> resId = R.string.receiptCardBalanceFailed
                ReceiptType.simPackage -> resId = R.string.receiptSimPackageFailed
                ReceiptType.walletIncrease -> resId = R.string.receiptWalletIncreaseFailed
                ReceiptType.walletTransfer -> resId = R.string.receiptWalletTransferFailed
                ReceiptType.cardToCard -> resId = R.string.receiptCardToCardFailed
                ReceiptType.qr -> resId = R.string.receiptQrFailed
                ReceiptType.ecommerce -> resId = R.string.ecommerce
                ReceiptType.buyGiftCard -> resId = R.string.buy_gift_card
                ReceiptType.clubDonation -> resId = R.string.supportClub
                ReceiptType.notFound -> resId = R.string.noReceiptFound
                else -> {}
            }
            return app.getString(resId)
        }

    /**
     * False for the empty default, so screens can hide an empty reference row.
     */
    fun hasReferenceId(): Boolean {
        return referenceId.isNotEmpty()
    }

    fun isElectricityBill(): Boolean {
        return isBill() && billType == BillType.electricity
    }

    fun isGasBill(): Boolean {
        return isBill() && billType == BillType.gas
    }

    fun isWaterBill(): Boolean {
        return isBill() && billType == BillType.water
    }

    fun isCardBalance(): Boolean {
        return type == ReceiptType.cardBalance
    }

    /**
     * Combines the type check with failure. A successful balance inquiry returns false.
     */
    fun isCardBalanceFailed(): Boolean {
        return type == ReceiptType.cardBalance && !success
    }

    fun isQr(): Boolean {
        return type == ReceiptType.qr
    }

    /**
     * Needs both a bill type and success.
     */
    fun isSuccessfulBill(): Boolean {
        return isBill() && success
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ReceiptPageData> {
        /**
         * Arguments are positional and must match the write order exactly. `valueOf` throws if the
         * written enum name no longer exists. The `!!` reads rely on `writeToParcel` only ever
         * writing non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): ReceiptPageData {
            return ReceiptPageData(
                ReceiptType.valueOf(parcel.readString()!!),
                BillType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                // Read giftOrder from Parcel
                if (parcel.readInt() != 0) {
                    // The element count follows the presence flag. An empty list round-trips as
                    // flag 1 with size 0, so it stays distinct from null.
                    val size = parcel.readInt()
                    val giftOrder = ArrayList<GiftOrderModel>()
                    repeat(size) {
                        // Each element is read straight from the same parcel, so it must consume
                        // exactly what its own `writeToParcel` wrote, or every later read shifts.
                        giftOrder.add(GiftOrderModel.createFromParcel(parcel))
                    }
                    giftOrder
                } else {
                    null // Default value if giftOrder is null
                },
                // Read giftDetails from Parcel
                if (parcel.readInt() != 0) {
                    // Read only when the flag was 1, matching the writer, which writes nothing
                    // more for a null value.
                    GiftDetails.createFromParcel(parcel)
                } else {
                    null // Default value if giftDetails is null
                }
            )
        }

        /**
         * Returns an empty array of the requested length; Parcel fills it entry by entry.
         */
        override fun newArray(size: Int): Array<ReceiptPageData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns zero because none of the fields carry file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums travel by name, so renaming a constant breaks reading parcels written before the
        // rename. Reordering the constants does not.
        dest.writeString(type.name)
        dest.writeString(billType.name)
        // Booleans are written as 1 or 0 ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (success) 1 else 0)
        dest.writeInt(if (hasDecreasedMoneyByIPG) 1 else 0)
        dest.writeString(amount)
        dest.writeString(title)
        dest.writeString(referenceId)
        dest.writeString(sourceCardNumber)
        dest.writeString(destinationCardNumber)
        dest.writeString(destinationCardOwner)
        dest.writeString(terminalId)
        dest.writeString(billId)
        // Written as a raw int, so the -1 default survives the round trip.
        dest.writeInt(eventSource)
        dest.writeString(phoneNumber)
        dest.writeString(paymentId)
        dest.writeString(errorStr)
        dest.writeString(description)
        dest.writeString(alias)
        dest.writeString(datetime)
        dest.writeInt(if (isRegenerated) 1 else 0)

        // For giftOrder
        if (giftOrder == null) {
            // Only the zero flag is written, and the reader then skips both the size and the
            // elements.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The `!!` is needed because the compiler cannot smart-cast a mutable property after
            // the null check. The size must come before the elements so the reader knows how many
            // to read.
            dest.writeInt(giftOrder!!.size)
            giftOrder!!.forEach { it.writeToParcel(dest, flags) }
        }

        // For giftDetails
        if (giftDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline after its flag, in the same order the reader expects after the gift
            // list.
            giftDetails!!.writeToParcel(dest, flags)
        }
    }
}
