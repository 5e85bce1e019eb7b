package com.allevel.ruixin.sdk.officalaccount.messages;

/**
 * Item types of the published messages; toString gives the numeric item type that is sent.
 */
public enum MessageType {
	SINGLE_TEXT_LINK("1"), SINGLE_TEXT_IMAGE_LINK("2"), MULTI_TEXT_LINK("3"), MULTI_TEXT_IMAGE_LINK("4");

	private String itemType;

	MessageType(String itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return this.itemType;
	}
}
