/*
 * Converts between an editable rich text and a single-line Base64 string holding a JSON model of
 * its plain text and spans, and rebuilds a displayable Spanned from that string. toBase64Json
 * turns each span it recognizes into a SpanData record: a SpannedType name, the start, end and
 * flags, plus one type-specific value, all serialized with the shared Gson instance.
 * fromBase64Json decodes the Base64 and hands the JSON to fromStr, which recreates each span by
 * type over the stored text. The SpannedType constant names are the strings that get stored, so
 * renaming one makes saved data unreadable.
 */
package cn.yq.days.util.span;

import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;

import cn.yq.days.util.MyGsonUtil;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.t1.SpannedData;
import com.umeng.analytics.util.t1.SpanData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 富文本转换类
 * 1、Spanned 转Base64格式文本
 * 2、Base64格式文本转Spanned，用于展示
 */
public class SpannedConverter {

    private static final String logTag = SpannedConverter.class.getSimpleName();


    /**
     * Constants are written with name() and read back with valueOf, so their exact spelling is the
     * stored format; an unknown name makes valueOf throw IllegalArgumentException, which fromStr
     * does not catch.
     */
    enum SpannedType {
        align,
        background,
        foreground,
        absolute_size,
        style,
        strike,
        under_line,
        url
    }

    /**
     * If Base64 decoding throws on malformed input, the exception message becomes the returned
     * text. If the decoded bytes or the decoded text are empty, an empty builder is returned.
     */
    public static Spanned fromBase64Json(String base64Json) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        byte[] bytes = null;
        try {
            bytes = Base64.decode(base64Json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            stringBuilder.append(e.getMessage());
        }
        if (bytes == null || bytes.length == 0) {
            return stringBuilder;
        }
        String jsonStr = null;
        try {
            // String(byte[], Charset) replaces malformed UTF-8 sequences instead of throwing, so
            // bad bytes reach fromStr as replacement characters.
            jsonStr = new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            stringBuilder.append(e.getMessage());
        }
        if (StringHelper.isEmptyText(jsonStr)) {
            return stringBuilder;
        }
        return fromStr(jsonStr);
    }

    /**
     * Returns a short message string rather than throwing when the input is empty or not wrapped
     * in braces. Indices and flags are applied exactly as stored, so setSpan throws if a range
     * falls outside the text or its end comes before its start.
     */
    private static Spanned fromStr(String jsonStr) {
        if (StringHelper.isEmptyText(jsonStr)) {
            return new SpannableString("jsonStr is null");
        }
        // This is only a shape check: text such as "{x}" passes it, and the Gson call below still
        // throws on malformed JSON between the braces.
        if (!jsonStr.startsWith("{") || !jsonStr.endsWith("}")) {
            DebugLog.warn(logTag, "fromStr(),jsonStr.len="
                    + jsonStr.length() + ",jsonStr=" + jsonStr);
            return new SpannableString("jsonStr 错误");
        }
        SpannedData model = MyGsonUtil.INSTANCE.getGson().fromJson(jsonStr, SpannedData.class);

        String resultStr = model.getText();
        List<SpanData> list = model.getSpans();
        SpannableString resultSpanStr = new SpannableString(resultStr);

        for (SpanData data : list) {
            SpannedType spanType = SpannedType.valueOf(data.getType());
            int startIndex = data.getStartIndex();
            int endIndex = data.getEndIndex();
            int spanFlag = data.getSpanFlag();

            Object obj = null;
            if (spanType == SpannedType.align) {
                // The stored value must be a Layout.Alignment constant name such as ALIGN_CENTER,
                // which toBase64Json writes with name().
                Layout.Alignment align = Layout.Alignment.valueOf(data.getAlign());
                obj = new AlignmentSpan.Standard(align);
            } else if (spanType == SpannedType.background) {
                obj = new BackgroundColorSpan(data.getBgColor());
            } else if (spanType == SpannedType.foreground) {
                obj = new ForegroundColorSpan(data.getFgColor());
            } else if (spanType == SpannedType.absolute_size) {
                // The true argument makes AbsoluteSizeSpan read the stored size as dip.
                obj = new AbsoluteSizeSpan(data.getSize(), true);
            } else if (spanType == SpannedType.style) {
                obj = new StyleSpan(data.getStyle());
            } else if (spanType == SpannedType.strike) {
                obj = new StrikethroughSpan();
            } else if (spanType == SpannedType.under_line) {
                obj = new UnderlineSpan();
            } else if (spanType == SpannedType.url) {
                obj = new URLSpan(data.getUrl());
            }

            // obj stays null only if no branch matched, but each of the eight SpannedType
            // constants has a branch above.
            if (obj != null) {
                // Flags are reapplied as saved. For example, 33 is SPAN_EXCLUSIVE_EXCLUSIVE, which
                // keeps the span from growing when text is typed at either edge.
                resultSpanStr.setSpan(obj, startIndex, endIndex, spanFlag);
            }
        }
        return resultSpanStr;
    }


    /**
     * 富文本转Base64编码的Json数据
     */
    public static String toBase64Json(Editable spannedText) {
        String base64Str = null;


        SpannedData resultModel = new SpannedData();
        String resultStr = spannedText.toString();
        resultModel.setText(resultStr);

        List<SpanData> tmpDataList = new ArrayList<>();
        resultModel.setSpans(tmpDataList);

        // Asking for Object.class returns every attached span, including types this converter does
        // not model; those match no branch and are skipped at the null check below.
        Object[] objects = spannedText.getSpans(0, spannedText.length(), Object.class);
        for (int i = 0; i < objects.length; i++) {
            Object spanObj = objects[i];

            SpanData tmpData = new SpanData();

            SpannedType spanType = null;
            String className = spanObj.getClass().getName();
            String simpleClassName = spanObj.getClass().getSimpleName();
            // This branch matches on a substring of the fully qualified name, so any class whose
            // name contains AlignmentSpan is stored as align. Only AlignmentSpan.Standard supplies
            // an alignment value.
            if (className.contains("AlignmentSpan")) {
                spanType = SpannedType.align;
                if (spanObj instanceof AlignmentSpan.Standard) {
                    AlignmentSpan.Standard align = (AlignmentSpan.Standard) spanObj;
                    tmpData.setAlign(align.getAlignment().name());
                    tmpData.setSpanTypeId(align.getSpanTypeId());
                }
            } else if ("BackgroundColorSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.background;
                if (spanObj instanceof BackgroundColorSpan) {
                    BackgroundColorSpan bg = (BackgroundColorSpan) spanObj;
                    tmpData.setBgColor(bg.getBackgroundColor());
                    tmpData.setSpanTypeId(bg.getSpanTypeId());
                }
            } else if ("ForegroundColorSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.foreground;
                if (spanObj instanceof ForegroundColorSpan) {
                    ForegroundColorSpan fg = (ForegroundColorSpan) spanObj;
                    tmpData.setFgColor(fg.getForegroundColor());
                    tmpData.setSpanTypeId(fg.getSpanTypeId());
                }
            } else if ("AbsoluteSizeSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.absolute_size;
                if (spanObj instanceof AbsoluteSizeSpan) {
                    AbsoluteSizeSpan absolute = (AbsoluteSizeSpan) spanObj;
                    tmpData.setSize(absolute.getSize());
                    tmpData.setSpanTypeId(absolute.getSpanTypeId());
                }
            } else if ("StyleSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.style;
                if (spanObj instanceof StyleSpan) {
                    StyleSpan style = (StyleSpan) spanObj;
                    tmpData.setStyle(style.getStyle());
                    tmpData.setSpanTypeId(style.getSpanTypeId());
                }
            } else if ("StrikethroughSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.strike;
                if (spanObj instanceof StrikethroughSpan) {
                    StrikethroughSpan strike = (StrikethroughSpan) spanObj;
                    tmpData.setSpanTypeId(strike.getSpanTypeId());
                }
            } else if ("UnderlineSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.under_line;
                if (spanObj instanceof UnderlineSpan) {
                    UnderlineSpan underlineSpan = (UnderlineSpan) spanObj;
                    tmpData.setSpanTypeId(underlineSpan.getSpanTypeId());
                }
            } else if ("URLSpan".equalsIgnoreCase(simpleClassName)) {
                spanType = SpannedType.url;
                if (spanObj instanceof URLSpan) {
                    URLSpan urlSpan = (URLSpan) spanObj;
                    tmpData.setUrl(urlSpan.getURL());
                    tmpData.setSpanTypeId(urlSpan.getSpanTypeId());
                }
            }


            int startIndex = -1, endIndex = -1;
            int spanFlag = -1;
            if (null == spanType) {
                DebugLog.warn(logTag, "toStr(),un support clsName："
                        + className);
                continue;
            } else {
                // Offsets index into resultStr, the same text fromStr later wraps, so the ranges
                // line up on reload.
                startIndex = spannedText.getSpanStart(spanObj);
                endIndex = spannedText.getSpanEnd(spanObj);
                spanFlag = spannedText.getSpanFlags(spanObj);
            }

            tmpData.setType(spanType.name());
            tmpData.setStartIndex(startIndex);
            tmpData.setEndIndex(endIndex);
            tmpData.setSpanFlag(spanFlag);

            tmpDataList.add(tmpData);

            DebugLog.info(logTag, "obj["
                    + i + "]=" + spanObj.getClass().getSimpleName()
                    + ",startIndex=" + startIndex + ",endIndex=" + endIndex);
        }

        String jsonStr = MyGsonUtil.INSTANCE.getGson().toJson(resultModel);
        // NO_WRAP keeps the output on one line and matches the flag fromBase64Json decodes with.
        byte[] bytes = Base64.encode(jsonStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        base64Str = new String(bytes, StandardCharsets.UTF_8);

        return base64Str;
    }

}
