/*
 * Declares synchronous top-up lookups that narrow step by step: operators, then charge types for
 * one operator, then amounts for an operator and type.
 */
package com.telnorio.ewano.core.domain.topUp

import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.core.data.source.entity.topUp.DesiredAmountModel

interface ChargeTypeUseCase {
    fun getOperatorTypes(): List<MnoTopUpBasedEntity>
    fun getOperatorTypes(isDefault: Boolean, isClickable: Boolean): List<ChargeOperatorEntity>
    fun getChargeTypes(operator: String, isDefault: Boolean, isClickable: Boolean): List<ChargeTypeEntity>
    fun getChargeAmounts(operator: String, type: String, isDefault: Boolean,isClickable: Boolean): List<ChargeAmountEntity>
    /**
     * The return type is nullable, so callers must handle an operator with no model.
     */
    fun getDesiredModelBasedOnMno(operator: String): DesiredAmountModel?
}
