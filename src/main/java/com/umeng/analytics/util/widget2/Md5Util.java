/*
 * Computes MD5 digests as lowercase 32-character hex, either streamed from a file or taken from a
 * string's UTF-8 bytes. The string path falls back on a second hex encoder when the first digest
 * fails or is empty. That encoder returns the input itself if hashing fails again.
 */
package com.umeng.analytics.util.widget2;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.umeng.analytics.util.notch.StringHelper;

public class Md5Util {
    public static String md5OfFile(File file) throws Exception {
        FileInputStream fis = null;
        String md5;
        try {
            fis = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];

            int len;
            // Reads up to 8192 bytes at a time, so memory stays flat however large the file is.
            while ((len = fis.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, len);
            }

            // Signum 1 keeps the value positive. toString(16) drops leading zeros, so the result
            // is left-padded with zeros to 32 characters.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            md5 = bigInt.toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return StringHelper.nullToEmpty(md5);
    }

    /**
     * 计算字符串的MD5哈希值，如果失败则使用备选实现
     * @param s 待计算MD5的字符串
     * @return MD5哈希值字符串
     */
    public static String md5Hex(String s) {
        byte[] bytes = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            bytes = md.digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception e) {
            // 失败时走备选实现
        }
        if (bytes != null && bytes.length != 0) {
            StringBuilder sb = new StringBuilder(bytes.length * 2);

            for (byte aByte : bytes) {
                // Masking turns a signed byte into 0-255, e.g. -1 becomes 255 and prints ff;
                // values below 16 get a leading 0, so 0x0f prints 0f rather than f.
                int v = aByte & 0xff;
                if (v < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(v));
            }

            return StringHelper.nullToEmpty(sb.toString());
        } else {
            return md5HexFallback(s);
        }
    }

    /**
     * MD5计算的备选方案，失败或结果为空时使用原字符串
     * @param s 待计算MD5的字符串
     * @return MD5哈希值字符串
     */
    public static String md5HexFallback(String s) {
        String out = s;
        final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] bytes = s.getBytes(Charset.forName("UTF-8"));
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] dg = digest.digest();
            char[] hexChars = new char[dg.length * 2];
            int idx = 0;
            for (byte bt : dg) {
                // High nibble first: byte 0xA7 (-89) widens to 0xFFFFFFA7, and >>> 4 with the mask
                // leaves 0xA; the low nibble then gives 7, producing a7.
                hexChars[idx++] = HEX_CHARS[(bt >>> 4) & 0x0f];
                hexChars[idx++] = HEX_CHARS[bt & 0x0f];
            }
            out = new String(hexChars);
        } catch (Exception ignore) {
            // ignore
        }

        // Falls back to the original string when no hex text could be produced.
        return StringHelper.nullToEmpty(!StringHelper.isEmptyText(out) ? out : s);
    }
}
