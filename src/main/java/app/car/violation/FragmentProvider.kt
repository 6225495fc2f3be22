/*
 * Returns the fragment's arguments for caseIndex 0, and the fragment itself for any other index.
 */
package app.car.violation

import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment

class FragmentProvider(
    private val fragment: DraviRexLastInquiryContainerFragment,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            // A missing arguments bundle throws instead of returning null.
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
