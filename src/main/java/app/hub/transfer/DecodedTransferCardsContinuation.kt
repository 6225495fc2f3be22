package app.hub.transfer

import com.telnorio.ewano.data.usecase.hub.HubUseCaseImpl

// Resumes the suspended card list decoding of the use case.
final class DecodedTransferCardsContinuation(
    private val useCase: HubUseCaseImpl,
) {
    suspend fun invokeSuspend(result: Any?): Any? = useCase.getDecodedTransferCardsList()
}
