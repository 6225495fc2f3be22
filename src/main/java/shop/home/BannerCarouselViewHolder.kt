/*
 * Hosts a horizontal, right-to-left, page-snapping banner list with a tab indicator, and shares
 * mutable state with three listeners built in init. TouchDispatcher and ScrollListener set
 * autoScrolling. The loop started by AttachStateListener reads that flag together with
 * delayMillis. ScrollListener calls selectTab once a scroll settles, and reset cancels the loop
 * and empties the adapter.
 */
package shop.home

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.image.ImageLoader
import app.navigation.actions.ShopHostCallbacks
import app.ui.adapter.MultiItemAdapter
import com.telnorio.ewano.databinding.ItemBannerBinding
import kotlinx.coroutines.Job

@SuppressLint("ClickableViewAccessibility")
class BannerCarouselViewHolder(
    b: ItemBannerBinding,
    imageUtil: ImageLoader,
    onBannerClicked: ShopHostCallbacks,
    pool: RecycledViewPool
) : RecyclerView.ViewHolder(b.root), ShopBindable, Unbindable {

    val binding = b
    override fun saveState(): Parcelable? = binding.recyclerView.layoutManager?.onSaveInstanceState()
    val adapter   = MultiItemAdapter(imageUtil, onBannerClicked)
    val layoutManager = LinearLayoutManager(b.root.context, RecyclerView.HORIZONTAL, false)
    val snapHelper  = PagerSnapHelper()

    /**
     * True from touch down or move until up or cancel, and whenever the scroll state is not idle,
     * including the settles the loop itself starts.
     */
    var autoScrolling = false
    val delayMillis = 5200L // 5.2s
    /**
     * Replaced on each attach, and cancelled and nulled on detach and in reset.
     */
    var scrollJob: Job? = null

    init {
        binding.recyclerView.apply {
            layoutManager = this@BannerCarouselViewHolder.layoutManager
            adapter       = this@BannerCarouselViewHolder.adapter
            setRecycledViewPool(pool)
            setHasFixedSize(false)
            itemAnimator  = null
            layoutDirection = View.LAYOUT_DIRECTION_RTL

            setOnTouchListener(TouchDispatcher(this@BannerCarouselViewHolder, 0))
        }
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.tabLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL

        binding.recyclerView.addOnScrollListener(ScrollListener(this, 0))

        binding.recyclerView.addOnAttachStateChangeListener(AttachStateListener(this, 0))




    }

    /**
     * Maps a position onto a tab index: with 4 items, 6 gives tab 2. A negative position leaves a
     * negative remainder and returns, as does an index at or beyond tabCount.
     */
    fun selectTab(position: Int) {
        val count = adapter.items.size
        if (count == 0) return
        val realPosition = position % count
        if (realPosition < 0 || realPosition >= binding.tabLayout.tabCount) return
        val currentTab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
        val targetTab  = binding.tabLayout.getTabAt(realPosition)
        // Selecting the tab already shown would dispatch a reselect, so that case is skipped.
        if (currentTab != targetTab) targetTab?.select()
    }

    override fun reset() {
        scrollJob?.cancel()
        scrollJob      = null
        autoScrolling  = false
        adapter.items = emptyList()
    }
}
