/*
 * Checks how ResponseParser handles incomplete input. Absent fields should give false, empty
 * strings and null. A second parse on the same instance should replace the earlier state,
 * including result data.
 */
package com.allevel.ruixin.sdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ResponseParserTest {

	@Test
	public void missingFieldsGiveFalseAndEmptyStrings() {
		ResponseParser parser = new ResponseParser("{}");
		assertFalse(parser.isSuccess());
		assertEquals("", parser.getErrCode());
		assertEquals("", parser.getErrMsg());
		assertNull(parser.getResultData());
	}

	@Test
	public void unusableResultDataDropsTheEarlierOne() {
		ResponseParser parser = new ResponseParser("{\"success\":true,\"result_data\":{\"item_id\":\"7\"}}");
		// The same parser is reused, so this checks that parse overwrites every field instead of
		// merging.
		parser.parse("{\"success\":false,\"err_code\":\"E1\",\"result_data\":\"not json\"}");
		assertFalse(parser.isSuccess());
		assertEquals("E1", parser.getErrCode());
		// Result data that is a string, not a JSON object, gives null, and the item_id from the
		// first parse is not kept.
		assertNull(parser.getResultData());
	}
}
