package com.allevel.ruixin.sdk.officalaccount.messages;

/**
 * A message an official account publishes: its JSON form and its item type.
 */
public abstract class Message {

	private MessageType messageType;

	public abstract String toJSON();

	public MessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}
}
