/*
 * Maps an already inflated root view to its FragmentPackagesPlpBinding through the generated bind
 * method.
 */
package app.packages

import android.view.View
import com.telnorio.ewano.databinding.FragmentPackagesPlpBinding

object PackagesPlpBindingFactory : (View) -> FragmentPackagesPlpBinding {
    override operator fun invoke(p0: View): FragmentPackagesPlpBinding {
        return FragmentPackagesPlpBinding.bind(p0)
    }
}
