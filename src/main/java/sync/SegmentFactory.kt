package sync

/**
 * Creates each new SemaphoreSegment from its id and predecessor, always passing 0.
 */
object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
