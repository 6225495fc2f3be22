package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toStateAndCitiesEntitiesList
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stateId (the caller passes the cities URL) goes unchanged to the service as its url; the mapped cities list is null when any
 * level of the body is missing.
 */
suspend fun CreditRepositoryImpl.stateAndCitiesFlow(
    flowCollector: FlowCollector<ResponseState<Any?>>,
    stateId: String,
) {
    try {
        flowCollector.emit(ResponseState.Loading)
        val response = service.getStateAndCities(
            url = stateId
        )
        flowCollector.emit(
            responseMapper(
                response,
                response.body()?.result?.data?.toStateAndCitiesEntitiesList()
            )
        )
    } catch (e: Exception) {
        // Emitting the error is itself guarded because errorMapper may parse JSON; a
        // JsonSyntaxException there ends the flow with no Error emitted after Loading.
        try {
            flowCollector.emit(ResponseState.Error(errorMapper(e)))

        } catch (e: JsonSyntaxException) {
            // JSON parse failures while reporting the error are swallowed
        }
    }
}
