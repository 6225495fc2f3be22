package galnodex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPayModel
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.data.usecase.galnoDex.GalnoDexUseCaseImpl

// Submits the QR request and hands the result to GalnoDexConfirmer
class GalnoDexSubmitLambda(
    val useCase: GalnoDexUseCaseImpl, val request: GalnoDexRemoteRequest
) : suspend (kotlinx.coroutines.flow.FlowCollector<ResponseState<GalnoDexPayModel>>) -> Unit {

    /**
     * The whole chain runs inside the caller's collector: submit, then confirm, then map to
     * GalnoDexPayModel.
     */
    override suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<ResponseState<GalnoDexPayModel>>
    ) {
        // Loading from both the submit and the confirm flows reaches the collector, so it may see
        // Loading twice.
        useCase.galnoDexRepository
            .submitGalnoDex(request)
            .collect(collector = GalnoDexConfirmer(useCase, collector))
    }


}
