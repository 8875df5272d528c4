/*
 * Turns encoded photo data into bitmap bytes. GetPicByBuff runs the native wltToBmp decoder into a
 * 102 by 127 buffer with three bytes per pixel. It then writes a fixed header, byte-swapped pixels
 * and padded rows into the caller's bmpData. decodeImageByte parses a hex string and extracts an
 * embedded image block.
 */
package com.rennevia.mobilereader;

import sdses.id2piclib.wltToBmpInterface;

/**
 * 头像处理类
 */
public class HeadPicUtils {
    /**
     * 照片转换实现
     *
     * @param bWltData 转换数据
     * @param bmpData  转换后的头像数据
     * @return 照片转换结果 1：转换成功
     */
    public int GetPicByBuff(byte[] bWltData, byte[] bmpData) {
        // Passes a fixed identifier string as libPath to the decoder.
        return GetPicByBuff("com.testjar", bWltData, bmpData);
    }

    /**
     * 照片转换实现
     *
     * @param libPath  传给解码库的标识
     * @param bWltData 转换数据
     * @param bmpData  转换后的头像数据
     * @return 照片转换结果 1：转换成功
     */
    public int GetPicByBuff(String libPath, byte[] bWltData, byte[] bmpData) {

        int iRet = -1;

        String strHeadBmp = "424DCE970000000000003600000028000000660000007E00000001001800000000000000000000000000000000000000000000000000";
        byte[] piczp = new byte[102 * 127 * 3];
        byte[] piczp1 = new byte[102 * 127 * 3];
        byte[] BmpFileHead = hexStringToBytes(strHeadBmp);
        byte[] tmpBuf = bWltData;

        iRet = wltToBmpInterface.wltToBmp(libPath, tmpBuf, piczp);
        if (iRet != 1) {
            // A result other than 1 is retried once with the same input, and the second result is
            // the one returned.
            iRet = wltToBmpInterface.wltToBmp(libPath, tmpBuf, piczp);

        }

        // Two hex digits make one byte, so this is the decoded header size and also the offset
        // where pixel rows begin.
        int headLen = strHeadBmp.length() / 2;
        System.arraycopy(BmpFileHead, 0, bmpData, 0, headLen);
        // 交换每个像素的第一和第三字节
        for (int i = 0; i < 102 * 127; i++) {
            piczp1[3 * i] = piczp[3 * i + 2];
            piczp1[3 * i + 1] = piczp[3 * i + 1];
            piczp1[3 * i + 2] = piczp[3 * i];
        }
        // 每行 306 字节像素数据后补 2 字节对齐
        for (int i = 0; i < 126; i++) {
            // Row i starts at headLen + i*308, so row 1 begins 308 bytes after the header and its
            // last two bytes are zeroed.
            System.arraycopy(piczp1, i * 306, bmpData, i * 308 + headLen, 306);
            bmpData[i * 308 + headLen + 306] = 0;
            bmpData[i * 308 + headLen + 306 + 1] = 0;
        }
        return iRet;
    }

    /**
     * Convert hex string to byte[]
     *
     * @param hexStr the hex string
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexStr) {
        if (hexStr == null || hexStr.equals("")) {
            return null;
        }
        hexStr = hexStr.toUpperCase();
        int length = hexStr.length() / 2;
        char[] hexChars = hexStr.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Convert char to byte
     *
     * @param c char
     * @return byte
     */
    private static byte charToByte(char c) {
        // A character outside 0-9 and A-F gives -1, so the caller uppercases the string first to
        // let lowercase digits match.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 图片解码
     */
    public byte[] decodeImageByte(String encode) {
        byte[] decode = inDecode(encode);
        byte[] outDecode = outDecode(decode);
        return outDecode;
    }

    public static byte[] outDecode(byte[] bytes) {
        try {
            // Bytes 15-16 and 17-18 are big-endian lengths, so 0x01,0x02 gives 258. Image data
            // starts after the 19 fixed bytes plus headlen.
            int headlen = ((bytes[15] & 0xff) << 8) + (bytes[16] & 0xff);
            int imglen = ((bytes[17] & 0xff) << 8) + (bytes[18] & 0xff);
            byte[] imgbytes = new byte[imglen];
            for (int i = 0; i < imglen; i++) {
                imgbytes[i] = bytes[i + 19 + headlen];
            }
            return imgbytes;
        } catch (Exception e) {
            return null;
        }

    }

    public static byte[] inDecode(String res) {
        if (res == null || "".equals(res)) {
            return null;
        }
        // Expects an even-length hex string, and each two-character pair becomes one byte, so "1F"
        // gives 31.
        byte[] resbytes = res.getBytes();
        int resbyteslen = resbytes.length;
        byte[] fileheadpositon = new byte[resbyteslen / 2];
        for (int i = 0; i < resbyteslen; i += 2) {
            String myc = new String(resbytes, i, 2);
            byte o = (byte) Integer.parseInt(myc, 16);
            fileheadpositon[i / 2] = o;
        }
        return fileheadpositon;
    }
}
