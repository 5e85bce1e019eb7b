/*
 * Converts a comma-separated list of email addresses into a comma-separated list of ids; empty or
 * null input gives "".
 */
package com.allevel.ruixin.utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/*
 * 用户相关的工具类
 */
public class UserUtils {

	private static final String IDS_DELIMITER = ",";

	private static final String JID_DOMAIN_SIGN = "____";

	// 将Email地址转化成JID地址
	public static String emailsToJID(String emails) {
		ArrayList<String> JIDList = new ArrayList<String>();
		if (StringUtils.isNotEmpty(emails)) {
			// StringUtils.split drops empty tokens and does not trim, so ",a,,b" yields just a and
			// b, while " a" keeps its space.
			String[] emailArray = StringUtils.split(emails, IDS_DELIMITER);
			for (String email : emailArray) {
				int index = email.lastIndexOf("@");
				if (index >= 0) {
					String DomainName = email.substring(index + 1);
					// Addresses at the one fixed domain keep only the local part; the others have
					// every @ replaced, so the demo input yields
					// "user01,user02,user03____mail.example,user04____corp.example".
					if (DomainName.equalsIgnoreCase("allevel.com.cn")) {
						JIDList.add(email.substring(0, index));
					} else {
						JIDList.add(email.replace("@", JID_DOMAIN_SIGN));
					}
				} else {
					JIDList.add(email);
				}
			}
			return StringUtils.join(JIDList.toArray(), IDS_DELIMITER);
		} else {
			return "";
		}
	}

	public static void main(String[] args) {
		LogUtils.print(emailsToJID("user01,user02@allevel.com.cn,user03@mail.example,user04@corp.example"));
	}
}
