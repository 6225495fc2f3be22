/*
 * Turns one deserialized wallet transaction into the data for its receipt page. getReceipt picks a
 * builder from orderSystem and then orderType. Each builder, except the not-found one, fills a
 * ReceiptPageData from the top-level fields and the nested orderTransaction. It reads them through
 * small getters that turn nulls into empty strings. isFailed decides the success flag, and
 * createdts is split by DateRangeParser into a pair joined with " - ". getRecipeTypeByOrderType is
 * a separate mapping that looks only at orderType.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.telnorio.ewano.R
import com.google.gson.annotations.SerializedName
import com.sky.apps.application.App
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.GiftDetails
import com.sky.apps.data.localDataModel.GiftOrderModel
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.ui.bills.BillGetIdsFragment
import unnamed.DateRangeParser
import unnamed.StringUtils

/**
 * General model class include all transaction types
 */
data class TransactionDetails(

    @SerializedName("balanceTransactions")
    val balanceTransactions: List<BalanceTransaction>? = arrayListOf(),

    @SerializedName("balanceType")
    val balanceType: String? = null,

    @SerializedName("class")
    val classX: String? = null,

    @SerializedName("createdts")
    val createdts: String? = null,

    @SerializedName("creator")
    val creator: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("orderSystem")
    val orderSystem: String? = null,

    @SerializedName("orderTransaction")
    val orderTransaction: OrderTransaction? = null,

    @SerializedName("orderType")
    val orderType: String? = null,

    @SerializedName("requestId")
    val requestId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("updatedts")
    val updatedts: String? = null,

    @SerializedName("updater")
    val updater: String? = null,

    @SerializedName("value")
    val value: Int? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null

) {

    /**
     * Only the exact, case-sensitive "COMPLETED" counts as success, so a null or any other status
     * is failed. The builders pass the negation of this as isSuccess.
     */
    fun isFailed(): Boolean{
        return status != "COMPLETED"
    }

    /*
    *  ecommerce  ----> gift
    *  payment    -----> bills or qr
    *  toup       -----> card-charge or package
     */
    fun getReceipt(): ReceiptPageData {
        // The match has two levels: orderSystem picks the family and orderType picks the builder.
        // Any other pair, including nulls, gives the not-found receipt. For example, "PAYMENT"
        // with "QR" reaches getQrReceipt, while "PAYMENT" with "PACKAGE" gives notFound.
        return when (orderSystem) {
            "ECOMMERCE" -> {
                when (orderType) {
                    "ORDER" -> { return getOrderReceipt() }
                    else -> return getNoReceiptFound()
                }
            }
            "PAYMENT" ->  {
                when (orderType){
                    "BILL"  ->{
                        return getBillReceipt()
                    }
                    "QR"-> {
                        return getQrReceipt()
                    }
                    else -> return getNoReceiptFound()
                }
            }
            "TOPUP" ->  {
                // Both top-up builders take their receipt type from
                // orderTransaction.transactionType, not from the orderType matched here.
                when (orderType){
                    "PACKAGE"  ->{
                        return getPackageReceipt()
                    }
                    "TOPUP"-> {
                        return getTopUpReceipt()
                    }
                    else -> return getNoReceiptFound()
                }
            }
            else -> {
                return getNoReceiptFound()
            }
        }
    }

    /**
     * Only the receipt type is set.
     */
    private fun getNoReceiptFound() : ReceiptPageData{
        return ReceiptPageData(receiptType =  ReceiptType.notFound)
    }

    private fun getBillReceipt(): ReceiptPageData {
        return ReceiptPageData(receiptType = ReceiptType.bill,
            billType = getBillType(),
            isSuccess = isFailed() != true,
            amount = getAmountCurrency(),
            billTypeTitle = getBillTypeTitle(),
            descriptionLine1 = getReferenceId(),
            phoneNumberForBill = getPhoneNumberForBill(),
            billIdForBill = getBillId(),
            particularIdForBill = getBillPaymentId(),
            date = DateRangeParser.parse(createdts).first + " - " + DateRangeParser.parse(createdts).second,
            descriptionLine2 = getDescription(),
            descriptionLine3 = getAlias()
            )
    }

    /**
     * The QR title is the first gift item's title, or empty when there are no gift items. The
     * terminal id comes from orderTransaction.info.
     */
    private fun getQrReceipt(): ReceiptPageData {
        return ReceiptPageData(receiptType = ReceiptType.qr,
            isSuccess = isFailed() != true,
            amount = getAmountCurrency(),
            billTypeTitle = getOrderTitle(),
            descriptionLine1 = getReferenceId(),
            terminalId = getTerminalId(),
            date = DateRangeParser.parse(createdts).first + " - " + DateRangeParser.parse(createdts).second,
            )
    }

    /**
     * The voucher list and the gift details both come only from the first gift item of
     * orderTransaction.
     */
    private fun getOrderReceipt(): ReceiptPageData {
        return ReceiptPageData(receiptType = ReceiptType.ecommerce,
            isSuccess = isFailed() != true,
            amount = getAmountCurrency(),
            billTypeTitle = getOrderTitle(),
            descriptionLine1 = getReferenceId(),
            date = DateRangeParser.parse(createdts).first + " - " + DateRangeParser.parse(createdts).second,
            giftTransactionItem = getGiftTransactionItems(),
            giftDetails = getGiftAttributes()
            )
    }
    
    private fun getGiftTransactionItems() : List<GiftOrderModel> {
        // Only the first gift item is read. A null or empty list gives no vouchers.
        val voucherCode = orderTransaction?.giftTransactionItem?.getOrNull(0)?.barcode
        val title = orderTransaction?.giftTransactionItem?.getOrNull(0)?.title
        val mList = arrayListOf<GiftOrderModel>()
        voucherCode?.let {
            // A comma-separated barcode such as "A1,B2" gives two entries, and both carry the
            // first item's title.
            val list: List<String> = it.split(",")
            list.forEach {
                mList.add(GiftOrderModel(title = title.orEmpty(), voucherCode = it))
            }
        }
        return mList
    }

    private fun getGiftAttributes(): GiftDetails{
        val transactionModel = orderTransaction
        val mDetails = GiftDetails()
        with(mDetails){
            // Every field reads item 0 again. A missing item
            // or attribute leaves that field null.
            creditValue = transactionModel?.giftTransactionItem?.getOrNull(0)?.attributes?.pricingTitle
            // The discount is the only field converted with toString. The others are title strings
            // from attributes.
            creditDiscount = transactionModel?.giftTransactionItem?.getOrNull(0)?.discountAmount?.toString()
            creditUsage = transactionModel?.giftTransactionItem?.getOrNull(0)?.attributes?.usageTitle
            creditExpiry = transactionModel?.giftTransactionItem?.getOrNull(0)?.attributes?.expiryTitle
            providerCountry = transactionModel?.giftTransactionItem?.getOrNull(0)?.attributes?.countryTitle
        }
        return mDetails
    }

    /**
     * The receipt type comes from transactionType, so a TOPUP order whose transaction type is
     * "BILL" is labelled a bill. The title is the top-level title, and the phone is msisdn.
     */
    private fun getTopUpReceipt(): ReceiptPageData {
        return ReceiptPageData(receiptType = getOrderTransactionType(),
            isSuccess = isFailed() != true,
            amount = getAmountCurrency(),
            billTypeTitle = title.orEmpty(),
            descriptionLine1 = getReferenceId(),
            phoneNumberForBill = getPhoneNumber(),
            date = DateRangeParser.parse(createdts).first + " - " + DateRangeParser.parse(createdts).second
            )
    }

    /**
     * This matches the top-up receipt except that the title comes from packageInfo.title.
     */
    private fun getPackageReceipt(): ReceiptPageData {
        return ReceiptPageData(receiptType = getOrderTransactionType(),
            isSuccess = isFailed() != true,
            amount = getAmountCurrency(),
            billTypeTitle = getPackageName(),
            descriptionLine1 = getReferenceId(),
            phoneNumberForBill = getPhoneNumber(),
            date = DateRangeParser.parse(createdts).first + " - " + DateRangeParser.parse(createdts).second
        )
    }

    /**
     * Gives the whole orderId, or empty when it is null.
     */
    fun getFullReferenceId(): String {
        return orderId.orEmpty()
    }

    /**
     * Matching is case-sensitive. "mobileHotbill" maps to mobileHotBill, but "MobileHotbill", null
     * or any unlisted key falls to other.
     */
    fun getBillType():BillType{
        return when(orderTransaction?.billType){
            "mobile"-> BillType.mobile
            "rahvar"-> BillType.rahvar
            ""-> BillType.other
            "gas"-> BillType.gas
            "pstn"-> BillType.phone
            "water" -> BillType.water
            "electricity"-> BillType.electricity
            "mobileHotbill"-> BillType.mobileHotBill
            "pstnHotbill"-> BillType.phoneHotBill
            else -> BillType.other
        }
    }

    /**
     * The raw billType is compared with the key BillGetIdsFragment.getBillKey gives for each
     * BillType, and the first match wins. Hot-bill and plain variants share one label, and
     * anything unmatched, including null, gets R.string.bill. The string comes from the App
     * instance, so App.getInstance() must return a usable context when this is called.
     */
    fun getBillTypeTitle():String{
        val context = App.getInstance()
        return context.getString(when (orderTransaction?.billType) {
            BillGetIdsFragment.getBillKey(BillType.mobileHotBill) -> R.string.mobileNumber
            BillGetIdsFragment.getBillKey(BillType.mobile) -> R.string.mobileNumber
            BillGetIdsFragment.getBillKey(BillType.phoneHotBill) -> R.string.phoneNumber
            BillGetIdsFragment.getBillKey(BillType.phone) -> R.string.phoneNumber
            BillGetIdsFragment.getBillKey(BillType.gas) -> R.string.gasBill
            BillGetIdsFragment.getBillKey(BillType.water) -> R.string.waterBill
            BillGetIdsFragment.getBillKey(BillType.electricity) -> R.string.electricityBill
            BillGetIdsFragment.getBillKey(BillType.rahvar) -> R.string.plaqueNumber
            else -> R.string.bill
        })
    }

    fun getBillId(): String {
        return orderTransaction?.billId.orEmpty()
    }

    fun getBillPaymentId(): String {
        return orderTransaction?.billPaymentId.orEmpty()
    }

    private fun getAlias(): String{
        return orderTransaction?.alias.orEmpty()
    }

    private fun getDescription(): String{
        return orderTransaction?.description.orEmpty()
    }

    /**
     * A null or unlisted transactionType gives notFound, so that top-up receipt shows as not
     * found.
     */
    private fun getOrderTransactionType(): ReceiptType {
        return when (orderTransaction?.transactionType) {
            "TOPUP" -> { ReceiptType.cardCharge }
            "BILL"  -> { ReceiptType.bill }
            "PACKAGE"-> { ReceiptType.simPackage }
            else -> {
                return ReceiptType.notFound
            }
        }
    }

    private fun getPhoneNumber(): String {
        return orderTransaction?.msisdn.orEmpty()
    }

    private fun getPhoneNumberForBill(): String {
        return orderTransaction?.transactionInfo?.billUniqueId.orEmpty()
    }

    private fun getPackageName(): String {
        return orderTransaction?.packageInfo?.title.orEmpty()
    }

    private fun getOrderTitle(): String {
        return orderTransaction?.giftTransactionItem?.getOrNull(0)?.title.orEmpty()
    }

    /**
     * Converts the integer value to a string and passes it through StringUtils.formatAmount.
     */
    private fun getAmountCurrency(): String {
        return StringUtils.formatAmount(value.toString())
    }

    private fun getTerminalId(): String {
        return orderTransaction?.info?.terminalId.orEmpty()
    }

    private fun getReferenceId(): String {
        return orderTransaction?.referenceId.orEmpty()
    }

    /**
     * This ignores orderSystem. BILL and any unlisted type, including null, give bill. TRANSFER
     * splits on paymentType: "WALLET" gives walletTransfer, and any other paymentType, including
     * null, gives cardToCard.
     */
    fun getRecipeTypeByOrderType():ReceiptType{
        if (orderType == "BILL"){
            return ReceiptType.bill
        }
        return when(orderType){
            "PACKAGE"->ReceiptType.simPackage
            "TOPUP"->ReceiptType.cardCharge
            "QR"->ReceiptType.qr
            "VELLAREL"->ReceiptType.walletIncrease
            "TRANSFER"-> if (paymentType == "WALLET") ReceiptType.walletTransfer else ReceiptType.cardToCard
            else -> ReceiptType.bill
        }
    }
}
