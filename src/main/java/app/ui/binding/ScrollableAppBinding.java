/*
 * Holds the parts of a scrolling form screen: an app bar, a nested form section binding, a submit
 * button, a mobile input with its container binding, a national code input and the scroll view
 * around them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout;
import com.telnorio.ewano.util.view.LoadingButton;
import com.telnorio.ewano.util.view.MobileInputLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ScrollableAppBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final IncludedLayoutBinding formSection;
    @NonNull
    public final LoadingButton submit;
    @NonNull
    public final MobileInputLayout mobileNumberInput;
    /**
     * This is a nested ContainerBinding, not the input itself; the typed input is in
     * mobileNumberInput.
     */
    @NonNull
    public final ContainerBinding mobileNumber;
    @NonNull
    public final NationalCodeCreditInputLayout nationalCode;
    @NonNull
    public final NestedScrollView parentScroll;

    /**
     * Parameter order differs from field order: submit comes before formSection, and the
     * ContainerBinding mobileNumber comes before mobileNumberInput.
     */
    public ScrollableAppBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull AppBarLayout appBar, @NonNull LoadingButton submit,
                                @NonNull IncludedLayoutBinding formSection,
                                @NonNull ContainerBinding mobileNumber,
                                @NonNull MobileInputLayout mobileNumberInput,
                                @NonNull NationalCodeCreditInputLayout nationalCode,
                                @NonNull NestedScrollView parentScroll) {
        this.appBar = appBar;
        this.submit = submit;
        this.formSection = formSection;
        this.mobileNumber = mobileNumber;
        this.mobileNumberInput = mobileNumberInput;
        this.nationalCode = nationalCode;
        this.parentScroll = parentScroll;
    }
}
