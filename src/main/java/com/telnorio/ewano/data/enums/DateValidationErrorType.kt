/*
 * Four date validation errors: start or end out of range, or the two out of order.
 */
package com.telnorio.ewano.data.enums

enum class DateValidationErrorType {
    START_OUT_OF_RANGE,
    END_OUT_OF_RANGE,
    END_BEFORE_START,
    START_AFTER_END
}
