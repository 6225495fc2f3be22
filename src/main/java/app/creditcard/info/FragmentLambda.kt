package app.creditcard.info

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment

// Id 0 runs the fragment's confirm callback; any other id yields the fragment itself.
class FragmentLambda(private val fragment: CardRegistrationPersonalInfoFragment, private val id: Int) : Function0<Any> {
  /**
   * Id 0 returns Unit after the callback so both branches share the Any return type.
   */
  override operator fun invoke(): Any = when (id) {
      0 -> {
         fragment.onConfirm()
         Unit
      }
      else -> fragment
    }
}
