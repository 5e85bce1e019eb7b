/*
 * Builds one JSON message from a main text-link item plus optional sub-items. The main item's JSON
 * becomes the base object, and each sub-item's JSON is appended in order to a "Members" array. The
 * constructor sets the message type, and toJSON requires a main item.
 */
package com.allevel.ruixin.sdk.officalaccount.messages.simple;

import com.allevel.ruixin.sdk.officalaccount.messages.Message;
import com.allevel.ruixin.sdk.officalaccount.messages.MessageType;

import java.util.ArrayList;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class MultiTextLinkMessage extends Message {
	private SingleTextLinkMessage mainMessage;
	private ArrayList<SingleTextLinkMessage> subMessages;

	public SingleTextLinkMessage getMainMessage() {
		return this.mainMessage;
	}

	public void setMainMessage(SingleTextLinkMessage mainMessage) {
		this.mainMessage = mainMessage;
	}

	/**
	 * Returns the stored list itself, so adding to it changes what toJSON emits.
	 */
	public ArrayList<SingleTextLinkMessage> getSubMessages() {
		return this.subMessages;
	}

	public void setSubMessages(ArrayList<SingleTextLinkMessage> subMessages) {
		this.subMessages = subMessages;
	}

	public void addSubMessages(SingleTextLinkMessage subMessage) {
		if (this.subMessages == null) {
			this.subMessages = new ArrayList<SingleTextLinkMessage>();
		}
		this.subMessages.add(subMessage);
	}

	public MultiTextLinkMessage() {
		setMessageType(MessageType.MULTI_TEXT_LINK);
	}

	public String toJSON() {
		// Without a main item there is no base object to extend, so serializing fails at once.
		if (this.mainMessage == null) {
			throw new NullPointerException("the main message is null when send mutiple text image link image.");
		}
		JSONObject jo = JSONObject.fromObject(this.mainMessage.toJSON());
		// Null or empty sub-items mean no Members key at all.
		if ((this.subMessages != null) && (this.subMessages.size() > 0)) {
			JSONArray members = new JSONArray();
			for (SingleTextLinkMessage stlm : this.subMessages) {
				members.add(stlm.toJSON());
			}
			jo.put("Members", members);
		}
		return jo.toString();
	}
}
