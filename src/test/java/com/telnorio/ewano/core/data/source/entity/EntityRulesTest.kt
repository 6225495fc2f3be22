/*
 * Runs under Robolectric so that Parcel, string resources and an application context are
 * available, and checks rules kept inside entity classes. Parcelable implementations must read
 * back equal values. Wallet and transfer transactions pick titles, receipt types and bill types
 * from their server strings, and status strings map to enums or labels. Home balances pick a title
 * and colour from tag lists, and ShopItemAdapter reads and writes shop items by a type field. Most
 * checks build an entity with only the fields a rule reads and compare the result against R.string
 * ids or enum values.
 */
package com.telnorio.ewano.core.data.source.entity

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.R
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.PackageInfoEntity
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity.BillType
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity.ReceiptType
import com.telnorio.ewano.core.data.source.entity.account.getInvoicePaymentType
import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity
import com.telnorio.ewano.core.data.source.entity.config.Home
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity.HomeBalanceStatus
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopType
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemAdapter
import com.telnorio.ewano.core.data.source.entity.new_shop.toDisplayTitle
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.data.source.entity.campaign.CampaignActionEntity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric creates a plain Application, whose context toDisplayTitle reads strings from below.
 */
@RunWith(com.telnorio.ewano.AppTestRunner::class)
@Config(application = Application::class)
class EntityRulesTest {

    /**
     * Writes the value into a fresh Parcel, rewinds to position 0 so the creator reads from the
     * start, and rebuilds the value from there. Without the rewind the read would begin after the
     * written data. recycle in finally returns the parcel even when writing or reading throws.
     */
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
        // Nearly every field holds a non-default value, including the nested
        // TransactionInfoEntity. A field that is skipped or read back in a different order
        // therefore breaks equality.
        val transaction = WalletTransactionEntity(
            id = "t1", orderType = "TRANSFER", paymentType = "WALLET",
            transactionInfoEntityResp = TransactionInfoEntity(plaque = "12", uniqueId = "u", title = "x", msisdn = "0912"),
            amount = "5000", status = "COMPLETED", tag = "CLUB PERSPOLIS", visibleReceipt = true, type = "WITHDRAW"
        )
        // Data-class equality compares every constructor field, which is how a lost or swapped
        // field is caught.
        assertEquals(transaction, roundTrip(transaction, WalletTransactionEntity.CREATOR))

        // A numeric amount and a nested PackageInfoEntity check that non-string fields and a
        // nested object survive the round trip.
        val order = OrderTransactionEntity(amount = 100, id = "o1", packageInfoEntity = PackageInfoEntity(code = "p", duration = 30))
        assertEquals(order, roundTrip(order, OrderTransactionEntity.CREATOR))

        // Covers nested lists, a set, a pair of Doubles in LocationEntity, a null postalCode and a
        // Boolean: each kind of value the parcel code must write and read back.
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
        // Builds a transaction with only the fields the title rule reads, and every other field
        // takes its default.
        fun title(orderType: String, paymentType: String = "", billType: String = "", tag: String = "", type: String = "") =
            WalletTransactionEntity(orderType = orderType, paymentType = paymentType, billType = billType, tag = tag, type = type).title

        // a bill is titled by its bill type, whatever the order type
        assertEquals(R.string.waterBill, title("QR", paymentType = "BILL", billType = "water"))
        assertEquals(R.string.phoneMobileBill, title("", paymentType = "BILL", billType = "mobileHotbill"))
        assertEquals(R.string.bill, title("", paymentType = "BILL", billType = "unknown"))
        // QR with no payment type falls through to the order-type rule.
        assertEquals(R.string.qrPayment, title("QR"))
        // For a WALLET order, a PURCHASE payment gives an increase by card and an empty payment
        // type gives a decrease by direct debit.
        assertEquals(R.string.walletIncreaseByCard, title("WALLET", paymentType = "PURCHASE"))
        assertEquals(R.string.walletDecreaseByDirectDebit, title("WALLET"))
        assertEquals(R.string.referral_gift, title("GIFT", tag = "EWANOCAMP2R"))
        // For CASHBACK the tag decides the title: one club tag gives supportClub and another gives
        // cashBack.
        assertEquals(R.string.supportClub, title("CASHBACK", tag = "CLUB PERSPOLIS"))
        assertEquals(R.string.cashBack, title("CASHBACK", tag = "CLUB ESTEGHLAL"))
        // A WALLET transfer with a club tag gets supportClub. Without a tag, type WITHDRAW gives
        // the withdraw title and an empty type gives the deposit title.
        assertEquals(R.string.supportClub, title("TRANSFER", paymentType = "WALLET", tag = "CLUB SEPAHAN"))
        assertEquals(R.string.walletTransferWithdraw, title("TRANSFER", paymentType = "WALLET", type = "WITHDRAW"))
        assertEquals(R.string.walletTransferDeposit, title("TRANSFER", paymentType = "WALLET"))
        assertEquals(R.string.cardTransfer, title("TRANSFER", paymentType = "CARD"))
        assertEquals(R.string.cash_out_transaction_hint, title("CARD_REFUND"))
        assertEquals(R.string.pay, title("IPG"))
    }

    @Test
    fun transferTransactionReceiptBillAndStatusRules() {
        // Every transaction has the same plaque and uniqueId u1, so the older-transactions title
        // shows which of the two it picked.
        fun tx(orderType: String = "", paymentType: String = "", billType: String = "", tag: String = "", status: String = "") =
            TransferTransactionEntity(orderType = orderType, paymentType = paymentType, billType = billType, status = status,
                transactionInfo = TransactionInfoEntity(plaque = "12ب345", uniqueId = "u1"), tag = tag)

        // haveReceipt: GIFT only for the camp tags, CASHBACK only for a Perspolis donation, anything else has one
        assertTrue(tx("GIFT", tag = "EWANOCAMP2").haveReceipt())
        assertFalse(tx("GIFT", tag = "OTHER").haveReceipt())
        assertTrue(tx("CASHBACK", tag = "CLUB PERSPOLIS").haveReceipt())
        assertFalse(tx("CASHBACK", tag = "CLUB ESTEGHLAL").haveReceipt())
        assertTrue(tx("").haveReceipt())

        // receipt type: BILL wins, then the order type; an order type without a receipt of its own falls back to bill
        assertEquals(ReceiptType.bill, tx("QR", paymentType = "BILL").getRecipeTypeByOrderType())
        // A WALLET transfer gets the wallet-transfer receipt and a CARD transfer gets
        // card-to-card. The BILL payment type on the line above wins even over QR.
        assertEquals(ReceiptType.walletTransfer, tx("TRANSFER", paymentType = "WALLET").getRecipeTypeByOrderType())
        assertEquals(ReceiptType.cardToCard, tx("TRANSFER", paymentType = "CARD").getRecipeTypeByOrderType())
        assertEquals(ReceiptType.cardCharge, tx("TOPUP").getRecipeTypeByOrderType())
        assertEquals(ReceiptType.qr, tx("QR").getRecipeTypeByOrderType())
        // VELLAREL and ORDER show the outcomes for order types other than TRANSFER, TOPUP, QR and
        // PACKAGE.
        assertEquals(ReceiptType.walletIncrease, tx("VELLAREL").getRecipeTypeByOrderType())
        assertEquals(ReceiptType.simPackage, tx("PACKAGE").getRecipeTypeByOrderType())
        assertEquals(ReceiptType.bill, tx("ORDER").getRecipeTypeByOrderType())

        // bill type from the server key
        mapOf("mobile" to BillType.mobile, "mobileHotbill" to BillType.mobileHotBill, "pstn" to BillType.phone,
            "pstnHotbill" to BillType.phoneHotBill, "water" to BillType.water, "gas" to BillType.gas,
            "electricity" to BillType.electricity, "rahvar" to BillType.rahvar, "mobileHotBill" to BillType.other
        ).forEach { (key, type) -> assertEquals(key, type, tx(billType = key).getBillType()) }

        // bill title from the server key, as getBillType maps it
        mapOf("mobileHotbill" to R.string.mobileNumber, "mobile" to R.string.mobileNumber, "pstnHotbill" to R.string.phoneNumber,
            "pstn" to R.string.phoneNumber, "gas" to R.string.gasBill, "water" to R.string.waterBill,
            "electricity" to R.string.electricityBill, "rahvar" to R.string.plaqueNumber, "unknown" to R.string.bill
        ).forEach { (key, title) -> assertEquals(key, title, tx(billType = key).getBillTypeTitle()) }

        // older transactions: rahvar shows the plate, any other type the unique id
        assertEquals("12ب345", tx(billType = "rahvar").getBillTypeTitleForOlderTransactions())
        assertEquals("u1", tx(billType = "water").getBillTypeTitleForOlderTransactions())

        // Only COMPLETED is a success, and REQUESTED and an empty status both read as failed.
        assertEquals(R.string.success, tx(status = "COMPLETED").getStatusTitle())
        assertEquals(R.string.failed, tx(status = "REQUESTED").getStatusTitle())
        assertEquals(R.string.failed, tx(status = "").getStatusTitle())
    }

    @Test
    fun creditBillWalletAndPrileRaStatusRules() {
        fun bill(status: String?) = CreditBillEntity(status = status).getBillStatus()
        assertEquals(BillStatus.COMPLETED, bill("COMPLETED"))
        assertEquals(BillStatus.ACTIVE, bill("ACTIVE"))
        assertEquals(BillStatus.DIVIDED, bill("DIVIDED"))
        assertEquals(BillStatus.EXPIRED, bill("EXPIRED"))
        // Matching is case-sensitive, so "active" gives NONE instead of ACTIVE.
        assertEquals(BillStatus.NONE, bill("active"))

        // getInvoicePaymentType groups payment types into invoice categories. For example, a
        // service bill goes to PAYMENT and the third-party QR type goes to ORDER.
        assertEquals(InvoiceTransactionType.PAYMENT, getInvoicePaymentType(PaymentType.serviceBill))
        assertEquals(InvoiceTransactionType.ORDER, getInvoicePaymentType(PaymentType.THIRD_PARTY_QR))
        assertEquals(InvoiceTransactionType.TOPUP, getInvoicePaymentType(PaymentType.packages))
        assertEquals(InvoiceTransactionType.CHARITY, getInvoicePaymentType(PaymentType.charity))
        assertEquals(InvoiceTransactionType.ACCOUNT, getInvoicePaymentType(PaymentType.SHOP))

        // Only status differs between calls.
        fun prileRa(status: String) = PrileRaTransactionEntity("i", "u", "p", "a", "r", "c", "t", "b", 1, imageUrl = "",
            title = "", status = status, creator = "", createdAt = "", updater = "", updatedAt = "", visibleReceipt = true).getStatusTitle()
        // Returns fixed text, not a resource id. SUBMITTED and CANCELLED share one label, RESERVED
        // has its own, and COMPLETED has another.
        assertEquals("ناموفق", prileRa("SUBMITTED"))
        assertEquals("نامشخص", prileRa("RESERVED"))
        assertEquals("موفق", prileRa("COMPLETED"))
        assertEquals("ناموفق", prileRa("CANCELLED"))
    }

    @Test
    fun homeBalanceTitleColourAndContentRules() {
        // The CREDIT tag is upper-case and has a colour, while the wallet tag is lower-case and
        // has a null colour.
        val tags = listOf(Home("CREDIT", "اعتبار", "#FF0000"), Home("wallet", "کیف پول", null))
        val balance = HomeBalanceEntity(type = "credit", status = HomeBalanceStatus.Received, amount = "10")

        // title needs an upper-case key, colour matches any case
        assertEquals("اعتبار", balance.getTitle("", "credit", tags))
        // The lower-case "wallet" tag is not found even for the key "wallet", so the title is
        // empty.
        assertEquals("", balance.getTitle("", "wallet", tags))
        assertEquals("#FF0000", balance.getColor("Credit", tags, ""))
        // A matching tag with a null colour and a missing tag both give the empty string passed as
        // the last argument.
        assertEquals("", balance.getColor("wallet", tags, ""))
        assertEquals("", balance.getColor("card", tags, ""))

        // content equals another content when status AND amount match
        assertFalse(balance.content().equals(balance.copy(amount = "20").content()))
        assertFalse(balance.content().equals(balance.copy(status = HomeBalanceStatus.Error, amount = "20")))
        assertTrue(balance.content().equals(balance.content()))
    }

    @Test
    fun serviceCodeGroupsAndShopTypesRoundTrip() {
        // A leaf has a null group list and a badge, and a group holds it plus a child with an
        // empty list. This sends null, empty and nested lists through the parcel code.
        val leaf = ServiceCodeEntity(title = "leaf", serviceGroups = null, badge = BadgeEntity("red", "new"), hasBadge = true)
        val group = ServiceCodeEntity(title = "g", serviceGroups = listOf(leaf, ServiceCodeEntity(title = "e", serviceGroups = emptyList())))
        assertEquals(leaf, roundTrip(leaf, ServiceCodeEntity.CREATOR))
        assertEquals(group, roundTrip(group, ServiceCodeEntity.CREATOR))

        val context = RuntimeEnvironment.getApplication()
        // ONLINE and QR read their strings from the context, and CUSTOM has no title and gives an
        // empty string.
        assertEquals(context.getString(R.string.online_shop), NewShopType.ONLINE.toDisplayTitle(context))
        assertEquals(context.getString(R.string.qr_shop), NewShopType.QR.toDisplayTitle(context))
        assertEquals("", NewShopType.CUSTOM.toDisplayTitle(context))

        // Registering ShopItemAdapter for ShopItem makes Gson use it for every read and write
        // declared as ShopItem.
        val gson = GsonBuilder().registerTypeAdapter(ShopItem::class.java, ShopItemAdapter()).create()
        fun read(type: String) = gson.fromJson("""{"type":"$type"}""", ShopItem::class.java)
        // Each section class is read back from a type value equal to its simple class name.
        listOf(ShopItem.CategorySection::class, ShopItem.ShopSection::class, ShopItem.BannerCarousel::class,
            ShopItem.ImageSection::class, ShopItem.FaqSection::class, ShopItem.FixedBannersSection::class
        ).forEach { assertEquals(it, read(it.simpleName!!)::class) }
        // ShopGuide and SearchBar come back equal to ShopItem.ShopGuide and ShopItem.SearchBar
        // themselves.
        assertEquals(ShopItem.ShopGuide, read("ShopGuide"))
        assertEquals(ShopItem.SearchBar, read("SearchBar"))
        // the adapter's IllegalStateException reaches callers wrapped by Gson
        assertTrue(assertThrows(JsonSyntaxException::class.java) { read("Unknown") }.cause is IllegalStateException)
        // A missing type field fails the same way as an unknown one.
        assertTrue(assertThrows(JsonSyntaxException::class.java) { gson.fromJson("{}", ShopItem::class.java) }.cause is IllegalStateException)

        // serialize writes the class name as type, so an item reads back as itself
        val image: ShopItem = ShopItem.ImageSection("https://x/y.png")
        // Writing with ShopItem as the declared type sends serialization through the adapter, so
        // the written type field is the one read expects.
        assertEquals(image, gson.fromJson(gson.toJson(image, ShopItem::class.java), ShopItem::class.java))
    }

    @Test
    fun campaignActionAndSessionDeviceKinds() {
        // a campaign action opens a service, the browser, a page or the web view by its exact type
        val service = CampaignActionEntity(type = "SERVICE", method = "GET")
        // Type and method matches are exact: upper-case SERVICE and GET pass, and the lower-case
        // forms below do not.
        assertTrue(service.isService() && service.isGetMethod() && !service.isPage())
        assertTrue(CampaignActionEntity(type = "BROWSER").isBrowser())
        assertTrue(CampaignActionEntity(type = "PAGE").isPage())
        assertTrue(CampaignActionEntity(type = "WEBVIEW").isWebView())
        val lower = CampaignActionEntity(type = "service", method = "get")
        assertFalse(lower.isService() || lower.isGetMethod())
        // isGetMethod is false when method is left unset.
        assertFalse(CampaignActionEntity(type = "PAGE").isGetMethod())

        // a session's device: Apple by a case-sensitive match, the web app by a case-insensitive one
        assertTrue(SessionItemEntity(type = "Apple iPhone").isAppleDevice())
        assertFalse(SessionItemEntity(type = "apple").isAppleDevice())
        assertTrue(SessionItemEntity(type = "mozilla/5.0").isPWA())
        assertFalse(SessionItemEntity(type = "Android").isPWA())
    }
}
