package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

/**
 * The card balance screen's card field. It publishes no card: the card whose balance is asked is the one picked from
 * the sheet (the screen's selectedCard, with its id and expiry), and a typed number reaches the screen as its text
 * (saveTextInput) with no card selected, as the screen's startSmsRetriever and onConfirmClick take a typed card.
 */
class CardBalanceInputLayout(viewContext: Context, attrs: AttributeSet) : BankCardInputLayout(viewContext, attrs) {
    override val bankCardLiveData: LiveData<BankCardEntity?> = MutableLiveData()
}
