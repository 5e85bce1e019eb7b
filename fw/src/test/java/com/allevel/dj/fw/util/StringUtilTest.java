/*
 * Checks that StringUtil.parseInt returns the parsed number, or the given default for text that is
 * no integer or for null, and that only the failure writes to StringUtil's log4j logger.
 */
package com.allevel.dj.fw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class StringUtilTest {

	@Test
	public void parseIntGivesTheDefaultAndLogsTheFramesWhenTextIsNoInt() {
		List<LoggingEvent> logged = new ArrayList<LoggingEvent>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				logged.add(event);
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// Attached to StringUtil's own logger and removed in the finally, so only this test's
		// events are collected.
		Logger.getLogger(StringUtil.class).addAppender(appender);
		try {
			assertEquals(-12, StringUtil.parseInt("-12", 7));
			assertTrue(logged.isEmpty());
			assertEquals(7, StringUtil.parseInt("12a", 7));
			assertEquals(7, StringUtil.parseInt(null, 7));
		} finally {
			Logger.getLogger(StringUtil.class).removeAppender(appender);
		}
		assertEquals(Level.ERROR, logged.get(0).getLevel());
		// The first event's text must name NumberFormatException.
		assertTrue(logged.get(0).getRenderedMessage().contains("NumberFormatException"));
	}
}
