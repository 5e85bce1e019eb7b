/*
 * One shared instance under a lock shifts the millisecond left by 12 bits and adds a counter that
 * resets when the millisecond changes.
 */
package com.allevel.dj.common.utils;

import java.math.BigDecimal;

/**
 * Makes time-ordered unique ids: milliseconds since 2018-01-01, then a 12-bit sequence within the
 * millisecond. Safe from any thread.
 */
public class IdWorker {

    private static final long EPOCH = 1514764800000L;
    private static final int SEQUENCE_BITS = 12;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;
    private static final IdWorker INSTANCE = new IdWorker();

    private long lastTimestamp = -1L;
    private long sequence = 0L;

    public static IdWorker getInstance() {
        return INSTANCE;
    }

    public synchronized BigDecimal nextId() {
        long timestamp = System.currentTimeMillis();
        // A clock that moved back is treated as still at the last millisecond, so ids keep rising.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // After 4096 ids in one millisecond the counter wraps to 0, and the loop spins until
            // the clock passes lastTimestamp.
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // For example, 5 ms past EPOCH with sequence 1 gives (5 << 12) | 1 = 20481.
        return BigDecimal.valueOf(((timestamp - EPOCH) << SEQUENCE_BITS) | sequence);
    }
}
