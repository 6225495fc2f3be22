package callbacks

/** A screen's two-argument view callback, chosen by kind. */
typealias UnitFunction = app.violation.ViewCallbackAdapter
