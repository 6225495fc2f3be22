package dispatch

import android.content.Intent

/** Takes the broadcasts a receiver forwards unchanged (SmsRetrieverReceiver kind 9). */
fun interface IntentDispatcher {
    fun dispatch(intent: Intent)
}
