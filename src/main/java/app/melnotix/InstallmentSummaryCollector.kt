package app.melnotix

/** The installment summary's collector (StateCollector case 0 hands each state to the view model). */
typealias InstallmentSummaryCollector = StateCollector
