/*
 * Turns an InputStream or a JDBC Blob into a byte array held wholly in memory.
 */
package com.allevel.dj.party.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;

public class FileUtils {

    public static byte[] inputStreamToByte(InputStream is) {
        ByteArrayOutputStream btais = new ByteArrayOutputStream();
        int len;
        byte[] bt = null;
        try {
            // Reads one byte per call until end of stream. If reading fails, the stack trace is
            // printed and null is returned instead of any partial bytes. The caller's stream is
            // left open.
            while ((len = is.read()) != -1) {
                btais.write(len);
            }
            bt = btais.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                btais.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bt;
    }

    public static byte[] blobToByte(Blob content) throws Exception {
        BufferedInputStream is = null;
        byte[] bt = null;
        try {
            is = new BufferedInputStream(content.getBinaryStream());
            // The buffer is sized from the Blob's reported length cast to int. The loop stops when
            // the buffer is full or the stream ends, and any bytes it did not reach stay zero.
            bt = new byte[(int) content.length()];
            int len = bt.length;
            int offset = 0;
            int read = 0;

            while ((offset < len)
                    && (read = is.read(bt, offset, len - offset)) >= 0) {
                offset += read;
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return bt;
    }
}
