/*
 * Declares the readable and writable appearance code and balance-hiding flag.
 */
package com.telnorio.ewano.core.data.repository.dark_mode

interface ThemeConfigRepository {
    var appearanceCode: Int
    var balancesHiderMode: Boolean
}
