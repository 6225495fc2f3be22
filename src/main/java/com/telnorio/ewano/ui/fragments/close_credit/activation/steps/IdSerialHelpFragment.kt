/*
 * Full-screen help dialog with no state of its own; the header icon and the primary button both
 * just dismiss it.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import com.telnorio.ewano.databinding.FragmentIdSerialHelpBinding
import app.ui.dialog.viewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.telnorio.ewano.R

class IdSerialHelpFragment : DialogFragment(2131558615) {
    private val binder by viewBinding(FragmentIdSerialHelpBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the full-screen style
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder.apply {
            header.apply {
                titleText.text = getString(R.string.help)
                iconImage.setOnClickListener {
                    dismiss()
                }
            }

            btnPrimaryLoading.apply {
                setClickListener {
                    dismiss()
                }
            }
        }
    }
}
