/*
 * Wraps a file path and records its name, suffix, length and existence once, at construction,
 * without refreshing them later. toBinaryString reads the whole file into memory and returns it
 * Base64-encoded, and the static isImage checks whether ImageIO can decode the path as an image.
 */
package com.allevel.ruixin.utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;

public class FileUtils {
	private String filePath;
	private long length;
	private String fileNameWithSuffix;
	private String fileType;
	private boolean exists = true;

	public String getFilePath() {
		return this.filePath;
	}

	public long getLength() {
		return this.length;
	}

	public String getFileNameWithSuffix() {
		return this.fileNameWithSuffix;
	}

	public String getFileType() {
		return this.fileType;
	}

	public boolean exists() {
		return this.exists;
	}

	public FileUtils(String filePath) {
		this.filePath = filePath;
		File file = new File(filePath);
		this.fileNameWithSuffix = file.getName();
		// With no dot the index is -1, so the whole name is used: "README" gives "README", and
		// "a.tar.gz" gives "gz".
		this.fileType = this.fileNameWithSuffix.substring(this.fileNameWithSuffix.lastIndexOf(".") + 1);
		// java.io.File reports 0 for a missing file, so check exists before relying on this.
		this.length = file.length();
		this.exists = file.exists();
	}

	/**
	 * Returns the empty string when opening or reading fails, because those exceptions are printed
	 * and swallowed; only a failure while closing escapes.
	 */
	public String toBinaryString() throws IOException {
		String res = "";
		InputStream is = null;
		ByteArrayOutputStream output = null;
		try {
			is = new FileInputStream(this.filePath);
			output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n = 0;
			// Reads in 4096-byte chunks until -1; a 10,000-byte file takes reads of 4096, 4096 and
			// 1808 bytes and encodes to 13,336 characters.
			while (-1 != (n = is.read(buffer))) {
				output.write(buffer, 0, n);
			}
			res = new String(Base64.encodeBase64(output.toByteArray()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				is.close();
			}
			if (output != null) {
				output.close();
			}
		}
		return res;
	}

	public static boolean isImage(String filePath) {
		try {
			BufferedImage image = ImageIO.read(new File(filePath));

			if (image != null) {
				return true;
			}
			LogUtils.error("The file" + filePath + "could not be opened , it is not an image");
			return false;
		} catch (IOException ex) {
			LogUtils.error("The file" + filePath + "could not be opened ," + ex.getMessage());
		}
		return false;
	}
}
