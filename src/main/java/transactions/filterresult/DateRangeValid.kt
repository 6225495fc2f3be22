/*
 * Carries a checked date range as start and end strings, as a DateEvent.
 */
package transactions.filterresult

data class DateRangeValid(val start: String, val end: String) : DateEvent()
