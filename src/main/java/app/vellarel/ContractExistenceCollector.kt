/*
 * Emits Success when a fetched profile lists no direct debit with contractId, and Error when it
 * still lists one. Profile errors pass through with their own exception or a fixed message, and
 * any other state becomes Loading.
 */
package app.vellarel

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

class ContractExistenceCollector(
    private val downstream: FlowCollector<Any?>,
    private val contractId: String
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for anything that is not a ResponseState; the local
        // name shadows the parameter.
        val value = value as ResponseState<Any?>
        when (value) {
            is ResponseState.Success -> {
                val profile = value.data as ProfileEntity?
                val contract = profile?.attributes?.directDebits?.firstOrNull { contract ->
                    contract.id == contractId
                }
                // A null profile, attributes or list also counts as absent, so an empty profile
                // emits Success.
                if (contract == null) {
                    downstream.emit(ResponseState.Success<Any?>())
                } else {
                    downstream.emit(
                        ResponseState.Error<Any?>(
                            LocalException(
                                errorMessage = "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                            )
                        )
                    )
                }
            }

            is ResponseState.Error -> {
                downstream.emit(
                    ResponseState.Error<Any?>(
                        value.localException ?: LocalException(
                            errorMessage = "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                        )
                    )
                )
            }

            else -> {
                // Any state other than Success or Error is re-emitted as Loading.
                downstream.emit(ResponseState.Loading)
            }
        }
    }
}
