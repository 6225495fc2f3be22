/*
 * Turns BottomSheetVinBinding.bind into a function object that maps a root view to its binding.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.databinding.BottomSheetVinBinding

object VinBindingFunction : Function1<View, BottomSheetVinBinding> {
    override fun invoke(rootView: View): BottomSheetVinBinding {
        return BottomSheetVinBinding.bind(rootView)
    }
}
