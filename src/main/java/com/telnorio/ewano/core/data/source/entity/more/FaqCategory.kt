/*
 * Defines three fixed constants, GENERAL, EWANO and FINANCE, in that order.
 */
package com.telnorio.ewano.core.data.source.entity.more

enum class FaqCategory { GENERAL, EWANO, FINANCE }
