/*
 * Distinguishes two entrance kinds: PWA or NATIVE.
 */
package com.telnorio.ewano.core.data

enum class PrileRaEntranceType {
    PWA,
    NATIVE
}
