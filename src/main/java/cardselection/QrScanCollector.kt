package cardselection

/** The made-up name some screens import for the card-selection flows' state collector (kind picks the screen). */
typealias QrScanCollector = app.cardselection.StateCollector
