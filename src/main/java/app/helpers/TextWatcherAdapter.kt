package app.helpers

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter(val kind: Int, val callback: Function<Unit>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterTextChanged(editable: Editable?) {
        // Kind 0 passes the Editable itself, which may be null; any other kind passes the text and
        // its length.
        when(kind){
            0 -> {
                (callback as (Editable?) -> Unit)(editable)
                return
            }
            else -> {
                val text = editable?.toString().orEmpty()
                (callback as (String, Int) -> Unit)(text, text.length)
                return
            }
        }
    }
}
