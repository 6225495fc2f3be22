package shop.home

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemImageBinding

/**
 * The shop home's static image row.
 */
class ImageSectionViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)
