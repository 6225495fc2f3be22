/*
 * Supplies accessibility node info, actions and events for one of two hosts picked by kind. For a
 * ViewPager it reports the pager as scrollable when its adapter holds more than one page, offers
 * forward and backward scroll actions, and performs them by moving one page. For a
 * PreferenceRecyclerViewAccessibilityDelegate it defers to that helper's default item delegate and
 * lets the matching Preference add its own node info.
 */
package app.viewpager;

import accessibility.AccessibilityDelegateBase;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceRecyclerViewAccessibilityDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import nodeinfo.NodeInfoWrapper;

public final class CompositeAccessibilityDelegate extends AccessibilityDelegateBase {

    // 0: host is a ViewPager; otherwise host is a PreferenceRecyclerViewAccessibilityDelegate.
    public final int kind;

    /**
     * Cast to the type that kind selects, so a mismatched pair throws ClassCastException in the
     * node-info and action methods.
     */
    public final Object host;

    public CompositeAccessibilityDelegate(Object host, int kind) {
        this.kind = kind;
        this.host = host; }

    @Override
    public final void onInitializeAccessibilityNodeInfo(NodeInfoWrapper info, View v) {
        switch (kind) {
            case 0 -> {
                // The inherited originalDelegate fills the node first, so the class name and
                // scroll state set afterwards take precedence.
                originalDelegate.onInitializeAccessibilityNodeInfo(v, info.nodeInfo);
                info.setClassName(ViewPager.class.getName());
                ViewPager viewPager = (ViewPager) host;
                PagerAdapter adp = viewPager.mAdapter;
                info.setScrollable(adp != null && adp.getCount() > 1);
                // 4096 and 8192 are AccessibilityNodeInfo's scroll-forward and scroll-backward
                // actions, offered only in directions where the pager can still move.
                if (viewPager.canScrollHorizontally(1)) info.addAction(4096);
                if (viewPager.canScrollHorizontally(-1)) info.addAction(8192); }

            default -> {
                PreferenceRecyclerViewAccessibilityDelegate hlp = (PreferenceRecyclerViewAccessibilityDelegate) host;
                hlp.mDefaultItemDelegate.onInitializeAccessibilityNodeInfo(info, v);
                RecyclerView.Adapter adapter = hlp.mRecyclerView.getAdapter();
                if (adapter instanceof PreferenceGroupAdapter) {
                    // The view's adapter position picks the Preference; when none is returned,
                    // only the default item delegate's info remains.
                    Preference preference = ((PreferenceGroupAdapter) adapter).getItem(hlp.mRecyclerView.getChildAdapterPosition(v));
                    if (preference != null)
                        preference.onInitializeAccessibilityNodeInfo(info); } }
        } }

    @Override
    public final boolean performAccessibilityAction(View view, int op, Bundle args) {
        switch (kind) {
            case 0 -> {
                // The base handling runs first and wins if it returns true; only unhandled scroll
                // actions move the pager. Forward on page 2 selects page 3 when the pager can
                // scroll in direction 1, otherwise it returns false.
                if (!super.performAccessibilityAction(view, op, args)) {
                    ViewPager viewPager = (ViewPager) host;
                    return switch (op) {
                        default -> false;
                        case 4096 -> {
                            if (viewPager.canScrollHorizontally(1)) {
                                viewPager.setCurrentItem(viewPager.mCurItem + 1);
                                yield true; }
                            else {
                                yield false; } }
                        case 8192 -> {
                            if (viewPager.canScrollHorizontally(-1)) {
                                viewPager.setCurrentItem(viewPager.mCurItem - 1);
                                yield true; }
                            else {
                                yield false; } }
                    }; }
                else { return true; } }
            default -> { return ((PreferenceRecyclerViewAccessibilityDelegate) host).mDefaultItemDelegate.performAccessibilityAction(view, op, args); } }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (kind) {
            case 0 -> {
                super.onInitializeAccessibilityEvent(view, event);
                event.setClassName(ViewPager.class.getName());
                ViewPager viewPager = (ViewPager) host;
                PagerAdapter adp = viewPager.mAdapter;
                boolean scrollable = adp != null && adp.getCount() > 1;
                event.setScrollable(scrollable);
                // 4096 is AccessibilityEvent's TYPE_VIEW_SCROLLED; for such events the item count
                // is set and both indices are set to the current page, and nothing is added when
                // the adapter is null.
                if (event.getEventType() == 4096) {
                    PagerAdapter adapter = viewPager.mAdapter;
                    if (adapter != null) {
                        event.setItemCount(adapter.getCount());
                        event.setFromIndex(viewPager.mCurItem);
                        event.setToIndex(viewPager.mCurItem); } } }
            // Non-ViewPager hosts get only the base event setup.
            default -> super.onInitializeAccessibilityEvent(view, event);
        } }

}
