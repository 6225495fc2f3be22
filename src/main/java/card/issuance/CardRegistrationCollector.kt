/*
 * Drives the card registration container screen from two flows. A collector built with mode 0
 * takes step indexes: it moves the view pager to that page and repaints the four-step indicator.
 * Any other mode treats each value as a ResponseState: it shows or hides the loading overlay and
 * navigates to the issuance result screen. The mode is fixed at construction and decides how every
 * emitted value is cast. Each branch uses requireContext or the fragment's binding, and
 * requireContext throws if the fragment is not attached, so values should arrive while the
 * fragment's view exists.
 */
package card.issuance

import android.view.Gravity
import android.widget.LinearLayout
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.ui.dialog.AppDownloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.content.ContextCompat

/**
 * The mode is read again on every emit. 0 selects the step indicator path and any other value
 * selects the response-state path. The callers here pass 0 and 1.
 */
internal class CardRegistrationCollector(
    private val fragment: CardRegistrationContainerFragment,
    private val mode: Int
) : FlowCollector<Any> {
    /**
     * Flow.collect calls this once per value, in order, and waits for it to return before
     * delivering the next. Both branches cast without checking: a non-Number in mode 0, or a
     * non-ResponseState in any other mode, fails with ClassCastException.
     */
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // toInt truncates any Number, so 2.7 becomes step 2 and 3L becomes step 3.
                val step = (value as Number).toInt()
                // The pager page is set before the indicator is touched. A step outside 0..3 still
                // moves the pager, but it matches no branch below, so the indicator keeps the look
                // from the previous step.
                fragment.viewpager.currentItem = step
                // Each branch rewrites all four icons, all three lines and all four labels. The
                // indicator therefore depends only on the current step, not on the step before it.
                // Icons before the current step get one shared image, the current icon gets the
                // image icon1 has at step 0, and later icons get a third image.
                when (step) {
                    0 -> {
                        // Step 1 of 4
                        fragment.binding.icon1.setImageResource(2131230957)
                        fragment.binding.icon2.setImageResource(2131230956)
                        fragment.binding.icon3.setImageResource(2131230956)
                        fragment.binding.icon4.setImageResource(2131230956)

                        // At step 0 all three connecting lines get one colour. Later steps keep
                        // that colour only on lines not yet reached.
                        fragment.binding.line1.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099793)
                        )
                        fragment.binding.line2.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099793)
                        )
                        fragment.binding.line3.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099793)
                        )
                        // At step 0, label1 takes one colour and labels 2 to 4 take another. At
                        // steps 1 and 2, all four labels share label1's colour.
                        fragment.binding.label1.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label2.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099806)
                        )
                        fragment.binding.label3.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099806)
                        )
                        fragment.binding.label4.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099806)
                        )

                        // Small centered params are shared by the inactive icons
                        val smallHolder = LinearLayout(fragment.requireContext())
                        // Width and height both come from AppDownloader.dpToPx with 16f, and
                        // Gravity.CENTER centres the icon in its row.
                        val smallParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 16f),
                            AppDownloader.dpToPx(fragment.requireContext(), 16f)
                        ).apply { gravity = Gravity.CENTER }
                        smallHolder.layoutParams = smallParams
                        // One LayoutParams instance is assigned to all three inactive icons, so
                        // they share the same object. Changing its fields afterwards would affect
                        // every view holding it.
                        fragment.binding.icon4.layoutParams = smallParams
                        fragment.binding.icon3.layoutParams = smallParams
                        fragment.binding.icon2.layoutParams = smallParams

                        val largeHolder = LinearLayout(fragment.requireContext())
                        // The large params are built from dpToPx with 40f and set no gravity,
                        // unlike the small ones.
                        val largeParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 40f),
                            AppDownloader.dpToPx(fragment.requireContext(), 40f)
                        )
                        largeHolder.layoutParams = largeParams
                        // Only the active icon gets the 40f size. Each branch reassigns the small
                        // params to the other three, so an icon enlarged on an earlier step
                        // shrinks back.
                        fragment.binding.icon1.layoutParams = largeParams

                        // Back and cancel are made visible on steps 0 to 2. Only step 3 hides
                        // them.
                        fragment.binding.navBar.backView.makeVisible()
                        fragment.binding.navBar.cancelBtn.makeVisible()
                    }
                    1 -> {
                        // Step 1 done (line1), step 2 active
                        fragment.binding.icon1.setImageResource(2131231056)
                        fragment.binding.icon2.setImageResource(2131230957)
                        fragment.binding.icon3.setImageResource(2131230956)
                        fragment.binding.icon4.setImageResource(2131230956)

                        fragment.binding.line1.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099816)
                        )
                        fragment.binding.line2.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099793)
                        )
                        fragment.binding.line3.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099793)
                        )
                        fragment.binding.label1.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label2.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label3.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label4.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )

                        val smallHolder = LinearLayout(fragment.requireContext())
                        val smallParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 16f),
                            AppDownloader.dpToPx(fragment.requireContext(), 16f)
                        ).apply { gravity = Gravity.CENTER }
                        smallHolder.layoutParams = smallParams
                        fragment.binding.icon4.layoutParams = smallParams
                        fragment.binding.icon3.layoutParams = smallParams
                        // icon1 is active only at step 0, so from here on it gets the small params
                        // like the other inactive icons.
                        fragment.binding.icon1.layoutParams = smallParams

                        val largeHolder = LinearLayout(fragment.requireContext())
                        val largeParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 40f),
                            AppDownloader.dpToPx(fragment.requireContext(), 40f)
                        )
                        largeHolder.layoutParams = largeParams
                        // icon2 is the active icon at step 1 and the only one given the 40f
                        // params.
                        fragment.binding.icon2.layoutParams = largeParams

                        fragment.binding.navBar.backView.makeVisible()
                        fragment.binding.navBar.cancelBtn.makeVisible()
                    }
                    2 -> {
                        // Steps 1-2 done, step 3 active
                        fragment.binding.icon1.setImageResource(2131231056)
                        fragment.binding.icon2.setImageResource(2131231056)
                        fragment.binding.icon3.setImageResource(2131230957)
                        fragment.binding.icon4.setImageResource(2131230956)

                        fragment.binding.line1.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099816)
                        )
                        fragment.binding.line2.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099816)
                        )
                        // At step 2, line3 takes a third colour, different from both the reached
                        // and the not-yet-reached line colours.
                        fragment.binding.line3.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099804)
                        )
                        fragment.binding.label1.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label2.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label3.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )
                        fragment.binding.label4.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )

                        val smallHolder = LinearLayout(fragment.requireContext())
                        val smallParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 16f),
                            AppDownloader.dpToPx(fragment.requireContext(), 16f)
                        ).apply { gravity = Gravity.CENTER }
                        smallHolder.layoutParams = smallParams
                        fragment.binding.icon4.layoutParams = smallParams
                        fragment.binding.icon2.layoutParams = smallParams
                        fragment.binding.icon1.layoutParams = smallParams

                        val largeHolder = LinearLayout(fragment.requireContext())
                        val largeParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 40f),
                            AppDownloader.dpToPx(fragment.requireContext(), 40f)
                        )
                        largeHolder.layoutParams = largeParams
                        // icon3 is the active icon at step 2 and the only one given the 40f
                        // params.
                        fragment.binding.icon3.layoutParams = largeParams

                        fragment.binding.navBar.backView.makeVisible()
                        fragment.binding.navBar.cancelBtn.makeVisible()
                    }
                    3 -> {
                        // Steps 1-3 done, step 4 active
                        fragment.binding.icon1.setImageResource(2131231056)
                        fragment.binding.icon2.setImageResource(2131231056)
                        fragment.binding.icon3.setImageResource(2131231056)
                        fragment.binding.icon4.setImageResource(2131230957)

                        fragment.binding.line1.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099816)
                        )
                        fragment.binding.line2.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099816)
                        )
                        fragment.binding.line3.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099816)
                        )
                        // At step 3, labels 1 to 3 switch to the colour the pending labels had at
                        // step 0, and label4 keeps the other colour.
                        fragment.binding.label1.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099806)
                        )
                        fragment.binding.label2.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099806)
                        )
                        fragment.binding.label3.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099806)
                        )
                        fragment.binding.label4.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131099803)
                        )

                        val smallHolder = LinearLayout(fragment.requireContext())
                        val smallParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 16f),
                            AppDownloader.dpToPx(fragment.requireContext(), 16f)
                        ).apply { gravity = Gravity.CENTER }
                        smallHolder.layoutParams = smallParams
                        fragment.binding.icon3.layoutParams = smallParams
                        fragment.binding.icon2.layoutParams = smallParams
                        fragment.binding.icon1.layoutParams = smallParams

                        val largeHolder = LinearLayout(fragment.requireContext())
                        val largeParams = LinearLayout.LayoutParams(
                            AppDownloader.dpToPx(fragment.requireContext(), 40f),
                            AppDownloader.dpToPx(fragment.requireContext(), 40f)
                        )
                        largeHolder.layoutParams = largeParams
                        // icon4 is the active icon at step 3 and the only one given the 40f
                        // params.
                        fragment.binding.icon4.layoutParams = largeParams

                        // Step 3 is the only step that calls makeInvisible rather than makeVisible
                        // on these two views.
                        fragment.binding.navBar.backView.makeInvisible()
                        fragment.binding.navBar.cancelBtn.makeInvisible()
                    }
                }
            }
            else -> handleState(value as ResponseState<*>)
        }
    }

    /**
     * Maps each ResponseState to overlay visibility and navigation. States other than Loading,
     * Error and Success fall to the empty else branch and change nothing. It is suspend so that
     * the delay below can pause the collecting coroutine.
     */
    suspend fun handleState(state: ResponseState<*>) {
        when (state) {
            is ResponseState.Loading -> {
                // Loading only shows the overlay. The overlay stays up until an Error or Success
                // branch hides it.
                fragment.binding.loadingOverlay.root.makeVisible()
            }
            is ResponseState.Error<*> -> {
                fragment.binding.loadingOverlay.root.makeGone()
                // The overlay is hidden first, then 100 ms pass before navigating. Emit has not
                // returned during that wait, so the collector receives no further state until the
                // navigation call has been made.
                delay(100L)
                // The result action gets localException's errorMessage when both are non-null;
                // otherwise ?: falls back to a fixed string resource. The second argument is false
                // for this outcome.
                fragment.navigateTo(
                    ActionToCardIssuanceDone(
                        state.localException?.errorMessage ?: fragment.getString(2132017722),
                        false
                    )
                )
            }
            is ResponseState.Success<*> -> {
                fragment.binding.loadingOverlay.root.makeGone()
                // Success navigates at once, without the delay used for errors, passing an empty
                // message and true.
                fragment.navigateTo(ActionToCardIssuanceDone("", true))
            }
            else -> {}
        }
    }
}
