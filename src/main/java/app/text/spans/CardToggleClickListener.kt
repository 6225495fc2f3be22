/*
 * Click listener that toggles a CustomizationCardView and then forwards the click to an optional
 * delegate. Both values of type take the same steps.
 */
package app.text.spans

import android.view.View
import com.telnorio.ewano.util.view.CustomizationCardView

class CardToggleClickListener(
    val card: CustomizationCardView,
    val delegate: View.OnClickListener?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The card is toggled before the delegate is called.
                card.toggle()
                delegate?.onClick(v)
            }
            else -> {
                card.toggle()
                delegate?.onClick(v)
            }
        }
    }
}
