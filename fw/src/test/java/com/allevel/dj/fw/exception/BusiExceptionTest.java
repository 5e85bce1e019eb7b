/*
 * Checks that createResponseVO copies only the code and message of a BusiException, leaving data
 * null, and that an exception built without arguments reports the code 100000.
 */
package com.allevel.dj.fw.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allevel.dj.fw.vo.ResponseVO;

import org.junit.Test;

public class BusiExceptionTest {

	@Test
	public void responseCarriesTheCodeAndMessageOnly() {
		ResponseVO vo = new BusiException(new IllegalStateException(), "积分不足", "200101").createResponseVO();
		assertEquals("200101", vo.getExCode());
		assertEquals("积分不足", vo.getBusiMessage());
		assertNull(vo.getData());
		assertEquals("100000", new BusiException().createResponseVO().getExCode());
	}
}
