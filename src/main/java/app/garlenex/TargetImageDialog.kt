/*
 * Shows an information entity in a bottom sheet as one plain TextView.
 */
package app.garlenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity

/** The card info screen's information sheet: the configured dialog's title, subtitle, body lines and footer. */
class TargetImageDialog(private val entity: InformationDialogEntity) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            // The parts go title, subtitle, body lines, then footer. A null body adds nothing, and
            // null or empty parts are dropped, so title "A", an empty subtitle, body ["B"] and no
            // footer give "A\nB".
            text = (listOf(entity.title, entity.subTitle) + entity.body.orEmpty() + entity.footer).filterNot { it.isNullOrEmpty() }.joinToString("\n")
        }
}
