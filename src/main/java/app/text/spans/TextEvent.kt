package app.text.spans

/** What a validating text input reports: its text when the entry passes, or that it does not. */
sealed class TextEvent

data class Valid(val text: CharSequence) : TextEvent()

object Invalid : TextEvent()
