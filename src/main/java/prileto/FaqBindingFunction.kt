/*
 * Exposes the FAQ view-binding factory as a function taking an inflated View.
 */
package prileto

import android.view.View
import com.telnorio.ewano.databinding.FragmentFaqBinding

val BINDER: (View) -> FragmentFaqBinding = FragmentFaqBinding::bind
