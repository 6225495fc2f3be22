/*
 * Exposes FragmentLoginOtpBinding::bind as a function value that maps an inflated view to its
 * binding.
 */
package app.login.otp

import com.telnorio.ewano.databinding.FragmentLoginOtpBinding

object LoginOtpBindingFactory {

    val BINDING_FACTORY = FragmentLoginOtpBinding::bind
}
