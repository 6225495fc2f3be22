/*
 * Amount caption variant carrying only the prepared amount text.
 */
package app.cardselection

data class AboveMinAmount(val preparedTvAmountText: String) : AmountCaption(preparedTvAmountText)
