/*
 * Keeps the item binding, whose root becomes the row view, and the creating delegate.
 */
package app.dialoglist

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemDialogListBinding

class DialogListViewHolder(val adapter: DialogListDelegate, val binding: ItemDialogListBinding)
        : RecyclerView.ViewHolder(binding.root)
