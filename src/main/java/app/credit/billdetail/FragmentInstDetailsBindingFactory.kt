package app.credit.billdetail

import android.view.View
import com.telnorio.ewano.databinding.FragmentInstDetailsBinding

/** Creates the installment details binding through the generated [FragmentInstDetailsBinding.bind]. */
object FragmentInstDetailsBindingFactory : (View) -> FragmentInstDetailsBinding {

    /**
     * Binds to an already inflated view; the view must contain the layout's expected child ids.
     */
    override fun invoke(view: View): FragmentInstDetailsBinding = FragmentInstDetailsBinding.bind(view)
}
