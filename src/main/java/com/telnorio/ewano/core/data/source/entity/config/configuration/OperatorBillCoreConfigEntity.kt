/*
 * Wraps the input digit settings used for operator bill configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.InputDigitsEntity

data class OperatorBillCoreConfigEntity(
    val inputDigits: InputDigitsEntity
)
