package C0

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Recovered holders whose states cylavan.nav.UiActionLambda resets (nothing in the tree builds them yet):
 * kind 1 sets l_2's state [l_2.b] back to null, kind 2 sets t1_2's flag [t1_2.a] back to false.
 */
class l_2(val b: kotlinx.coroutines.flow.MutableStateFlow<Any?>)

class t1_2(val a: MutableStateFlow<Boolean>)
