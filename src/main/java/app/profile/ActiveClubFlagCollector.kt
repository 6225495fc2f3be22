package app.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ActiveClubFlagCollector(private val activeFlag: Ref.BooleanRef) :
    FlowCollector<Any?> {
    /**
     * Expects a ProfileEntity; the result is written to the shared flag, not returned.
     */
    override suspend fun emit(value: Any?) {
        val clubs = (value as ProfileEntity).attributes.clubs
        // A club counts as active unless it is marked as deleted.
        val anyActive = clubs.find { it.status != "DELETED" } != null
        activeFlag.element = anyActive
    }
}
