package actions

import cylavan.nav.UiActionLambda

/**
 * A dialog's confirm button as a no-argument callback: it runs the screen's UiActionLambda case with
 * false, the value DialogHelper's confirm buttons report (case 7 then opens the contract activation).
 */
fun FragmentAction(target: Any, kind: Int): () -> Unit = { UiActionLambda(target, kind)(false) }
