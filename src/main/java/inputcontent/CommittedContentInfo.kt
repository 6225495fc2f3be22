package inputcontent

/** Content an input method committed to an editor. */
typealias CommittedContentInfo = androidx.core.view.inputmethod.InputContentInfoCompat
