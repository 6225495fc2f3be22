package com.telnorio.ewano.data.enums

import androidx.annotation.Keep
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftDetailsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderItemsEntity

/**
 * این کلاس حاوی فیلدهایی است که صفحه ی رسید از آن داده ها استفاده می کند.
 * */
@Keep
data class ReceiptPageEntity(
    var type: ReceiptType = ReceiptType.CHARGE,
    var billType: BillType = BillType.pstn,
    var success: Boolean = false,
    var hasDecreasedMoneyByIPG: Boolean = false, //کسر شدن پول از شتاب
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
    var charityTitle: String? = null,
    var alias: String = "",
    var datetime: String = PersianDateUtils.getPersianDateTimeNow(),
    var isRegenerated: Boolean = false,
    var giftOrder: List<GiftOrderItemsEntity>? = null,
    var giftDetails: GiftDetailsEntity? = null,
    var galnoDexData: GalnoDexEntity? = null
)
