package app.ui.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/** Hand binding of the credit intro pages, as CreditIntroBaseBinder finds its views. */
class FragmentCreditIntroBaseBinding(
    @JvmField val dismissTv: TextView,
    @JvmField val includedLayout: IncludedLayoutBinding,
    @JvmField val indicator: ScrollingPagerIndicator,
    @JvmField val linearLayout5: LinearLayout,
    @JvmField val actionTv: TextView,
    @JvmField val viewPager: ViewPager
)
