package galnodex

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.SubmitGalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPayModel
import com.telnorio.ewano.data.usecase.galnoDex.GalnoDexUseCaseImpl

class GalnoDexConfirmer(
    val useCase: GalnoDexUseCaseImpl,
    val downstream: kotlinx.coroutines.flow.FlowCollector<ResponseState<GalnoDexPayModel>>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<Any?>?
        when (value) {
            is ResponseState.Success -> {
                // A successful submit is confirmed with the returned id, or an empty id if there is none
                val entity = value.data as SubmitGalnoDexEntity?
                val id = entity?.id ?: ""
                // The confirm flow is collected inside this emit, so the submit flow waits until
                // confirmation finishes.
                useCase.galnoDexRepository
                    .confirmGalnoDex(id)
                    .collect(GalnoDexPayCollector(downstream, id))
            }

            is ResponseState.Error -> {
                // A failed submit produces no id, so the Error goes downstream with null data
                // rather than a GalnoDexPayModel.
                downstream.emit(
                    ResponseState.Error(
                        value.localException ?: LocalException(),
                        data = null
                    )
                )
            }

            ResponseState.Loading -> downstream.emit(ResponseState.Loading)
            // A null submit result is ignored, so downstream receives nothing for it.
            null -> {}
        }
    }
}
