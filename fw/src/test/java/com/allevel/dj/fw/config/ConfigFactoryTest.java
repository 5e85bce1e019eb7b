/*
 * Checks that ConfigFactory hands out one ConfigHandler per module name, filled from that module's
 * properties file, and an empty, separate handler for a module with no file. The second test asks
 * for one module from 16 threads at once and expects a single handler.
 */
package com.allevel.dj.fw.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class ConfigFactoryTest {

	@Test
	public void oneHandlerPerModuleHoldingItsSettings() {
		ConfigHandler fw = ConfigFactory.getConfigHandler("fwtest");
		assertEquals("127.0.0.1", fw.getProperty("mail.host"));
		assertEquals("党建", fw.getProperty("title"));
		assertSame(fw, ConfigFactory.getConfigHandler("fwtest"));
		ConfigHandler other = ConfigFactory.getConfigHandler("no-such-module");
		assertNotSame(fw, other);
		assertTrue(other.isEmpty());
	}

	@Test
	public void threadsAskingAtOnceGetTheSameHandler() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(16);
		CountDownLatch start = new CountDownLatch(1);
		List<Future<ConfigHandler>> handlers = new ArrayList<Future<ConfigHandler>>();
		for (int i = 0; i < 16; i++) {
			handlers.add(pool.submit(new Callable<ConfigHandler>() {
				public ConfigHandler call() throws Exception {
					start.await();
					return ConfigFactory.getConfigHandler("fwtest-race");
				}
			}));
		}
		// All 16 tasks wait on the latch, so releasing it starts their calls together; fwtest-race
		// is asked for nowhere else, so nothing is cached before the race.
		start.countDown();
		for (Future<ConfigHandler> handler : handlers) {
			assertSame(handlers.get(0).get(), handler.get());
		}
		pool.shutdown();
	}
}
