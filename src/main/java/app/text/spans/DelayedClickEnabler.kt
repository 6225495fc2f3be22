package app.text.spans

import coroutines.Delay
import com.telnorio.ewano.util.view.LoadingButton
import privoto.ClickHandler

suspend fun DelayedClickEnabler(button: LoadingButton, clickAction: () -> Unit) {
    // The button rejects clicks for 300 ms before the new action is installed, so a quick repeated
    // tap cannot trigger it early.
    button.isClickable = false
    Delay.delay(300L)
    button.isClickable = true
    button.clickAction = clickAction
    // The listener is set on the inner container, and the action is also stored on the button.
    button.binding.container.setOnClickListener(ClickHandler(11, button, clickAction))
}
