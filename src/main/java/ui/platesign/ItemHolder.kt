package ui.platesign

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemAdapter
import app.ui.binding.ItemBinding

/**
 * Keeps the owning ItemAdapter as listener together with its item binding.
 */
class ItemHolder(val listener: ItemAdapter, val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root)
