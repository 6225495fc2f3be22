/*
 * Renders DialogListModel items in a RecyclerView: createViewHolder inflates an item binding
 * without attaching it to the parent, and bindViewHolder writes the model's text into it,
 * optionally prefixed by a bullet.
 */
package app.dialoglist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.delegates.DelegateAdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemDialogListBinding
import com.telnorio.ewano.core.data.source.entity.other.DialogListModel

class DialogListDelegate :
    DelegateAdapterDelegate<DialogListModel, RecyclerView.ViewHolder>(DialogListModel::class.java) {
    val TAG = this::class.java.simpleName
    override fun createViewHolder(parent: ViewGroup): DialogListViewHolder {
        return DialogListViewHolder(
            adapter = this,
            binding = ItemDialogListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The holder is cast to DialogListViewHolder, so it must be one created by createViewHolder.
     */
    override fun bindViewHolder(
        model: DialogListModel,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        (viewHolder as DialogListViewHolder).binding.apply {
            textView.isSelected = true
            model.item.let {

                // With showBullet set, an item "Fee" shows as a bullet, three spaces and "Fee";
                // otherwise the text is used unchanged.
                val item =
                    if (model.showBullet) {
                        "\u2022   $it"
                    } else {
                        it
                    }
                textView.text = item
            }
        }
    }
}
