package app.creditTransfer

import android.widget.TextView
import androidx.core.view.ViewCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.PosQrBinding

/** The POS sheet's amount label (the entered amount in words), found on the sheet's root. */
val PosQrBinding.amountLabel: TextView get() = ViewCompat.requireViewById(root, R.id.amountLabel)
