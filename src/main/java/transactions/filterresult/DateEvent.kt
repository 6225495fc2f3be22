package transactions.filterresult

/**
 * What the transaction filter's date check reports: an accepted range ([DateRangeValid]) or a
 * rejected one ([DateValidationError]).
 */
sealed class DateEvent
