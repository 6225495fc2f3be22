/*
 * Enum of three detail modes: selected, loading and status.
 */
package com.telnorio.ewano.data.enums

enum class ViolationDetailsType{
    SELECTED_MODE,
    LOADING_MODE,
    STATUS_MODE
}
