/*
 * Turns a message with a title, summary, article text and optional cover image into a JSON string.
 * toJSON writes the title and summary as given and Base64-encodes the article's UTF-8 bytes. It
 * then asks createCoverParameter to check the cover path and build an attachment block, and leaves
 * that key out when the helper returns null.
 */
package com.allevel.ruixin.sdk.officalaccount.messages;

import com.allevel.ruixin.utils.FileUtils;
import com.allevel.ruixin.utils.LogUtils;

import java.io.UnsupportedEncodingException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

public class TextImageLinkMessage extends Message {

	/**
	 * Written under the JSON key "title".
	 */
	private String tile;
	private String summary;
	private String article;
	private String coverImgPath;

	public String getCoverImgPath() {
		return coverImgPath;
	}

	public void setCoverImgPath(String cover) {
		this.coverImgPath = cover;
	}
	
	public String getTile() {
		return tile;
	}

	public void setTile(String tile) {
		this.tile = tile;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getArticle() {
		return article;
	}

	public void setArticle(String article) {
		this.article = article;
	}

	@Override
	public String toJSON() {
		JSONObject jo = new JSONObject();
		jo.put("title", getTile());
		jo.put("summary", getSummary());
		String encodedArticle = "";
		if (StringUtils.isNotEmpty(getArticle())) {
			try {
				// For example "hi" becomes the bytes 68 69 and then "aGk="; an empty or null
				// article, or a failed encoding, leaves the value as the empty string.
				encodedArticle = new String(Base64.encodeBase64(getArticle().getBytes("UTF-8")));
			} catch (UnsupportedEncodingException e) {
				LogUtils.error("article is failed to be base64_encoded");
				e.printStackTrace();
			}
		}
		jo.put("article", encodedArticle);
		if (StringUtils.isNotEmpty(getCoverImgPath())) {
			JSONObject attachment = createCoverParameter(getCoverImgPath());
			if (attachment != null) {
				jo.put("attachment", attachment);
			}
		}
		return jo.toString();
	}

	private JSONObject createCoverParameter(String filePath) {
		JSONObject attParameter = null;
		if (FileUtils.isImage(filePath)) {
			AttachmentItem item = new AttachmentItem("2", filePath);
			// Integer division means a length from 1 to 513,023 passes (513,023 / 1024 = 500) and
			// 513,024 fails; a zero length also fails, and the method then returns null.
			if (Long.valueOf(item.getLength()) > 0 && Long.valueOf(item.getLength()) / 1024 <= 500) {
				attParameter = new JSONObject();
				JSONArray attList = new JSONArray();
				attList.add(item);
				attParameter.put("count", 1);
				attParameter.put("items", attList);
			} else {
				LogUtils.error("cover image size must be less than 500kb,skipped " + getCoverImgPath());
			}
		} else {
			LogUtils.error("can not open cover file or it is not an image. " + getCoverImgPath());
		}

		return attParameter;
	}

}
