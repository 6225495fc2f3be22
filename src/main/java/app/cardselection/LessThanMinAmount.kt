package app.cardselection

import app.shimmer.ShimmerBase

/**
 * State for an amount below the minimum, with a caption explaining why.
 */
data class LessThanMinAmount(
        val infoCaption: String,
        val preparedTvAmountText: String
    ) : ShimmerBase(preparedTvAmountText)
