/*
 * Holds two tags whose names differ only by a trailing R.
 */
package com.telnorio.ewano.core

enum class TransactionTag {
    EWANOCAMP2, EWANOCAMP2R
}
