// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the activity a push
// notification's click opens; it starts the app intent the notification carries and closes.
package sdk.main.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class PushTrampolineActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val target = intent.getParcelableExtra<Intent>("ir.intrack.android.sdk.PushHandler.intent")
        if (target != null) startActivity(target)
        finish()
    }
}
