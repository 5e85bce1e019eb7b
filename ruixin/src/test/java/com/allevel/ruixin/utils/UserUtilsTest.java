/*
 * Checks UserUtils: the list that main prints, and how emailsToJID turns comma-separated emails
 * into IDs.
 */
package com.allevel.ruixin.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UserUtilsTest {

	@Test
	public void mainPrintsTheConvertedList() {
		// System.out is saved and restored in finally, so later tests print normally even if main
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			UserUtils.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("user01,user02,user03____mail.example,user04____corp.example", printed.toString().trim());
	}

	@Test
	public void onlyTheCompanyDomainIsDroppedWhateverItsCase() {
		// The local part is kept only for allevel.com.cn, in any case. Other domains keep their
		// case, with @ replaced by four underscores. The empty entry between commas is dropped.
		assertEquals("a,b____Allevel.com,c", UserUtils.emailsToJID("a@ALLEVEL.com.CN,,b@Allevel.com,c@allevel.com.cn"));
		// Null input gives an empty string, not an exception.
		assertEquals("", UserUtils.emailsToJID(null));
	}
}
