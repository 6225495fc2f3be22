/*
 * Has its collector emit and log a null response, then resumes.
 */
package app.cardselection

class OtpEmitContinuation(private val owner: OtpResponseCollector) {

    suspend fun resume() = owner.emitAndLogResponse(null)
}
