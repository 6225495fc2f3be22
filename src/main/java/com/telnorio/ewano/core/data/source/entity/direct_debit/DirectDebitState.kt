/*
 * Models which direct debit situation applies; only Active, Inactive and Renew carry attribute
 * data, exposed through the shared directDebitEntity property.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity

sealed class DirectDebitState(val directDebitEntity: DirectDebitAttrEntity?) {
    /**
     * These three objects pass null, so their directDebitEntity is always null.
     */
    data object Disable : DirectDebitState(null)
    data object FirstTimeActivation: DirectDebitState(null)
    data object MoreThanDailyRemain: DirectDebitState(null)
    data class Active(
        val data: DirectDebitAttrEntity?
        ): DirectDebitState(data)
    data class Inactive(
        val data: DirectDebitAttrEntity?
        ): DirectDebitState(data)
    data class Renew(
        val data: DirectDebitAttrEntity?
        ): DirectDebitState(data)
}
