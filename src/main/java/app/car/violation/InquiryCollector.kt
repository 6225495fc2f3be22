/*
 * Turns each latest-inquiry emission into tab contents on the view model. It emits Loading, then
 * splits the rows flagged by detail into completed, failed and submitted lists by status, and then
 * emits Success carrying the same entity. Each tab list is replaced with a new mutable copy, so
 * rows from an earlier emission never carry over. Rows with detail false, or with any other
 * status, go into no tab.
 */
package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callback for latest-inquiry collection. Updates ViewModel tab lists (failed/submitted/completed).
 */
class InquiryCollector(
    private val viewModel: DraviRexLastInquiryVM,
) : FlowCollector<LatestViolationInquiryEntity?> {
    /**
     * Flow.collect calls emit once for each value in turn, so each inquiry is fully handled before
     * the next one starts.
     */
    override suspend fun emit(value: LatestViolationInquiryEntity?) {
        onInquiryLoaded(value)
    }

    private suspend fun onInquiryLoaded(latestEntity: LatestViolationInquiryEntity?) {
        // A null emission still goes through Loading and Success; the null checks below skip the
        // tab update.
        val size = latestEntity?.data?.size
        // Loading goes out before the lists change, so observers see Loading and then Success
        // around every update.
        viewModel.mutableEvents.emit(ResponseState.Loading)
        val items = latestEntity?.data
        val statusList = items?.map { it.status }
        statusList.toString()
        val dataList = latestEntity?.data
        if (dataList != null) {
            // Only flagged rows count; five rows with three flagged give at most three tab
            // entries.
            val selectableList: List<ViolationAllDetailsEntity> =
                dataList.filter { it.detail }

            val completedTabList: List<ViolationAllDetailsEntity> =
                selectableList.filter {
                    it.status == ViolationPaymentStatus.COMPLETED
                }
            // The lists are assigned before Success is emitted, so a Success observer reads the
            // new lists.
            viewModel.completedItems = completedTabList.toMutableList()
            val failedTabList: List<ViolationAllDetailsEntity> =
                selectableList.filter { it.status == ViolationPaymentStatus.FAILED }
            viewModel.failedItems = failedTabList.toMutableList()
            val submittedTabList: List<ViolationAllDetailsEntity> =
                selectableList.filter { it.status == ViolationPaymentStatus.SUBMITTED }
            viewModel.submittedItems = submittedTabList.toMutableList()
            val submittedSize = viewModel.submittedItems.size
            val completedSize = viewModel.completedItems.size
            val failedSize = viewModel.failedItems.size
        }
        viewModel.mutableEvents.emit(ResponseState.Success(latestEntity))
    }
}
