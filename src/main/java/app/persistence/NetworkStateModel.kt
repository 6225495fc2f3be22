package app.persistence

/**
 * A network's keep-alive state as NetworkStateTracker stores it (JSON per network key). The probe
 * bounds it was found with are kept beside it (lower 1, upper 9, as the tracker starts), so a state
 * found with other bounds can be told apart when it is read back.
 */
class NetworkStateModel(
    val keepAliveMinutes: Int,
    val keepAliveMinutesLimit: Int,
    val failureCount: Int,
    val networkType: Int,
    val networkName: String,
    private val currentUpperBound: Int,
    val substate: Int,
    val metered: Boolean,
    val lastCheckedAt: Int,
    val lastUpdatedAt: Int,
    private val upperBound: Int = 9,
    private val lowerBound: Int = 1
) {
    /** The upper bound reached while probing (0 when an older entry lacks it). */
    fun retryStatus(): Int = currentUpperBound

    /** The upper probe bound the state was found with. */
    fun status(): Int = upperBound

    /** The lower probe bound the state was found with. */
    fun connectionRank(): Int = lowerBound
}
