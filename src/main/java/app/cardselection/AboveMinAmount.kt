package app.cardselection

import app.shimmer.ShimmerBase

/**
 * State for an amount above the minimum, carrying the prepared amount text.
 */
data class AboveMinAmount(val preparedTvAmountText: String) : ShimmerBase(preparedTvAmountText)
