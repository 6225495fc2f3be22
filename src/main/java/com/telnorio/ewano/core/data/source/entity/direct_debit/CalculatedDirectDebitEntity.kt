/*
 * Pairs a calculated amount with a DirectDebitState; Java serialization of it succeeds only if
 * both field types are serializable as well.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity

import java.io.Serializable

data class CalculatedDirectDebitEntity(
    val calculateAmountEntity: CalculateAmountEntity,
    val directDebitState: DirectDebitState
) : Serializable
