package app.ui.coroutines

import androidx.lifecycle.lifecycleScope
import app.ui.dialog.ShareUtils
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragment
import kotlinx.coroutines.launch

/**
 * DrivingNegativeScoreReportFragment lambdas, selected by [kind].
 */
class ReportFragmentActions(
    val fragment: DrivingNegativeScoreReportFragment,
    val kind: Int
) : () -> Any {

    /**
     * Return type is Any because branches yield Unit, the startActivity result, a Bundle or the
     * fragment.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> { // clear the back stack, then navigate
                // Launch is tied to the fragment's lifecycle, so the work is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch(block = ClearBackStackAndNavigate(fragment))
                Unit
            }
            1 -> { // share a capture of the report frame
                fragment.requireContext().startActivity(
                    ShareUtils.shareImageFunc(
                        fragment.requireContext(),
                        fragment.binding.shareFrame,
                        fragment.requireContext().getString(2132017713)
                    )
                )
            }
            2 -> { // clear the back stack, then navigate
                fragment.lifecycleScope.launch(block = ClearBackStackAndNavigate(fragment))
                Unit
            }
            3 -> { // arguments provider for the fragment's nav args
                // Throws instead of returning null, so args parsing never runs on a missing
                // bundle.
                fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            else -> { // owner producer: the fragment itself
                fragment
            }
        }
    }
}
