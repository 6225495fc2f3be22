package app.ui.dialog

import android.content.Context
import com.telnorio.ewano.core.data.source.entity.other.DialogListModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import java.lang.ref.WeakReference

/** The information dialogs' bullet list under the names app.creditTransfer.FragmentLambda (kinds 3, 5) calls. */
fun DialogHelper.g(context: WeakReference<Context>, title: String, subTitle: String, desc: String?, bulletList: List<Any>) =
    showBulletListDialog(context, title, subTitle, desc, bulletList)

fun BaseFragment.Companion.toDialogListModels(items: List<String>?, isSelected: Boolean): ArrayList<DialogListModel> =
    BaseFragment.toDialogList(items, isSelected)
