/*
 * Reads a file in fixed-size chunks and Base64-encodes each chunk. Call setInputFile first, then
 * call encode repeatedly until it returns null; the stream is closed at end of file or on a read
 * error.
 */
package com.ak.zjjk.zjjkqbc.face.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 分块读取文件，并对每一块进行Base64编码
 */
public class FileBase64Encoder {

    private InputStream inputStream = null;
    /**
     * 24576 = 3 × 8192, so a completely filled buffer encodes to Base64 with no padding.
     */
    private byte[] buffer = new byte[24576];

    public void setInputFile(File fileInputStream) throws FileNotFoundException {

        this.inputStream = new FileInputStream(fileInputStream);

    }

    /**
     * Returns one encoded chunk per call, with line breaks from Base64.DEFAULT, or null at end of
     * file or after an IOException.
     */
    public byte[] encode() {

        int numBytesRead = 0;
        byte[] encodedBytes = null;
        try {
            numBytesRead = inputStream.read(buffer);
            // A -1 return means end of stream, so the stream is closed here.
            if (numBytesRead == -1) {
                closeInputStream();
                // 文件结尾了
                return encodedBytes;
            }

            encodedBytes = Base64.encode(buffer, 0, numBytesRead, Base64.DEFAULT);
        } catch (IOException e) {
            closeInputStream();
            e.printStackTrace();
        }
        return encodedBytes;
    }

    private void closeInputStream() {
        try {
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
