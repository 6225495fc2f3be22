package ui.fragments.transactions

import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import kotlin.jvm.internal.Lambda

/**
 * Returns the fragment's arguments for kind 0 and the fragment itself for any other kind.
 */
class TransactionsArgsLambda(
    private val fragment: TransactionsFragment,
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val args = fragment.arguments
                // Missing arguments throw IllegalStateException naming the fragment instead of
                // handing null to the caller.
                checkNotNull(args) { "Fragment $fragment has null arguments" }
                args
            }
            else -> fragment
        }
    }
}
