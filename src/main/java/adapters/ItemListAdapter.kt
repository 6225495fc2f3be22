package adapters

import app.topup.TopUpDelegateProvider
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.bottom_sheet.topup.TopUpHelpBSH

/** The top-up help sheet's list: its help rows, whose clicks go back to the sheet (TopUpDelegateProvider kind 6). */
fun TopUpHelpBSH.ItemListAdapter() = TopUpDelegateProvider(this, 6)() as DelegateAdapter
