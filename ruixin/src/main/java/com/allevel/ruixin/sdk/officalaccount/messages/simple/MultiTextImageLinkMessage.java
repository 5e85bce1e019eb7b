/*
 * Combines one main item and an optional list of sub-items into a single JSON message. toJSON
 * starts from the main item's own JSON, so its fields sit at the top level, then appends each
 * sub-item's JSON to a "Members" array in list order. The constructor fixes the message type, and
 * addSubMessages creates the list on first use.
 */
package com.allevel.ruixin.sdk.officalaccount.messages.simple;

import com.allevel.ruixin.sdk.officalaccount.messages.Message;
import com.allevel.ruixin.sdk.officalaccount.messages.MessageType;

import java.util.ArrayList;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class MultiTextImageLinkMessage extends Message {
	private SingleTextImageLinkMessage mainMessage;
	private ArrayList<SingleTextImageLinkMessage> subMessages;

	public SingleTextImageLinkMessage getMainMessage() {
		return this.mainMessage;
	}

	public void setMainMessage(SingleTextImageLinkMessage mainMessage) {
		this.mainMessage = mainMessage;
	}

	public ArrayList<SingleTextImageLinkMessage> getSubMessages() {
		return this.subMessages;
	}

	public void setSubMessages(ArrayList<SingleTextImageLinkMessage> subMessages) {
		this.subMessages = subMessages;
	}

	public void addSubMessages(SingleTextImageLinkMessage subMessage) {
		if (this.subMessages == null) {
			this.subMessages = new ArrayList<SingleTextImageLinkMessage>();
		}
		this.subMessages.add(subMessage);
	}

	public MultiTextImageLinkMessage() {
		setMessageType(MessageType.MULTI_TEXT_IMAGE_LINK);
	}

	public String toJSON() {
		if (this.mainMessage == null) {
			throw new NullPointerException("the main message is null when send mutiple text image link image.");
		}
		JSONObject jo = JSONObject.fromObject(this.mainMessage.toJSON());
		// A null or empty list leaves out the Members key entirely; a null element inside the list
		// throws when its toJSON is called.
		if ((this.subMessages != null) && (this.subMessages.size() > 0)) {
			JSONArray members = new JSONArray();
			for (SingleTextImageLinkMessage stilm : this.subMessages) {
				members.add(stilm.toJSON());
			}
			jo.put("Members", members);
		}
		return jo.toString();
	}
}
