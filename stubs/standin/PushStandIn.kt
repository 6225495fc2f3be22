package standin

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Stand-in for the push service, which can't be had here: it sends a push to the app the way the push
 * service does, as a start intent for the app's messaging service (the one its manifest declares for
 * com.google.firebase.MESSAGING_EVENT), with the message's data and its notification's title and body.
 */
object PushStandIn {
    fun deliver(context: Context, data: Map<String, String>, title: String? = null, body: String? = null): Intent {
        val service = context.packageManager.queryIntentServices(Intent(FirebaseMessagingService.ACTION).setPackage(context.packageName), 0)
            .firstOrNull()?.serviceInfo ?: error("the app declares no messaging service")
        val intent = Intent(FirebaseMessagingService.ACTION).setClassName(context.packageName, service.name)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        title?.let { intent.putExtra(FirebaseMessagingService.TITLE, it) }
        body?.let { intent.putExtra(FirebaseMessagingService.BODY, it) }
        context.startService(intent)
        return intent
    }
}
