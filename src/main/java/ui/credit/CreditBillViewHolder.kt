package ui.credit

import androidx.appcompat.widget.x1
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

/**
 * The binding root must be a MaterialCardView; any other root type fails the cast when the holder
 * is built.
 */
class CreditBillViewHolder(val adapter: CreditBillDelegate, val binding: x1) :
    RecyclerView.ViewHolder(binding.a as MaterialCardView)
