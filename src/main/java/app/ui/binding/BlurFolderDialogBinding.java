package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import eightbitlab.com.blurview.BlurView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The service folder dialog's views (blur_folder_dialog_layout), as BlurFolderDialogFragment looks them up:
 * the root, the blurred backdrop (the root itself), the content box, its title, the page indicator and the pager.
 */
public final class BlurFolderDialogBinding {
    public final BlurView rootView;
    public final BlurView blurView;
    public final LinearLayout content;
    public final TextView title;
    public final ScrollingPagerIndicator indicator;
    public final ViewPager2 pager;

    public BlurFolderDialogBinding(BlurView rootView, BlurView blurView, LinearLayout content, TextView title,
                                   ScrollingPagerIndicator indicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.content = content;
        this.title = title;
        this.indicator = indicator;
        this.pager = pager;
    }

    /** The layout's root view. */
    public View getRoot() {
        return rootView;
    }
}
