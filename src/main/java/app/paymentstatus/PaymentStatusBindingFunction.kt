/*
 * Adapts FragmentPaymentStatusBinding.bind as a (View) -> ViewBinding function. Because the
 * companion delegates to an instance, the class name itself can be passed as that function.
 */
package app.paymentstatus

import android.view.View
import androidx.viewbinding.ViewBinding
import com.telnorio.ewano.databinding.FragmentPaymentStatusBinding

class PaymentStatusBindingFunction : (View) -> ViewBinding{
    companion object : (View) -> ViewBinding by PaymentStatusBindingFunction()
    override fun invoke(view: View): ViewBinding {
        return FragmentPaymentStatusBinding.bind(view)
    }
}
