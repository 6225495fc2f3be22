/*
 * Carries an operator bill's status, color and content text, plus nullable min and max integers.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class OperatorBillEntity(
    val status: String?,
    val color: String?,
    val content: String?,
    val max: Int?,
    val min: Int?
)
