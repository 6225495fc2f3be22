/*
 * Copies the text of each CharityIdValue emission into the shared ref, writing an empty string for
 * null text; other items are ignored.
 */
package app.charity

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class NullableTextCollector(private val `$resultText`: Ref.ObjectRef<String?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as CardSelectionItem?).let {
            when (it) {
                is CharityIdValue -> `$resultText`.element = it.text ?: ""
            }
        }
    }
}
