/*
 * Amount caption variant that holds just the prepared amount text.
 */
package app.cardselection

data class LessThanZero(val preparedTvAmountText: String) : AmountCaption(preparedTvAmountText)
