/*
 * A DateEvent that reports a failed date check by its error type.
 */
package transactions.filterresult

import com.telnorio.ewano.data.enums.DateValidationErrorType

data class DateValidationError(val type: DateValidationErrorType) : DateEvent()
