/*
 * Function object that binds an existing View to a FragmentGeneralCardsPlpBinding through its
 * generated bind method.
 */
package app.ui.lambda

import android.view.View
import com.telnorio.ewano.databinding.FragmentGeneralCardsPlpBinding as FragmentBinding2

object GeneralCardsPlpBindFunction : (View) -> FragmentBinding2 {
    override fun invoke(view: View): FragmentBinding2 =
        FragmentBinding2.bind(view)
}
