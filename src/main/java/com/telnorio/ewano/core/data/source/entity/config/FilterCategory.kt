/*
 * Enumerates four filter keys: type, status, start date and end date.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
enum class FilterCategory {
    TYPE,
    STATUS,
    START_DATE,
    END_DATE
}
