package androidx.appcompat.widget

import android.widget.ImageView

/** SearchView's package-private views, for its query-text handling in app.creditTransfer.DispatchingTextWatcher (kind 6). */
val SearchView.searchSrcTextView: SearchView.SearchAutoComplete get() = mSearchSrcTextView
val SearchView.goButton: ImageView get() = mGoButton
val SearchView.voiceButton: ImageView get() = mVoiceButton
val SearchView.closeButton: ImageView get() = mCloseButton
