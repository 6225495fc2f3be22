/*
 * Exposes the generated bind function as a value, which turns an already inflated view into its
 * FragmentCharityPdpBinding.
 */
package app.charity

import android.view.View
import com.telnorio.ewano.databinding.FragmentCharityPdpBinding

internal val BINDER: (View) -> FragmentCharityPdpBinding = FragmentCharityPdpBinding::bind
