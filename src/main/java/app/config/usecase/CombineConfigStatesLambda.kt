/*
 * Turns the latest states of four config sources into one combined state sent into the producer
 * channel, and is called again each time any source changes. An error in any state sends a single
 * Error. Only when all four are Success is the config state's data stored on the use case and an
 * empty Success sent. Any other mix of states sends nothing.
 */
package app.config.usecase

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.data.usecase.config.AllConfigsFromRemoteUseCaseImpl
import kotlinx.coroutines.channels.ProducerScope
class CombineConfigStatesLambda(
  val useCase: AllConfigsFromRemoteUseCaseImpl,
  val collector: ProducerScope<ResponseState<*>>
) : suspend (ResponseState<*>, ResponseState<*>, ResponseState<*>, ResponseState<*>) -> Unit {
  override suspend fun invoke(
    configState: ResponseState<*>,
    contentState: ResponseState<*>,
    errorsState: ResponseState<*>,
    shopState: ResponseState<*>
  ) {
    // Any one failed source fails the whole combine; the first exception found among the states
    // is passed on, or a new LocalException when none is set.
    if (configState is ResponseState.Error || contentState is ResponseState.Error || errorsState is ResponseState.Error || shopState is ResponseState.Error) {
      val exception =
        configState.localException ?: contentState.localException
        ?: errorsState.localException ?: shopState.localException
      // trySend does not suspend: if the channel is full or closed, the state is dropped and no
      // exception is raised here.
      collector.trySend(
        ResponseState.Error<Nothing>(
          exception ?: LocalException()
        )
      )
      return
    }

    if (configState is ResponseState.Success && contentState is ResponseState.Success
      && errorsState is ResponseState.Success
      && shopState is ResponseState.Success
    ) {
      // Only the first source's data is kept. A non-null value of another type makes this cast
      // throw.
      useCase.newConfigEntity = configState.data as NewConfigEntity?
      collector.trySend(ResponseState.Success<Nothing>())
    }
  }
}
