/*
 * Checks when a cover image is attached to the JSON of a single text-image-link message. Each test
 * writes real files into a temporary folder, sets one as the cover path, and parses the message's
 * toJSON output back into a JSONObject. The tests cover the size limit, the reported byte length,
 * files that are not images and files that are missing.
 */
package com.allevel.ruixin.sdk.officalaccount.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allevel.ruixin.sdk.officalaccount.messages.simple.SingleTextImageLinkMessage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import net.sf.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextImageLinkMessageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Parsing the JSON string back lets the tests check individual keys such as attachment and
	 * article.
	 */
	private JSONObject withCover(File cover) {
		SingleTextImageLinkMessage msg = new SingleTextImageLinkMessage();
		msg.setCoverImgPath(cover.getPath());
		return JSONObject.fromObject(msg.toJSON());
	}

	/** A PNG padded with trailing bytes to the given length; image readers stop at its end chunk. */
	private File png(String name, long length) throws Exception {
		File file = folder.newFile(name);
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
			// Extends the small 8x8 PNG with zero bytes to the exact size the test needs.
			raf.setLength(length);
		}
		return file;
	}

	@Test
	public void coverIsAttachedUpTo500KbInWholeKilobytes() throws Exception {
		// 500*1024+1023 = 513023 bytes, which is 500 in whole kilobytes (513023/1024 = 500), so
		// the cover still fits. 501*1024 = 513024 bytes is 501 KB, so that cover is dropped.
		JSONObject fits = withCover(png("fits.png", 500 * 1024 + 1023));
		assertEquals(1, fits.getJSONObject("attachment").getInt("count"));
		// The length reported is the true byte count, not the kilobyte figure used for the limit.
		assertEquals(513023, fits.getJSONObject("attachment").getJSONArray("items").getJSONObject(0).getLong("length"));
		assertFalse(withCover(png("big.png", 501 * 1024)).has("attachment"));
	}

	@Test
	public void aCoverThatIsNoImageIsDropped() throws Exception {
		File text = folder.newFile("cover.png");
		// The name ends in .png but the content is text, so the check must look at the content.
		Files.write(text.toPath(), "not an image".getBytes("UTF-8"));
		JSONObject json = withCover(text);
		assertFalse(json.has("attachment"));
		// A dropped cover removes only the attachment; the article part stays.
		assertTrue(json.has("article"));
		// A path to a file that does not exist is also dropped, without an exception.
		assertFalse(withCover(new File(folder.getRoot(), "missing.png")).has("attachment"));
	}
}
