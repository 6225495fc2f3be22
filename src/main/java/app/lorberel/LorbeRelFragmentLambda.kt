/*
 * Wraps one of several fragment actions as a no-argument function, chosen by kind.
 */
package app.lorberel

import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment

class LorbeRelFragmentLambda(private val fragment: PrileRaRulesAndContractFragment, private val kind: Int) : () -> Any
{
    // Kinds 0 and 1 both call navigateBack, and kind 2 returns the arguments Bundle, where
    // requireArguments throws if there is none. Any other kind returns the fragment itself.
    override fun invoke(): Any = when (kind) {
        0 -> fragment.run(PrileRaRulesAndContractFragment::navigateBack)
        1 -> fragment.run(PrileRaRulesAndContractFragment::navigateBack)
        2 -> fragment.requireArguments()
        else -> fragment
    }
}
