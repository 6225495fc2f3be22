/*
 * Throwable with an integer reason code, -1 unless given, plus optional message and cause.
 */
package courier

data class CourierException(
    val reasonCode: Int = -1,
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause)
