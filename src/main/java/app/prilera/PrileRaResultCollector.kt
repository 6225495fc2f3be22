package app.prilera

/** The exit and summary results' collector under the name its callers use. */
typealias PrileRaResultCollector = PrileRaCollector
