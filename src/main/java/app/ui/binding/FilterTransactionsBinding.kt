package app.ui.binding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of the transactions filter layout, as FilterTransactionBinder finds them (in this order). */
class FilterTransactionsBinding(
    @JvmField val applyButton: LoadingButton,
    @JvmField val endDateInput: TextInputEditText,
    @JvmField val startDateInput: TextInputEditText,
    @JvmField val endDateLayout: TextInputLayout,
    @JvmField val startDateLayout: TextInputLayout,
    @JvmField val backButtonNav: AddressSectionBinding,
    @JvmField val statusChipGroup: ChipGroup,
    @JvmField val tvStartDateTitle: TextView,
    @JvmField val typeRv: RecyclerView,
)
