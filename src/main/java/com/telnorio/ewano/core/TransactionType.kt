/*
 * Holds a single value, WITHDRAW, so values() returns one entry.
 */
package com.telnorio.ewano.core

enum class TransactionType {
    WITHDRAW
}
