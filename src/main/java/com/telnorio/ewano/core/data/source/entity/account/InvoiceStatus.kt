/*
 * Three invoice outcomes: succeeded, failed, or not known.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class InvoiceStatus {
    SUCCESSFUL,
    FAILURE,
    UNKNOWN
}
