package app.navigation3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentClubHostBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object that binds a view to FragmentClubHostBinding, exposed as one shared instance.
 */
internal class ClubHostBinder : FunctionReferenceImpl(1, FragmentClubHostBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentClubHostBinding;", 0), Function1<View, FragmentClubHostBinding> {
    override fun invoke(p0: View): FragmentClubHostBinding {
        // the root view must be a ConstraintLayout
        p0 as ConstraintLayout
        return FragmentClubHostBinding(0)
    }

    public companion object {
        @JvmField
        public val INSTANCE: ClubHostBinder = ClubHostBinder()
    }
}
