/*
 * Detects a file's character encoding with juniversalchardet by feeding the file in 4096-byte
 * chunks, and separately tests whether a string contains common CJK ideographs. A single static
 * detector is shared by every call and reset after each file.
 */
package com.umeng.analytics.util.widget2;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.universalchardet.UniversalDetector;

public class EncodingDetector {
    private static UniversalDetector detector = new UniversalDetector(null);
    // 缓冲区大小
    private static final int BUFFER_SIZE = 4096;

    /**
     * 检测指定路径文件的编码
     *
     * @param path 文件绝对路径
     * @return 可能的编码
     */
    public static String detectCharset(String path){
        String detectedCharset = null;
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            InputStream stream = new FileInputStream(path);
            try {
                int nread;
                // Reading stops at end of stream or as soon as the detector reports a conclusive
                // result.
                while ((nread = stream.read(buffer)) > 0 && !detector.isDone()) {
                    detector.handleData(buffer, 0, nread);
                }
                detector.dataEnd();

                detectedCharset = detector.getDetectedCharset();
            } finally {
                detector.reset();  //必须要，否则后续文件检测异常
                stream.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Null when the detector reached no conclusion or the file could not be read.
        return detectedCharset;
    }

    /**
     * 检测字符串是否含有中文
     */
    public static boolean containsChinese(String checkStr) {
        if (checkStr == null || checkStr.trim().length() == 0) {
            return false;
        }
        try {
            // Matches any character from U+4E00 to U+9FA5, the main CJK Unified Ideographs range;
            // null or blank input has already returned false.
            String regEx = "[\u4e00-\u9fa5]";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(checkStr);
            return matcher.find();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
