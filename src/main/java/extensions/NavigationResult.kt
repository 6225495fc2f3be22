package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

/**
 * The value that the screen returned to this one left under [key] (setSavedStateValue writes it to
 * the previous back stack entry, which is this one), as live data; null without a current entry.
 */
fun Fragment.getNavigationResult(key: String): MutableLiveData<Any?>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(key)
