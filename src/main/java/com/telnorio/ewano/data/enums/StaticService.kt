/*
 * Enum of six fixed service entries, from HOME through TRANSACTIONS.
 */
package com.telnorio.ewano.data.enums

enum class StaticService {
    HOME,
    SERVICES,
    SHOP,
    MORE,
    PROFILE,
    TRANSACTIONS
}
