/*
 * Wraps FragmentCreditDetailBinding::bind as a function object that maps a View to its binding.
 */
package app.credit.detail

import android.view.View
import com.telnorio.ewano.databinding.FragmentCreditDetailBinding

object CreditDetailBinder: (View) -> FragmentCreditDetailBinding by FragmentCreditDetailBinding::bind
