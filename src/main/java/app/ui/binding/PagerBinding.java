/*
 * Groups a ViewPager2 with a StepIndicatorView and two nested bindings, toolbarBinding and
 * footerBinding. The constructor takes the nested bindings first, then the indicator and the
 * pager.
 */
package app.ui.binding;

import androidx.viewpager2.widget.ViewPager2;

import com.telnorio.ewano.util.widgets.StepIndicatorView;

public final class PagerBinding {
    public final ContainerBinding footerBinding;
    public final ViewPager2 pager;
    public final StepIndicatorView stepIndicator;
    public final AddressSectionBinding toolbarBinding;

    public PagerBinding(AddressSectionBinding toolbarBinding, ContainerBinding footerBinding, StepIndicatorView stepIndicator, ViewPager2 pager) {
        this.toolbarBinding = toolbarBinding;
        this.footerBinding = footerBinding;
        this.stepIndicator = stepIndicator;
        this.pager = pager;
    }

}
