package app.callbacks

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.StateFlow

/**
 * Gap: the direct-debit info screen's state that MappingCollector's selector 0 maps, the last
 * response and the config flow it is shown with.
 */
class DirectDebitInfoFragment(val state: ResponseState<*>, val config: StateFlow<*>)

/** Gap: what MappingCollector's selector 0 emits, the response's data paired with the config's current value. */
class ResponseState2(val data: Any?, val config: Any?)
