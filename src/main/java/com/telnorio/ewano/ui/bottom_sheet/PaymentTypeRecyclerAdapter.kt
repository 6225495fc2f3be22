package com.telnorio.ewano.ui.bottom_sheet

import app.ui.adapter.PaymentTypeAdapter
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity

/**
 * The payment-type list of the confirm sheet: [types] with [badge] on the direct-debit entry and
 * [selectedType] marked; a tap hands the tapped entry's type key to [onSelect].
 */
@Suppress("FunctionName")
fun PaymentTypeRecyclerAdapter(
    types: ArrayList<PaymentTypeEntity>, badge: DirectDebitBadgeData, selectedType: String, onSelect: (String) -> Unit
): PaymentTypeAdapter {
    types.forEach {
        it.isSelected = it.type == selectedType
        if (it.type == "VELLAREL") it.directDebitExtras?.directDebitBadgeData = badge
    }
    return PaymentTypeAdapter(types) { onSelect((it as PaymentTypeEntity).type) }
}
