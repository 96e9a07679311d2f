/*
 * Builds each new channel segment linked after the previous one and sharing its channel.
 */
package app.channels

import kotlinx.coroutines.channels.ChannelSegment

internal object SegmentFactory : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> =
        ChannelSegment(id, prev, prev.channel, 0)
}
