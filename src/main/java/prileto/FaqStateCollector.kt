/*
 * Turns response states from the FAQ flow into fragment updates. Loading shows the spinner,
 * success flattens grouped FAQs into list rows and submits them, and an error hides the spinner,
 * reports the problem and leaves the screen.
 */
package prileto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileToEntity
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import kotlinx.coroutines.flow.FlowCollector

class FaqStateCollector(
    private val fragment: PrileToFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a ResponseState throws ClassCastException here.
        val resource = value as ResponseState<*>

        if (resource is ResponseState.Success) {
            fragment.setLoading(false)
            @Suppress("UNCHECKED_CAST")
            val faqs = (resource.data as List<PrileToEntity>?) ?: emptyList()
            // Each group becomes a title row followed by its question rows
            val flattenList = faqs.flatMap { faq ->
                buildList {
                    // For example, groups with 2 and 3 questions yield 7 rows, and each header row
                    // carries only the title.
                    add(FaqEntity(faq.title, isHeader = true))
                    for (item in faq.list) {
                        add(FaqEntity(faq.title, item.question, item.answer, false))
                    }
                }
            }

            fragment.items = flattenList.toMutableList()
            // A fresh copy is submitted so later edits to items never mutate the list the
            // adapter diffs.
            fragment.adapter.submitList(fragment.items.toList())
        } else if (resource is ResponseState.Error) {
            fragment.setLoading(false)
            fragment.showLocalException(resource.localException)
            // The error is shown before navigating, so the message is raised while the fragment is
            // still active.
            fragment.navigateBack()
        } else if (resource == ResponseState.Loading) {
            fragment.setLoading(true)
        }
    }
}
