/*
 * Exposes the generated binding's bind method as a plain function that turns an already inflated
 * view into the personal info binding.
 */
package app.creditcard.info

import android.view.View
import com.telnorio.ewano.databinding.FragmentCardRegisterationPersonalInfoBinding

object CardRegistrationPersonalInfoBinder {

  val bindFunction: (View) -> FragmentCardRegisterationPersonalInfoBinding = FragmentCardRegisterationPersonalInfoBinding::bind
}
