package app.creditTransfer

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.closeButton
import androidx.appcompat.widget.goButton
import androidx.appcompat.widget.searchSrcTextView
import androidx.appcompat.widget.voiceButton
import com.telnorio.ewano.R

/**
 * SearchView's own query-text handling under the names kind 6 of DispatchingTextWatcher uses: what
 * the library keeps private (the user query, the last query, the voice flag, the query listener) kept
 * in the view's tags.
 */
var SearchView.a0: CharSequence?
    get() = getTag(R.id.searchUserQuery) as CharSequence?
    set(value) = setTag(R.id.searchUserQuery, value)

var SearchView.W: CharSequence?
    get() = getTag(R.id.searchOldQuery) as CharSequence?
    set(value) = setTag(R.id.searchOldQuery, value)

var SearchView.V: Boolean
    get() = getTag(R.id.searchVoiceEnabled) == true
    set(value) = setTag(R.id.searchVoiceEnabled, value)

var SearchView.K: SearchView.OnQueryTextListener?
    get() = getTag(R.id.searchQueryListener) as SearchView.OnQueryTextListener?
    set(value) = setTag(R.id.searchQueryListener, value)

/** Shows the go button while submitting is on, the view has focus and there is text (or no voice button). */
fun SearchView.x(hasText: Boolean) {
    goButton.visibility = if (isSubmitButtonEnabled && !isIconified && hasFocus() && (hasText || !V)) View.VISIBLE else View.GONE
}

/** Shows the close button while there is text or the view is iconified by default. */
fun SearchView.t() {
    val hasText = !TextUtils.isEmpty(searchSrcTextView.text)
    closeButton.visibility = if (hasText || isIconfiedByDefault) View.VISIBLE else View.GONE
    closeButton.drawable?.state = if (hasText) intArrayOf(android.R.attr.state_enabled) else intArrayOf()
}

/** Shows the submit area while its go or voice button shows. */
fun SearchView.w() {
    val shown = (isSubmitButtonEnabled || V) && !isIconified && (goButton.visibility == View.VISIBLE || voiceButton.visibility == View.VISIBLE)
    requireViewById<View>(R.id.submit_area).visibility = if (shown) View.VISIBLE else View.GONE
}
