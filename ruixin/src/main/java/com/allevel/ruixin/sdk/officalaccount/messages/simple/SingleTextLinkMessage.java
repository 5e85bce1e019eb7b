package com.allevel.ruixin.sdk.officalaccount.messages.simple;

import com.allevel.ruixin.sdk.officalaccount.messages.MessageType;
import com.allevel.ruixin.sdk.officalaccount.messages.TextImageLinkMessage;

/**
 * A single text and link message, alone or as a part of a multi message.
 */
public class SingleTextLinkMessage extends TextImageLinkMessage {

	public SingleTextLinkMessage() {
		setMessageType(MessageType.SINGLE_TEXT_LINK);
	}
}
