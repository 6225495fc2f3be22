package com.telnorio.ewano.ui.fragments.comment

/**
 * Events of the comment screen's view model: the comment was sent, or sending it failed.
 */
sealed class CommentFragmentEvents {
    object FinishFragment : CommentFragmentEvents()
    data class Error(val message: String) : CommentFragmentEvents()
}
