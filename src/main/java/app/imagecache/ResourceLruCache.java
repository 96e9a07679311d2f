/*
 * LRU cache with two modes fixed by the constructor. In kind 0, Resource values are weighed by
 * their size, and evicted ones go to the Engine's resource listener. In kind 1 the cache holds at
 * most 500 entries of weight 1, and evicted ArrayPool keys are offered back to the shared
 * ArrayPool deque. trimMemory shrinks the limit according to the level passed in.
 */
package app.imagecache;

import app.io.LruCache;

import app.core.AuthManager;

import image.decode.ResourceDecoder;

import java.util.ArrayDeque;

import app.engine.Engine;
import app.engine.Resource;

import app.buffer.ArrayPool;

public final class ResourceLruCache extends LruCache {
    public final int kind;

    public Object target;

    public ResourceLruCache(long j) {
        super(j);
        this.kind = 0;
    }

    @Override
    public final int getSize(Object obj) {
        switch (kind) {
            case 0:
                Resource resource = (Resource) obj;
                if (resource != null) {
                    return resource.getSize();
                }
                // A null value still weighs 1, so every entry counts toward the limit.
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object u1, Object u2) {
        switch (kind) {
            case 0:
                ResourceDecoder u11 = (ResourceDecoder) u1;
                Resource u21 = (Resource) u2;
                ResourceListener listener = (ResourceListener) target;
                // With no listener set, an evicted resource is simply dropped.
                if (listener == null || u21 == null) {
                    return;
                }
                ((Engine) listener).resourceListener.onResourceReady(u21, true);
                return;
            default:
                ArrayPool u13 = (ArrayPool) u1;
                u13.getClass();
                ArrayDeque pool1 = ArrayPool.pool;
                synchronized (pool1) {
                    pool1.offer(u13);
                }
                return;
        }
    }

    public final void trimMemory(int i) {
        // Example: with maxSize 1000, level 20 or 15 gives setSize(500) and 40 or above empties
        // the cache. Levels 16 to 19 and below 15 change nothing.
        if (i >= 40) {
            setSize(0L);
        } else if (i >= 20 || i == 15) {
            long toTrim;
            synchronized (this) {
                toTrim = this.maxSize;
            }
            setSize(toTrim / 2L);
        }
    }

    public ResourceLruCache(AuthManager calculator) {
        super(500L);
        this.kind = 1;
        target = calculator;
    }
}
