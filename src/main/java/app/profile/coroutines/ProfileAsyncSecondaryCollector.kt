/*
 * Collects the same data store profile flow as ProfileAsyncCollector and passes it downstream, but
 * the ProfileMappingCollector here is created with 2.
 */
package app.profile.coroutines

import app.navigation.actions.ProfileMappingCollector
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun ProfileAsyncSecondaryCollector(
    scope: FlowCollector<Any?>,
    repository: ProfileRepositoryImpl
) {

    val profileAsync = repository.dataStoreHelper.getProfileAsync()

    profileAsync.collect(ProfileMappingCollector(scope, 2))
}
