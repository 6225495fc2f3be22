/*
 * Amount caption variant holding an info caption besides the amount text.
 */
package app.cardselection

data class LessThanMinAmount(
        val infoCaption: String,
        val preparedTvAmountText: String
    ) : AmountCaption(preparedTvAmountText)
