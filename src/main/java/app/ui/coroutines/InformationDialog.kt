package app.ui.coroutines

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.databinding.FragmentDrivingScoreBinding
import com.telnorio.ewano.databinding.LayoutCarHeaderBinding

/** The information dialog of a screen's info icon: the title over the description lines, one bullet each. */
class InformationDialog(private val title: String?, private val descriptions: List<String>?) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(descriptions.orEmpty().joinToString("\n") { "• $it" })
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

/** The dialog's lines (the entity's body). */
val InformationDialogEntity.descriptions: List<String>? get() = body

// The driving score screen's header and its info icon, under the names ResponseStateCollector reads.
val FragmentDrivingScoreBinding.header: LayoutCarHeaderBinding get() = includedLayout
val LayoutCarHeaderBinding.infoIv get() = infoIcon
