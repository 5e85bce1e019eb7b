package com.allevel.ruixin.sdk.officalaccount.messages;

import com.allevel.ruixin.utils.FileUtils;
import com.allevel.ruixin.utils.LogUtils;

import java.io.IOException;

/**
 * One attached file. Its bean properties are what is sent: type, name, length and the file's
 * Base64 content.
 */
public class AttachmentItem {

	private String type;
	private String name;
	private long length;
	private String content = "";

	public AttachmentItem(String type, String filePath) {
		FileUtils file = new FileUtils(filePath);
		this.type = type;
		this.name = file.getFileNameWithSuffix();
		this.length = file.getLength();
		try {
			this.content = file.toBinaryString();
		} catch (IOException e) {
			LogUtils.error("can not read attachment " + filePath);
		}
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public long getLength() {
		return length;
	}

	public String getContent() {
		return content;
	}
}
