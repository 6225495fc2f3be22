/*
 * Wraps the generated binding's static bind call as a Function1 from View to binding, with one
 * shared instance in the companion.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.databinding.BottomSheetAggregateInquiryBinding

class AggregateInquiryBindFunction : Function1<View, BottomSheetAggregateInquiryBinding> {
    override fun invoke(view: View): BottomSheetAggregateInquiryBinding {
        return BottomSheetAggregateInquiryBinding.bind(view)
    }

    companion object {
        val bindFunction = AggregateInquiryBindFunction()
    }
}
