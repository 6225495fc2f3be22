package com.telnorio.ewano.ui.fragments.credit.activation

/** Where MivaBexViewModel sends its screen next. */
sealed class MivaBexNavigationState {
    object OpenNextFragment : MivaBexNavigationState()
}
