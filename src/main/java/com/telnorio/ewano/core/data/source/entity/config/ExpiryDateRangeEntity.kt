/*
 * Date range held as two nullable strings, so either end may be absent.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ExpiryDateRangeEntity(val fromDate: String?, val toDate: String?)
