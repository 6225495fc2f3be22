package anim

/** The host of an action bar's show/hide animation: [owner] is the action bar whose container the animation redraws. */
class AnimationHost(val owner: Any?)
