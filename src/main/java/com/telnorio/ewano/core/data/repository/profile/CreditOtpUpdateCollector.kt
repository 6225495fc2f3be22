/*
 * Acts as the collector of the local profile flow, changing each received profile in place and
 * reporting to a wrapped downstream collector.
 */
package com.telnorio.ewano.core.data.repository.profile

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.CreditOtp
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

// Stores the given OTP status in each collected profile's credit info, saves the profile and emits success.
class CreditOtpUpdateCollector(
    private val status: String,
    private val repository: ProfileRepositoryImpl,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if anything but a ProfileEntity is emitted into this
        // collector.
        val response = value as ProfileEntity
        try {
            // When creditInfo is null nothing is set, yet the profile is still saved and success
            // is still emitted.
            response.attributes.creditInfo?.creditOtp=CreditOtp(status)
            // async is omitted, so the interface default of true picks saveProfile.
            repository.updateProfileLocal(response)
            downstream.emit(ResponseState.Success<Nothing>())
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after logging ends the enclosing flow with this failure for its
            // collector.
            throw e
        }
    }
}
