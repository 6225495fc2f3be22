/*
 * Copies each CharityIdValue emission's text, null included, into the shared ref, so the last one
 * wins; values must be CardSelectionItem or null.
 */
package app.charity

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ValueCollector(private val `$resultText`: Ref.ObjectRef<String?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as CardSelectionItem?).let {
            when (it) {
                is CharityIdValue -> `$resultText`.element = it.text
            }
        }
    }
}
