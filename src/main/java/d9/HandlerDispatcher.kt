package d9

import android.os.Handler

/**
 * The coroutine dispatcher on an Android handler, as its delayed-resume cancellation
 * (DispatchLambda kind 13) reads it: [handler] is the handler.
 */
class HandlerDispatcher(@JvmField val handler: Handler)
