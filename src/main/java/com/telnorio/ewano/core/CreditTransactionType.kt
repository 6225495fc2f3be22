/*
 * Lists five credit transaction kinds, and each entry's ordinal follows its place in the list.
 */
package com.telnorio.ewano.core

enum class CreditTransactionType {
    BUY, RECHARGE, REVERSE, CREDIT_ALLOCATION, CLOSE_CREDIT
}
