/*
 * Collects the data store's asynchronous profile flow into the downstream collector through a
 * ProfileMappingCollector created with 1.
 */
package app.profile.coroutines

import app.navigation.actions.ProfileMappingCollector
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun ProfileAsyncCollector(
    scope: FlowCollector<Any?>,
    repository: ProfileRepositoryImpl
) {

    val profileAsync = repository.dataStoreHelper.getProfileAsync()

    profileAsync.collect(ProfileMappingCollector(scope, 1))
}
