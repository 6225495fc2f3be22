/*
 * Exchanges the stored refresh token for a new token pair and reports to a flow collector through
 * the repository's emit helpers, with Loading first. A null or empty stored refresh token ends the
 * run with a LocalException error before any request is made. On success the new token and refresh
 * token are saved, and computeDiffieHellman runs when the session has both key and prime. A 401 or
 * 403 clears local data but keeps the config, and any thrown exception becomes an error through
 * errorMapper.
 */
package auth.flow

import android.util.Log
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.auth.toTokenEntity
import com.telnorio.ewano.core.data.repository.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import com.telnorio.ewano.core.EMPTY_TOKEN_EXCEPTION

data class RefreshTokenFlow(
    private val repository : AuthRepositoryImpl
    )
{


    suspend fun run( flow: FlowCollector<ResponseState<*>>) {
        try {
            repository.apply {
                emitLoading(flow)
                if(dataStoreHelper.refreshToken.isNullOrEmpty()) {
                    Log.d(TAG, "run: refresh token is empty")
                    emitError(flow,LocalException(EMPTY_TOKEN_EXCEPTION))
                    return
                }

                Log.d(TAG, "run: ")
                val remote = service.refreshToken(dataStoreHelper.refreshToken?:"")
                if(remote.raw().isSuccessful){
                    Log.d(TAG, "run success: ")
                    // A null body, result or data makes the !! throw, which skips the saves and
                    // the mapped emission and lands in the catch.
                    val data = remote.body()?.result?.data!!
                    dataStoreHelper.saveToken(data.token)
                    dataStoreHelper.saveRefreshToken(data.refreshToken)
                    if (!data.session?.key.isNullOrEmpty() && !data.session?.prime.isNullOrEmpty()) {
                        computeDiffieHellman(
                            serverPublicKey = data.session?.key ?: "",
                            prime = data.session?.prime ?: ""
                        )
                    }
                } else {
                    Log.d(TAG, "run: unsuccessful")
                    if (remote.code() == 401 || remote.code() == 403) {
                        Log.d(TAG, "run: ${remote.code()}")
                        clearAllDataFromLocal(shouldRemoveConfig = false)
                    }
                }
                // This step is reached after success and after any failure, including 401 and 403,
                // so the mapped response is emitted in every case that does not throw.
                emitRemoteResult(flow,
                    responseMapper(remote, remote.body()?.result?.data?.toTokenEntity())
                ).also { Log.d(TAG, "run Fail: ${remote.toString()}") }
            }
        } catch (e: Exception) {
            Log.d(repository.TAG, "run: ${e.toString()}")
            repository.emitError(flow,repository.errorMapper(e))
        }
    }
}
