/*
 * Loads gift categories from the repository and exposes each emitted ResponseState through
 * categoryState. The fragment calls getCategory and observes the result.
 */
package com.sky.apps.ui.gift_card

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.giftCard.GiftCategoryList
import com.sky.apps.data.apiDataModel.giftCard.GiftProduct
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.GiftRepository
import kotlinx.coroutines.launch

class GiftCardsFragmentVM(private val repository: GiftRepository) : ViewModel() {
    val className: String = GiftCardsFragmentVM::class.java.name
    private val mutableCategoryState = MutableLiveData<ResponseState<GiftCategoryList>>()
    val categoryState: LiveData<ResponseState<GiftCategoryList>> = this.mutableCategoryState


    private val mutableProductsState = MutableLiveData<ResponseState<ArrayList<GiftProduct>>>()
    val productsState: LiveData<ResponseState<ArrayList<GiftProduct>>> = this.mutableProductsState

    fun getCategory() {
        Log.d(className, "getCategory: ")
        viewModelScope.launch {
            // postValue hands values to the main thread asynchronously, so if several states
            // arrive before it runs, observers see only the last one. For example, a loading state
            // followed at once by success yields just success.
            repository.getCategory().collect {
                mutableCategoryState.postValue(it)
            }
        }
    }

}
