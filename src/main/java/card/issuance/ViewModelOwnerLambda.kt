/*
 * Lazily supplies a view model store or creation extras, chosen by the case index fixed at
 * construction.
 */
package card.issuance

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Shared view model lambda: even cases yield the owner's store, odd cases its default creation extras.
class ViewModelOwnerLambda(ownerLazy: Lazy<*>, caseIndex: Int):
    Lambda<Any>(0), () -> Any {

    val call:Int = caseIndex
    val ownerLazy:Lazy<*> = ownerLazy

    override fun invoke(): Any {
        // Indices outside 0 to 28 reach the else branch and behave like odd ones.
        when(call) {
            // The owner is resolved on each call, and an owner that is not a ViewModelStoreOwner
            // makes this cast throw.
            0,2,4,6,8,10,12,14,16,18,20,22,24,26,28 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            // An owner without a default factory gets CreationExtras.Empty instead of failing.
            1,3,5,7,9,11,13,15,17,19,21,23,25,27 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty

            else -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty
        }
    }
}
