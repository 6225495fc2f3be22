/*
 * Takes only the first status that getStatus() emits, casts it to DirectDebitState?, and stores it
 * in bannerState for DirectDebitStateCollector; any other type fails the cast.
 */
package app.fragments.flows

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel
import java.util.Objects
import kotlinx.coroutines.flow.first

suspend fun DirectDebitStatusLambda(model: BaseFragmentViewModel, ddsuc: DirectDebitStatusUseCase) {
    (ddsuc.getStatus().first() as DirectDebitState?).let {
        Objects.toString(it)
        model.bannerState.value = it
    }
}
