package app.cardselection

/**
 * The wallet payment caption for a charge amount (PaymentConfirmBottomSheet.updateCaption): its
 * amount text, and by subclass whether the amount is below zero, below the minimum or above it.
 */
sealed class AmountCaption(val amountText: String)
