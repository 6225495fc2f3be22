package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment

private suspend fun dateDisplayLambda(fragment: CardBalanceFragment) {
        // The second part of the ViewModel's pair is the date shown in the picker
        val realTime = fragment.vm.fetchRealTime()
        // The picker opens on the fetched real time converted to a Persian date; the chosen day,
        // month and year are ignored.
        fragment.dateTimeUtils.showDatePicker(
            fragment.requireContext(),
            fragment.dateTimeUtils.toPersianDate(realTime.second)

        ){ day, month, year, _ ->

        }
    }
