package app.ui.dialog

import com.telnorio.ewano.core.data.source.entity.other.DialogListModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/** The information dialogs' bullet items, under the name app.creditTransfer.FragmentLambda (kinds 3, 5) calls. */
fun BaseFragment.Companion.toDialogListModels(items: List<String>?, isSelected: Boolean): ArrayList<DialogListModel> =
    BaseFragment.toDialogList(items, isSelected)
