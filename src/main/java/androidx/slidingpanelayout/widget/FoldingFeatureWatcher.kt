package androidx.slidingpanelayout.widget

import androidx.window.layout.FoldingFeature

/**
 * The shrunk names of slidingpanelayout 1.2's folding-feature parts that StateCollector kind 18 reads:
 * [FoldingFeatureWatcher] the folding-feature observer with its change listener [FoldingFeatureWatcher.d], whose [FoldingFeatureListener.b] is
 * the sliding pane layout ([SlidingPaneLayout]); [v] is the layout's current fold (its package-private mFoldingFeature).
 */
class FoldingFeatureWatcher(@JvmField var d: FoldingFeatureListener? = null)

/** The observer's change listener, bound to the layout it lays out again on a fold change. */
class FoldingFeatureListener(@JvmField val b: SlidingPaneLayout)

var SlidingPaneLayout.v: FoldingFeature?
    get() = mFoldingFeature
    set(value) {
        mFoldingFeature = value
    }
