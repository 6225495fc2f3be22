package app.garlenex

import com.telnorio.ewano.core.data.ResponseState

/** A collected result: DispatchingCollector (case 0) hands its [responseState] on. */
class ResultCollector(val responseState: ResponseState<*>?)
