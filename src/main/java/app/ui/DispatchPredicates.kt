package app.ui

import app.helpers.filterByPredicates
import app.ui.lambda.DispatchLambda

/** filterByPredicates with the dispatchers' predicate lambdas (kinds whose result is a Boolean). */
@JvmName("filterByDispatchPredicates")
fun <T> List<T>.filterByPredicates(filters: List<DispatchLambda>): ArrayList<T> =
    filterByPredicates(filters.map { filter -> { item: T -> filter(item) as Boolean } })
