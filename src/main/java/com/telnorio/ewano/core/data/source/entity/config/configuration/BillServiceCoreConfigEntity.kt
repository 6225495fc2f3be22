/*
 * Wraps the bill service's core settings; inputDigits is required and never null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.InputDigitsEntity

data class BillServiceCoreConfigEntity(
    val inputDigits: InputDigitsEntity
)
