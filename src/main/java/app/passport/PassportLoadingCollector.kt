package app.passport

import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

/**
 *
 * کلاس همکار لودینک
 *
 * ***/
class PassportLoadingCollector(private val fragment: PassportFragment) {

    suspend fun collect() {

        /**
         *
         * جمع آوری استیت ها و نمایش وضعیت لودینگ
         *
         * */

        fragment.apply {

            // The collector is tied to this fragment for the lifetime of the collection.
            viewModel.loadingState.collect(PassportStateCollector(fragment))

        }

    }

}
