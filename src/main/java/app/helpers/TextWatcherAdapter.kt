package app.helpers

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter(val kind: Int, val callback: (Any?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Kind 0 delivers the text as a String; any other kind passes the Editable itself, which
        // may be null.
        when(kind){
            0 -> {
                callback(editable.toString())
                return
            }
            else -> {
                callback(editable)
                return
            }
        }
    }
}
