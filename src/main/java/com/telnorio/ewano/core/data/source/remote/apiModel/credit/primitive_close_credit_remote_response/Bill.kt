/*
 * Carries a credit's bill settings: cycle fields, division limits, day-of-month values, the
 * minimum and due amounts, and the starting charges held in Initials.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class Bill(
    val cycle: Int,
    val cycleCalcType: String,
    val cycleType: String,
    val cyclesCount: Int,
    val dayOfMonth: Int,
    val divisionDuration: Int,
    val due: Int,
    val initials: Initials,
    val maxDivisionCount: Int,
    val minAmount: Int,
    val suggestedDayOfMonth: Int
)
