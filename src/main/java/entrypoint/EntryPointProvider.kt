package entrypoint

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object EntryPointProvider {
    /** The application component as the entry point [entryPoint]. */
    @JvmStatic
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T = EntryPointAccessors.fromApplication(context, entryPoint)
}
