/*
 * Runs one login request through the repository's service and reports to a flow collector: Loading
 * first, then the mapped response, or an Error built by errorMapper if anything throws. On a
 * successful HTTP response the token, refresh token and session id are saved through
 * dataStoreHelper before the result is emitted. computeDiffieHellman is called only when the
 * session has both a non-empty key and prime.
 */
package auth.flow

import android.util.Log
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.auth.toTokenEntity
import com.telnorio.ewano.core.data.repository.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

data class LoginFlow(
    private val repository: AuthRepositoryImpl,
    val username: String,
    val password: String,
    val deviceId: String
) {
    suspend fun run(flow: FlowCollector<ResponseState<*>>) {
        try {
            flow.emit(ResponseState.Loading)
            repository.apply {
                // the first three request parameters keep their defaults
                val remote = service.loginUser(
                    mobileNumber = username, deviceId = deviceId, verifyCode = password
                )
                if(remote.raw().isSuccessful){
                    // If the body, result or data is null, the !! throws here, so nothing is saved
                    // and the catch emits an Error instead of the mapped result.
                    remote.body()?.result?.data?.toTokenEntity()!!.apply {
                        dataStoreHelper.saveToken(token)
                        dataStoreHelper.saveRefreshToken(refreshToken)
                        dataStoreHelper.saveSessionId(session?.id ?: "")
                        if (!session?.key.isNullOrEmpty() && !session?.prime.isNullOrEmpty()) {
                            computeDiffieHellman(
                                serverPublicKey = session?.key ?: "",
                                prime = session?.prime ?: ""
                            )
                        }
                    }
                }
                // This line also runs for failed responses, in which case responseMapper gets a
                // null entity whenever the body has no data.
                val result = responseMapper(remote, remote.body()?.result?.data?.toTokenEntity())
                flow.emit(result).also { Log.d(TAG, "run: ${remote.toString()}") }
            }
        } catch (e: Exception) {
            Log.d(repository.TAG, "run: ${e.localizedMessage}")
            flow.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
