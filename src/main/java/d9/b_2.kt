package d9

import android.os.Handler

/**
 * The coroutine dispatcher on an Android handler, as its delayed-resume cancellation
 * (DispatchLambda kind 13) reads it: b is the handler.
 */
class b_2(@JvmField val b: Handler)
