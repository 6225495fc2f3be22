/*
 * Four states for a violation payment result: two outcomes plus LOADING and IDLE.
 */
package com.telnorio.ewano.core.data.source.enums

enum class ViolationPaymentResultStatus {
    SUCCESSFUL,
    FAILURE,
    LOADING,
    IDLE
}
