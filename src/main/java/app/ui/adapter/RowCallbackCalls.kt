package app.ui.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls a row callback (a bound function reference) with a row's position and item: a two-argument
 * reference gets both, a one-argument one (the screens' FragmentCallbackAdapter) the item.
 */
@Suppress("UNCHECKED_CAST")
operator fun FunctionReferenceImpl.invoke(position: Int, item: Any?): Any? =
    if (arity == 2) (this as (Any?, Any?) -> Any?)(position, item) else (this as (Any?) -> Any?)(item)
