package com.telnorio.ewano.ui.fragments.payment

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType

/** The way chosen to cover what the selected balances leave unpaid. */
data class PaymentFragmentState(
    val walletType: IncreaseWalletType?,
    val directDebitState: DirectDebitState?,
    val missingAmount: Long
)
