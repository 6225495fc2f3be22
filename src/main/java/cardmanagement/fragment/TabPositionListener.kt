package cardmanagement.fragment

import android.os.Bundle
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment

// Selects the tab whose position arrives in the fragment result; defaults to the third tab
fun tabPositionListener(fragment: CardManagementFragment): (String, Bundle) -> Unit = { _, bundle ->
    val p: Int
    val positionSrt: String? = bundle.getString("TAB_LAYOUT_POSITION_KEY")
    p = if (positionSrt.isNullOrEmpty()) {
        // A missing or empty position selects index 2; a non-numeric value makes toInt throw.
        2
    } else
        bundle.getString("TAB_LAYOUT_POSITION_KEY")!!.toInt()

    fragment.tabPosition = p
    fragment.binding.tabLayout.getTabAt(fragment.tabPosition)?.select()
}
