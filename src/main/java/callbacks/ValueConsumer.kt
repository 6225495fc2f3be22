package callbacks

import androidx.core.util.Consumer

/** androidx's Consumer, under the name the task runner hands a posted value to. */
typealias ValueConsumer = Consumer<Any?>
