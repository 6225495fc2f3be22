/*
 * Holds a SimpleItemBinding for a row that needs no owner reference.
 */
package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.SimpleItemBinding

class SimpleViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root)
