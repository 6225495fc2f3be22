package common

/** Marks the shared no-op callbacks (EmptyAction, EmptyConsumer, CodecUtils); it has no members of its own. */
interface Component
