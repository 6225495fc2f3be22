/*
 * Builds a GetShopSectionsUseCase from the local shop config use case, the data store helper and
 * the application context held by the DI component, then runs it.
 */
package app.splash

import android.content.Context
import app.di.AppComponent
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.data.usecase.new_shop.main.GetShopSectionsUseCase

suspend fun shopSectionsLambda(container: AppComponent) {
    val localShopConfigUseCase: GetLocalShopConfigUseCase = container.localShopConfigUseCase()
    val dataStoreHelper: DataStoreHelper = container.dataStoreHelper()
    val context: Context = container.applicationContext
    // Each call creates a new use case instance, so no state carries over between calls.
    GetShopSectionsUseCase(localShopConfigUseCase, dataStoreHelper, context).execute()
}
