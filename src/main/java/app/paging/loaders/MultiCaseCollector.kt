/*
 * Routes one flow of ResponseState values to one of three handlers, chosen by the constructor that
 * built the instance: a comments paging page, a car plate update forwarded to CarServiceVM, or a
 * duration load applied to PaymentConfigurationVM. Each constructor sets kind and only the fields
 * its handler reads, and emit casts the incoming value to the type that handler expects.
 * pageOffset is shared storage: the page offset for comments, the vehicle id for plates and the
 * selected index for durations.
 */
package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.prilera.activation.CustomizationChange
import app.prilera.activation.DurationChanged
import app.prilera.activation.DurationLoaded
import app.prilera.activation.LoadFailed
import app.prilera.activation.Loading
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.UpdatePlateModel
import com.telnorio.ewano.core.data.source.entity.club.CommentsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.data.source.paging.CommentsPagingSource
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM
import kotlinx.coroutines.flow.FlowCollector

class MultiCaseCollector : FlowCollector<Any?> {
    // which of the three collectors below this instance acts as, set by the constructor used
    private val kind: Int
    /**
     * Each lateinit field is set only by its own constructor, so reading one from an instance of
     * another kind throws UninitializedPropertyAccessException.
     */
    private lateinit var activationVM: PaymentConfigurationVM
    private lateinit var customizationChange: CustomizationChange
    private var pageOffset: Int = 0
    private var carServiceVM: CarServiceVM? = null
    private var vehiclePlateNumber: String? = null

    private lateinit var pagingState: LoadParams<Int>
    private lateinit var commentsPagingSource: CommentsPagingSource


    constructor(
        commentsPagingSource: CommentsPagingSource,
        pagingState: LoadParams<Int>,
        pageOffset: Int
    ) {
        this.kind = 0
        this.commentsPagingSource = commentsPagingSource
        this.pagingState = pagingState
        this.pageOffset = pageOffset
    }

    constructor(
        vehicleId: Int,
        vehiclePlateNumber: String,
        carServiceVM: CarServiceVM
    ) {
        this.kind = 1
        this.pageOffset = vehicleId
        this.vehiclePlateNumber = vehiclePlateNumber
        this.carServiceVM = carServiceVM
    }

    constructor(
        activationVM: PaymentConfigurationVM,
        selectedIndex: Int,
        customizationChange: CustomizationChange,
    ) {
        this.kind = 2
        this.activationVM = activationVM
        this.pageOffset = selectedIndex
        this.customizationChange = customizationChange
    }

    /**
     * value must be a ResponseState or the cast throws ClassCastException. Its type argument is
     * erased and not checked, so a mismatched payload fails later, where its fields are read. Kind
     * 2 falls under else.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> forCommentsPaging.emit(value as ResponseState<CommentsEntity>)
            1 -> forCarPlateUpdate.emit(value as ResponseState<UpdatePlateModel?>)
            else -> forPrileRa.emit(value as ResponseState<PrileRaDurationEntity>)
        }
    }


    private val forCommentsPaging =
        FlowCollector<ResponseState<CommentsEntity>> { value ->
            if (value is ResponseState.Success) {
                val anchorPosition = pagingState.loadSize
                val data = value.data ?: arrayListOf()
                // Integer division: loadSize 30 at offset 1 gives next key 4, while a loadSize
                // under 10 adds nothing and repeats the offset.
                val next =
                    if (data.isNullOrEmpty() || data.size < commentsPagingSource.size) null
                    else pageOffset + anchorPosition / 10
                commentsPagingSource.result = LoadResult.Page(data, null, next)
            } else {
                value.localException?.let {
                    // Errors pass through the source's errorMapper before being wrapped; a state
                    // with no localException leaves result unchanged.
                    commentsPagingSource.result =
                        LoadResult.Error(
                            commentsPagingSource.errorMapper(
                                LocalException(
                                    it.httpCode,
                                    it.errorMessage,
                                    it.localCode
                                )
                            )
                        )
                }
            }
        }


    /**
     * Forwards every state, not only success, paired with the vehicle id and plate given to the
     * constructor; the !! operators throw unless the vehicle constructor was used.
     */
    private val forCarPlateUpdate =
        FlowCollector<ResponseState<UpdatePlateModel?>> { value ->
            carServiceVM!!.amountState.emit(
                Pair(
                    value,
                    UpdatePlateModel(pageOffset, vehiclePlateNumber!!)
                )
            )
        }


    private val forPrileRa =
        FlowCollector<ResponseState<PrileRaDurationEntity>> { response ->
            if (response is ResponseState.Success) {
                activationVM.selectedIndex = pageOffset
                activationVM.prileRaUseCase.setSelectedDay(pageOffset)
                // data must be non-null on success or !! throws; the state is set before the
                // DurationChanged event is emitted.
                activationVM.state.value = DurationLoaded(response.data!!)
                activationVM.events.emit(DurationChanged(customizationChange))
            } else if (response is ResponseState.Error) {
                activationVM.state.value = LoadFailed(response.localException)
            } else if (response is ResponseState.Loading) {
                activationVM.state.value = Loading
            }
        }
}
