package app.cardselection

import app.shimmer.ShimmerBase

/**
 * State for an amount below zero, carrying the prepared amount text.
 */
data class LessThanZero(val preparedTvAmountText: String) : ShimmerBase(preparedTvAmountText)
