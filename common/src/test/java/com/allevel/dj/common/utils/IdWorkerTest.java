/*
 * Draws 20000 ids from the shared IdWorker instance on a parallel stream and checks that none of
 * them repeats.
 */
package com.allevel.dj.common.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;

public class IdWorkerTest {

    @Test
    public void idsAreUniqueAcrossThreads() {
        // Collecting into a Set drops duplicates, so a size below 20000 means two calls got the
        // same id.
        Set<BigDecimal> ids = IntStream.range(0, 20000).parallel()
                .mapToObj(i -> IdWorker.getInstance().nextId())
                .collect(Collectors.toSet());
        assertEquals(20000, ids.size());
    }
}
