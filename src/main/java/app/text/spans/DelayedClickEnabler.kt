package app.text.spans

import kotlinx.coroutines.delay
import com.telnorio.ewano.util.view.LoadingButton

suspend fun DelayedClickEnabler(button: LoadingButton, clickAction: () -> Unit) {
    // The button rejects clicks for 300 ms before the new action is installed, so a quick repeated
    // tap cannot trigger it early.
    button.isClickable = false
    delay(300L)
    button.isClickable = true
    button.callback = clickAction
    // The listener is set on the inner button, and the action is also stored on the button; the tap counts only
    // while the LoadingButton itself is enabled.
    button.binding.primaryButton.setOnClickListener { if (button.canClick && button.isEnabled) clickAction() }
}
