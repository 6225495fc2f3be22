/*
 * Three date selection stages, NONE, START_SELECTED and END_SELECTED, with ordinals zero to two.
 */
package com.telnorio.ewano.data.enums

enum class DateSelectionOrder {
    NONE,
    START_SELECTED,
    END_SELECTED
}
