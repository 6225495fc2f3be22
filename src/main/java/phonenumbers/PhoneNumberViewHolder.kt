/*
 * Pairs an inflated phone-number row binding with its owning adapter, which the bind code reaches
 * through the holder.
 */
package phonenumbers

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemPhoneNumberBinding
import com.telnorio.ewano.ui.view.GreenTickPhoneNumberView

class PhoneNumberViewHolder(
    val adapter: PhoneNumberHistoryAdapter,
    val binding: ItemPhoneNumberBinding
) : RecyclerView.ViewHolder(binding.root)
