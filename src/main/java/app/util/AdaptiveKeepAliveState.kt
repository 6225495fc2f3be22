/*
 * Immutable snapshot of an adaptive keep-alive search: current and last successful values, failure
 * and probe counts, and network, with bounds defaulting to 1 through 9 in steps of 2.
 */
package app.util

data class AdaptiveKeepAliveState(
    val lastSuccessfulKA: Int,
    val isOptimalKeepAlive: Boolean,
    val optimalKAFailureCount: Int,
    val currentUpperBound: Int,
    val currentStep: Int,
    val currentNetworkType: Int,
    val currentNetworkName: String,
    val currentKA: Int,
    val currentKAFailureCount: Int,
    val probeCount: Int,
    val convergenceTime: Int,
    val lowerBound: Int = 1,
    val upperBound: Int = 9,
    val step: Int = 2,
    val optimalKeepAliveResetLimit: Int = 10
)
