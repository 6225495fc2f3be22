package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewModelLazy
import com.google.android.material.card.MaterialCardView

/** Holds a tagged shop row's binding; its root must be a MaterialCardView or the cast throws. */
class CancelListener(val binding: ViewModelLazy) : RecyclerView.ViewHolder(binding.root as MaterialCardView)
