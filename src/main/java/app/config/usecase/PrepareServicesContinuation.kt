/*
 * Holds the state of ConfigSharedUseCaseImp.prepareServicesAndFilter between resumptions. Its
 * fields keep the values needed across a suspension: the config, the services lists, the iterator
 * and the current service. On resume, invokeSuspend stores the result, sets the top bit of
 * labelBits and calls prepareServicesAndFilter again with this object as its continuation. The
 * file-level suppression allows extending the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config.usecase

import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.data.usecase.config.ConfigSharedUseCaseImp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class PrepareServicesContinuation(
  val useCase: ConfigSharedUseCaseImp,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var spilledUseCase: ConfigSharedUseCaseImp? = null
  var newConfig: NewConfigEntity? = null
  var countRef: Ref.IntRef? = null
  var servicesList: ArrayList<*>? = null
  var filteredList: ArrayList<*>? = null
  var servicesIterator: Iterator<*>? = null
  var servicesPage: ServicesPageEntity? = null
  var serviceKey: String? = null
  var serviceName: String? = null
  var filteredServices: ArrayList<*>? = null
  /**
   * Starts as a successful null until the first resume supplies a real result.
   */
  var result: Result<Any?> = Result.success(null)
  var labelBits = 0
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // OR with Int.MIN_VALUE sets only the sign bit and leaves the low bits unchanged. For example,
    // a labelBits of 1 becomes 0x80000001.
    labelBits = labelBits or Int.MIN_VALUE
    return useCase.prepareServicesAndFilter(null, this)
  }
}
