package com.telnorio.ewano.core.data.source.entity

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.R
import com.telnorio.ewano.core.data.source.entity.account.PackageInfoEntity
import com.telnorio.ewano.core.data.source.entity.account.OrderTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.TransactionInfoEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import com.telnorio.ewano.core.data.source.entity.profile.AddressEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditCardTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.profile.LocationEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntityRulesTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun handWrittenParcelsReadBackWhatTheyWrite() {
        val transaction = WalletTransactionEntity(
            id = "t1", orderType = "TRANSFER", paymentType = "WALLET",
            transactionInfoEntityResp = TransactionInfoEntity(plaque = "12", uniqueId = "u", title = "x", msisdn = "0912"),
            amount = "5000", status = "COMPLETED", tag = "CLUB PERSPOLIS", visibleReceipt = true, type = "WITHDRAW"
        )
        assertEquals(transaction, roundTrip(transaction, WalletTransactionEntity.CREATOR))

        val order = OrderTransactionEntity(amount = 100, id = "o1", packageInfoEntity = PackageInfoEntity(code = "p", duration = 30))
        assertEquals(order, roundTrip(order, OrderTransactionEntity.CREATOR))

        val profile = ProfileAttributeEntity(
            msisdn = "0912",
            addresses = arrayListOf(AddressEntity(address = "a", location = LocationEntity(35.7, 51.4), postalCode = null)),
            directDebitEntity = listOf(DirectDebitEntity(id = "d1", contractStatus = "ACTIVE")),
            packageHistory = listOf(PackageHistoryEntity(packageId = setOf("p1", "p2"), msisdn = "0935")),
            creditInfo = ProfileCreditInfoEntity(cardType = CreditCardTypeEntity(id = "c"), birthPlace = "b", cardPrint = true)
        )
        assertEquals(profile, roundTrip(profile, ProfileAttributeEntity.CREATOR))
    }

    @Test
    fun walletTransactionTitleFollowsPaymentThenOrderType() {
        fun title(orderType: String, paymentType: String = "", billType: String = "", tag: String = "", type: String = "") =
            WalletTransactionEntity(orderType = orderType, paymentType = paymentType, billType = billType, tag = tag, type = type).title

        // a bill is titled by its bill type, whatever the order type
        assertEquals(R.string.waterBill, title("QR", paymentType = "BILL", billType = "water"))
        assertEquals(R.string.phoneMobileBill, title("", paymentType = "BILL", billType = "mobileHotbill"))
        assertEquals(R.string.bill, title("", paymentType = "BILL", billType = "unknown"))
        assertEquals(R.string.qrPayment, title("QR"))
        assertEquals(R.string.walletIncreaseByCard, title("WALLET", paymentType = "PURCHASE"))
        assertEquals(R.string.walletDecreaseByDirectDebit, title("WALLET"))
        assertEquals(R.string.referral_gift, title("GIFT", tag = "EWANOCAMP2R"))
        assertEquals(R.string.supportClub, title("CASHBACK", tag = "CLUB PERSPOLIS"))
        assertEquals(R.string.cashBack, title("CASHBACK", tag = "CLUB ESTEGHLAL"))
        assertEquals(R.string.supportClub, title("TRANSFER", paymentType = "WALLET", tag = "CLUB SEPAHAN"))
        assertEquals(R.string.walletTransferWithdraw, title("TRANSFER", paymentType = "WALLET", type = "WITHDRAW"))
        assertEquals(R.string.walletTransferDeposit, title("TRANSFER", paymentType = "WALLET"))
        assertEquals(R.string.cardTransfer, title("TRANSFER", paymentType = "CARD"))
        assertEquals(R.string.cash_out_transaction_hint, title("CARD_REFUND"))
        assertEquals(R.string.pay, title("IPG"))
    }
}
