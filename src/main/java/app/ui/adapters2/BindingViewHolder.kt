/*
 * Wraps an AddressSectionBinding as a RecyclerView holder; the binding root must be a FrameLayout,
 * or the cast throws.
 */
package app.ui.adapters2

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressSectionBinding

class BindingViewHolder(val binding: AddressSectionBinding) : RecyclerView.ViewHolder(binding.root as FrameLayout)
