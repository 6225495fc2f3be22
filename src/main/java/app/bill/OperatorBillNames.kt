package app.bill

import com.telnorio.ewano.databinding.FragmentOperatorBillBinding
import com.telnorio.ewano.databinding.LayoutOperatorBillToolbarBinding

/** The operator bill screen's number field and inquiry button, under the names the inquiry's collector reads them by. */
val FragmentOperatorBillBinding.inputField get() = phoneInput
val FragmentOperatorBillBinding.loadingButton get() = btnInquiry

/** The toolbar's image beside its title, which the information collector names imageDescription. */
val LayoutOperatorBillToolbarBinding.imageDescription get() = imageView
