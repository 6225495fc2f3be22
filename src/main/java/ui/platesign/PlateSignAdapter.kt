/*
 * Binds plate letter models into card rows. An empty letter hides the row, one letter is drawn as
 * an image, and every other letter is drawn as text. Tapping a row passes its letter to the
 * callback dispatcher. The second constructor wraps a plain function in that dispatcher.
 */
package ui.platesign

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.belbero.CallbackDispatcher
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateSign
import app.ui.binding.CardItemBinding

class PlateSignAdapter(
    context: Context,
    val callback: CallbackDispatcher
) : DelegateAdapterDelegate<PlateSign, PlateSignViewHolder>(PlateSign::class.java) {
    val tag = "PlateSignAdapter"
    /** A plain callback (the picked letter) in place of the dispatcher. */
    constructor(context: Context, onPick: (String) -> Unit) : this(context, CallbackDispatcher(onPick))
    override fun bindViewHolder(
        model: PlateSign,
        viewHolder: PlateSignViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {

        // An empty letter makes the row invisible, so it still takes up space, and the method
        // returns before any click listener is set.
        model.letter.length.run {
            if (this == 0){
                with(viewHolder.binding) {
                    root.makeInvisible()
                }
                return
            }
        }

        // Rows are reused between models, so a row hidden for an empty letter has to be made
        // visible again here.
        viewHolder.binding.root.makeVisible()

         // This one letter is drawn from an image resource instead of text; the title is cleared
         // for it.
         if (model.letter == "ژ") {
           with(viewHolder.binding) {
                title.setText("")
                img.makeVisible()
                img.setImageResource(R.drawable.signs_z)
            }
        } else {
             with(viewHolder.binding) {
                 // The image is hidden on text rows so that a reused row which showed the image
                 // does not keep it.
                 img.makeInvisible()
                 title.setText(model.letter)
            }
        }

        with(viewHolder.binding) {
            // The listener captures this model's letter and is replaced on each bind.
            root.setOnClickListener { callback.invoke(model.letter) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): PlateSignViewHolder {
        // The holder gets this adapter, and the row is inflated against the parent without being
        // attached, since the list attaches it itself.
        return PlateSignViewHolder(this@PlateSignAdapter,
            CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
