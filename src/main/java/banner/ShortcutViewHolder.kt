package banner

import androidx.recyclerview.widget.RecyclerView
import app.work.AllCharitiesItemBinding

// ViewHolder
class ShortcutViewHolder(
    val adapter: ShortcutAdapter,
    val binding: AllCharitiesItemBinding,
) : RecyclerView.ViewHolder(binding.root)
