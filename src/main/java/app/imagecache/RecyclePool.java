/*
 * Keeps a small pool of reusable objects in one deque, guarded by the deque's own lock. obtain
 * takes a pooled PoolItem or makes a new one when the deque is empty. recycle and recycleEntry
 * return objects but drop them once 10 are held.
 */
package app.imagecache;

import app.entry.PoolEntry;
import app.io.Util;

import java.util.ArrayDeque;

public final class RecyclePool {
    public final ArrayDeque pool;

    /**
     * Variant 1 starts the deque at the smallest capacity and other variants use the default;
     * neither caps the size, the checks in recycle do.
     */
    public RecyclePool(int variant) {
        if (variant != 1) {
            this.pool = new ArrayDeque<>();
        } else {
            // Reads Util.CHARS; the value itself is not used here.
            char[] chars = Util.CHARS;
            this.pool = new ArrayDeque<>(0);
        }
    }

    public final PoolItem obtain() {
        PoolItem poolItem;
        synchronized (pool) {
            poolItem = (PoolItem) pool.poll();
        }
        return poolItem == null ? new PoolItem() : poolItem;
    }

    public final void recycle(PoolItem b) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(b);
            }
        }
    }


    public final synchronized void recycleEntry(PoolEntry entry) {
        entry.value = null;
        entry.key = null;

        // The same lock and bound as recycle(), which shares the deque.
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(entry);
            }
        }
    }
}
