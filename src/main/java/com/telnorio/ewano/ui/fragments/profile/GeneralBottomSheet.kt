package com.telnorio.ewano.ui.fragments.profile

import androidx.fragment.app.Fragment
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference

/** What the general message sheet shows. */
class GeneralBottomSheetContent {
    var title: String = ""
    var message: String = ""
}

/** Shows the message that [content] sets in the app's one-button message dialog. */
fun Fragment.generalBottomSheet(content: GeneralBottomSheetContent.() -> Unit) {
    val sheet = GeneralBottomSheetContent().apply(content)
    DialogHelper.showDialog(WeakReference(requireContext()), sheet.title, sheet.message)
}
