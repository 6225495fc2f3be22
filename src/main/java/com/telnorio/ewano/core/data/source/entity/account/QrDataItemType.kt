/*
 * Enumerates two item kinds, PRICE and STRING, with no data attached to either constant.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class QrDataItemType {
    PRICE,
    STRING
}
