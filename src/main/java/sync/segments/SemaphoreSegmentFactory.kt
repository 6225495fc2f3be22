/*
 * Creates a SemaphoreSegment from an id and previous segment, passing 0.
 */
package sync.segments

val SemaphoreSegmentFactory = { id: Long, prev: SemaphoreSegment? -> SemaphoreSegment(id, prev, 0) }
