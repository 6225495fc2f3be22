/*
 * Exposes the generated top-up view binding's bind function as a View-to-binding factory.
 */
package app.topup

import android.view.View
import com.telnorio.ewano.databinding.FragmentTopupBinding

private val bindingFactory: (View) -> FragmentTopupBinding
    get() = FragmentTopupBinding::bind
