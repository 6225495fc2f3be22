package unnamed

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result ([kind] 3) or an observed value ([kind] 4) to [function]. */
class FunctionAdapter(private val kind: Int, private val function: (Any?) -> Unit) : OnSuccessListener<Any?>, Observer<Any?> {
    override fun onSuccess(result: Any?) = function(result)

    override fun onChanged(value: Any?) = function(value)
}
