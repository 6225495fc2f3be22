package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

/** The card balance screen's card field: a complete, valid typed number is published as the card whose balance is asked. */
class CardBalanceInputLayout(viewContext: Context, attrs: AttributeSet) : BankCardInputLayout(viewContext, attrs) {
    override val bankCardLiveData: LiveData<BankCardEntity?> =
        super.bankCardLiveData.map { (it as String).ifEmpty { null }?.let { number -> BankCardEntity(cardNumber = number) } }
}
