package banner

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemHomeShortcutBinding

// ViewHolder
class ShortcutViewHolder(
    val adapter: ShortcutAdapter,
    val binding: ItemHomeShortcutBinding,
) : RecyclerView.ViewHolder(binding.root)
