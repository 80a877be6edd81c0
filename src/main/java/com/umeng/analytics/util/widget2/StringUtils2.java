package com.umeng.analytics.util.widget2;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * The separator goes only between elements, so {"a","b","c"} with "," gives "a,b,c"; a null
     * element is appended as "null".
     */
    public static String join(String[] array, String separator) {
        if (array == null || (array.length == 0)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            int size = array.length;
            for (int i = 0; i < size; i++) {
                sb.append(array[i]);
                if (i != size - 1) {
                    sb.append(separator);
                }
            }
        }catch (Exception ignore){
        }

        return sb.toString();
    }

    /**
     * Whitespace, line breaks included, is stripped from the decoded text as well; invalid Base64
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String str) {
        byte[] b = Base64.decode(str, Base64.DEFAULT);
        String dec = new String(b, StandardCharsets.UTF_8);
        return removeWhitespace(dec);
    }

    public static String unescapeUnicode(String unicodeStr) {
        if (StringUtils2.isBlank(unicodeStr)) {
            return "";
        }
        Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        Matcher matcher = pattern.matcher(unicodeStr);
        StringBuffer b = new StringBuffer(unicodeStr.length());
        while (matcher.find()) {
            String group = matcher.group(1);
            matcher.appendReplacement(b, Matcher.quoteReplacement(Character.toString((char) Integer.parseInt(group, 16))));
        }
        matcher.appendTail(b);
        return b.toString();
    }

    /**
     * Base64.DEFAULT breaks lines every 76 characters; removing whitespace turns the result into
     * one line.
     */
    public static String encodeBase64(String txt) {
        String encode = Base64.encodeToString(txt.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return removeWhitespace(encode);
    }

    public static String escapeUnicode(String txt) {
        if (StringUtils2.isBlank(txt)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : txt.toCharArray()) {
            if ((c < 256) || isCjkCharacter(c)) {
                sb.append(c);
            } else {
                sb.append("\\u");
                // Shifting by 12, 8, 4 and 0 and masking with 0xf takes the four nibbles from high
                // to low, so leading zeros are kept.
                sb.append(Character.forDigit((c >>> 12) & 0xf, 16));
                sb.append(Character.forDigit((c >>> 8) & 0xf, 16));
                sb.append(Character.forDigit((c >>> 4) & 0xf, 16));
                sb.append(Character.forDigit((c) & 0xf, 16));
            }
        }

        return sb.toString();
    }

    /**
     * Cuts at the first dot, so "dir/photo.tar.gz" gives "photo" and ".hidden" gives "".
     */
    public static String getBaseName(String path) {
        String subFolderName4Wallpaper = StringUtils2.getFileName(path);
        if (TextUtils.isEmpty(subFolderName4Wallpaper)) return "";
        int indexOfPoint = subFolderName4Wallpaper.indexOf(".");
        if (indexOfPoint >= 0) {
            return subFolderName4Wallpaper.substring(0, indexOfPoint);
        }
        return subFolderName4Wallpaper;
    }

    /**
     * Backslashes become File.separator before the search, so "a\b/c.txt" gives "c.txt"; a path
     * that ends in a separator gives "".
     */
    public static String getFileName(String path) {
        if (path == null || path.trim().length() == 0) {
            return "";
        }
        final String SEPARATOR = File.separator;
        path = path.replaceAll("\\\\", SEPARATOR);
        int index = path.lastIndexOf(SEPARATOR);
        if (index < 0) {
            return path;
        }
        int first = index + 1;
        return path.substring(first);
    }

    public static String identityHashString(Object o) {
        if (o == null) return "null";
        return "" + System.identityHashCode(o);
    }

    /**
     * Also splits at the first dot, so "a.tar.gz" gives ".tar.gz".
     */
    public static String getExtensionWithDot(String basePath) {
        int indexOfPoint = basePath.indexOf(".");
        if (indexOfPoint >= 0) {
            return basePath.substring(indexOfPoint);
        }
        return basePath;
    }

    /**
     * General punctuation and full-width forms count here too, so curly quotes and full-width
     * letters also pass through escapeUnicode unchanged.
     */
    private static boolean isCjkCharacter(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
                (ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
                (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) ||
                (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) ||
                (ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) ||
                (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) ||
                (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION);
    }


    /**
     * Only U+4E00 to U+9FA5 counts, so CJK punctuation or extension ideographs alone give false.
     */
    public static boolean containsChinese(String src) {
        if ((src == null) || (src.trim().length() == 0)) {
            return false;
        }
        Pattern p;
        try {
            String pattern = "[\u4e00-\u9fa5]";
            p = Pattern.compile(pattern);
            Matcher m = p.matcher(src);
            return m.find();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isBlank(String src) {
        return (src == null || src.trim().length() == 0);
    }

    /**
     * Only the first character after trimming is checked, without parsing, so "[oops" also returns
     * true.
     */
    public static boolean isJsonString(String json) {
        if (isBlank(json)) {
            return true;
        }
        String jsonString = trimSpaces(json);
        return !(!jsonString.startsWith("{") && !jsonString.startsWith("["));
    }

    public static boolean isNotBlank(String nftTokenId) {
        return nftTokenId != null && (nftTokenId.trim().length() > 0);
    }

    public static String removeSubstring(String list, String sub) {
        if (sub == null) return list;
        return list.replace(sub, "");
    }


    public static String trimSpaces(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        return input.replaceAll("^\\s+|\\s+$", "");
    }

    /**
     * Removes interior whitespace as well, e.g. "a b\nc" gives "abc".
     */
    public static String removeWhitespace(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s", "");
    }

    /**
     * The delimiter is a regular expression, so "." must be escaped as "\\."; trailing empty
     * strings are dropped.
     */
    public static String[] splitString(String input, String delimiter) {
        return input.split(delimiter);
    }

    /**
     * The default locale can change the result; in Turkish, for example, "I" becomes a dotless i.
     */
    public static String toLowerCaseLocale(String input) {
        if (input == null) {
            return "";
        }
        return input.toLowerCase(Locale.getDefault());
    }
    public static String toUpperCaseLocale(String input) {
        if (input == null) {
            return "";
        }
        return input.toUpperCase(Locale.getDefault());
    }


}
