package com.allevel.ruixin.sdk.officalaccount.messages.simple;

import com.allevel.ruixin.sdk.officalaccount.messages.MessageType;
import com.allevel.ruixin.sdk.officalaccount.messages.TextImageLinkMessage;

/**
 * A single text, image and link message, alone or as a part of a multi message.
 */
public class SingleTextImageLinkMessage extends TextImageLinkMessage {

	public SingleTextImageLinkMessage() {
		setMessageType(MessageType.SINGLE_TEXT_IMAGE_LINK);
	}
}
