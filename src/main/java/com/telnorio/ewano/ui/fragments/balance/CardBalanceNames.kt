package com.telnorio.ewano.ui.fragments.balance

/** Whether the last card list load failed (a failed load marks the list expired), for the card selection sheet. */
val CardBalanceFragmentVM.cardSelectionState get() = isExpiredFlag
