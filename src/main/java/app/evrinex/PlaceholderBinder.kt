package app.evrinex

import android.view.View
import com.telnorio.ewano.databinding.FragmentCarService2Binding

// Binds the fragment's root view to its generated view binding
object PlaceholderBinder : Function1<View, FragmentCarService2Binding> {
    /**
     * Only binds an existing view; it never inflates one.
     */
    override fun invoke(v: View) = FragmentCarService2Binding.bind(v)
}
