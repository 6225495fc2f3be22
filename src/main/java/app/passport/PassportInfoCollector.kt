package app.passport

import android.view.View
import app.dispatch.ActionClickListener
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * کلاس همکار/collector شی داده شده در غالب یک فلو و تغییر وضعیت به محض تغییر محتوا
 * **/
// type 0 collects the confirm button state, any other value collects the information dialog
class PassportInfoCollector(private val fragment: PassportFragment, private val type: Int): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (type) {
            // Type 0 expects a Boolean and enables or disables the confirm button to match it.
            0 -> fragment.binding.confirmBtn.setLbIsEnable(value as Boolean)
            else -> {
                val info = value as InformationDialogEntity

                fragment.binding.headerSection.imgGoBack
                    .apply {

                        val infoTitle = info.title

                        // An info dialog with no title hides the back image but keeps its space;
                        // only a titled dialog makes it clickable.
                        if (infoTitle.isNullOrEmpty()) visibility = View.INVISIBLE else {
                            visibility = View.VISIBLE
                            setOnClickListener(ActionClickListener(15, fragment, info))
                        }
                    }
            }
        }
    }

}
