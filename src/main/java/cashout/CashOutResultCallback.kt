package cashout

import com.telnorio.ewano.core.data.ResponseState

/** Takes the final state of a refund cash-out (the refund screen's cashOutResult). */
typealias CashOutResultCallback = (ResponseState<*>) -> Unit
