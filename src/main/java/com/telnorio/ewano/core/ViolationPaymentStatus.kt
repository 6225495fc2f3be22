/*
 * Lists four states, and NONE here does not equal the lowercase constant "none".
 */
package com.telnorio.ewano.core

enum class ViolationPaymentStatus {
    SUBMITTED, COMPLETED, FAILED, NONE
}
