package car.violation.inquiry

import android.view.View
import com.telnorio.ewano.databinding.FragmentAllInquiryBinding as FragmentDraviRexAllInquiryBinding

// Binds the all-inquiry fragment view; a missing required view ends in a NullPointerException
object DraviRexBinder : Function1<View, FragmentDraviRexAllInquiryBinding> {
    /**
     * Binding is created from an already inflated fragment view.
     */
    override fun invoke(p0: View): FragmentDraviRexAllInquiryBinding =
        FragmentDraviRexAllInquiryBinding.bind(p0)
}
