/*
 * Checks whether a freshly fetched profile shows the contract in the status the switch request
 * asked for. It turns each profile response into a single Success or Error for the downstream
 * collector. SwitchContractStateCollector builds it and passes the switch call's Success as
 * initialState.
 */
package app.vellarel

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import kotlinx.coroutines.flow.FlowCollector

class ContractActivationCollector(
    private val request: SwitchContractStateReq,
    private val downstream: FlowCollector<Any?>,
    private val initialState: ResponseState<Any?>,
    private val contractId: String
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<Any?>
        // Only the exact string "ACTIVE" maps to ACTIVE; anything else, such as "active", is
        // treated as INACTIVE.
        val targetStatus = if (request.status == "ACTIVE") {
            VellaRelStatus.ACTIVE
        } else {
            VellaRelStatus.INACTIVE
        }
        request.status
        targetStatus.toString()

        when (value) {
            is ResponseState.Success -> {
                val profile = value.data as ProfileEntity?
                val contract = profile?.attributes?.directDebits?.firstOrNull { contract ->
                    contract.id == contractId
                }
                // A missing profile, attributes list or matching contract yields null, which never
                // equals targetStatus, so that case is reported as an error.
                val currentStatus = contract?.status

                if (currentStatus == targetStatus) {
                    downstream.emit(ResponseState.Success<Any?>())
                } else {
                    // Errors take initialState's exception, not one from the profile response, and
                    // fall back to a fixed message when it is null.
                    downstream.emit(
                        ResponseState.Error<Any?>(
                            initialState.localException ?: LocalException(
                                errorMessage = "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                            )
                        )
                    )
                }
            }

            is ResponseState.Error -> {
                downstream.emit(
                    ResponseState.Error<Any?>(
                        initialState.localException ?: LocalException(
                            errorMessage = "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                        )
                    )
                )
            }

            else -> Unit
        }
    }
}
