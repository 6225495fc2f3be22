package com.telnorio.ewano.ui.view

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType

/** What [DirectDebitView] reports on each selection: the chosen way to increase and the state. */
typealias DirectDebitCallBack = (type: IncreaseWalletType?, DirectDebitState?) -> Unit

/** The attributes that [DirectDebitView] reads by position (values/shared_attrs.xml). */
object DirectDebitViewStyleable {
    @JvmField val attributes: IntArray = com.telnorio.ewano.R.styleable.DirectDebitView
}
