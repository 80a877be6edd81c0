/*
 * Collects text in a StringBuilder and keeps spans as separate entries, building an Android
 * SpannableStringBuilder only on request. The spans sit in a deque used as a stack: addSpan pushes
 * to the front, so plain iteration runs newest first, and methods that need insertion order walk
 * it in reverse. Appending a Spanned copies its spans, shifted to the append position, while
 * appendPlain and append(char) add text only. cutFrom detaches a tail of the text together with
 * the spans wholly inside it.
 */
package com.umeng.analytics.util.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * 富文本 构造器
 */
public class SpannableAppender implements Appendable, CharSequence {

    private final StringBuilder text;
    /**
     * The newest span is at the head; start and end are indices into text.
     */
    private final Deque<SpanEntry> spans = new ArrayDeque<>(8);

    public SpannableAppender() {
        this("");
    }

    public SpannableAppender(@NonNull CharSequence text) {
        this.text = new StringBuilder(text);
        copySpans(0, text);
    }

    private void copySpans(int start, @Nullable CharSequence text) {
        if (!(text instanceof Spanned))
            return;

        Spanned spanned = (Spanned) text;
        // A SpanBuilder is filled from this deque newest first, by toSpannableStringBuilder or
        // cutFrom, so its span array is walked backwards.
        boolean reversed = spanned instanceof SpanBuilder;
        int end = spanned.length();
        Object[] spans = spanned.getSpans(0, end, Object.class);
        int len = spans != null ? spans.length : 0;

        if (len > 0) {
            if (reversed) {//反序执行
                for (int i = len - 1; i >= 0; i--) {
                    Object o = spans[i];
                    // Offsets are shifted by start: a span covering 0–3 appended when length() is
                    // 10 is recorded at 10–13.
                    addSpan(o,
                            spanned.getSpanStart(o) + start,
                            spanned.getSpanEnd(o) + start,
                            spanned.getSpanFlags(o));
                }
            } else {
                //正序执行
                for (int i = 0; i < len; i++) {
                    Object o = spans[i];
                    addSpan(o,
                            spanned.getSpanStart(o) + start,
                            spanned.getSpanEnd(o) + start,
                            spanned.getSpanFlags(o));
                }
            }
        }
    }


    @VisibleForTesting
    static boolean isValidRange(int textLength, int start, int end) {
        // Requires a non-empty range inside the text. For length 5, (0,5) passes, while (2,2) and
        // (3,6) fail.
        return end > start && start >= 0 && end <= textLength;
    }

    /**
     * A null span or an invalid range is silently ignored. For an array, each element, including
     * those of nested arrays, is applied to the same range.
     */
    public static void applySpanIfValid(@NonNull SpannableAppender appender, @Nullable Object what, int start, int end) {
        if (what == null) {
            return;
        }
        int length = appender.length();
        if (!isValidRange(length, start, end)) {
            return;
        }
        applySpanOrArray(appender, what, start, end);
    }

    private static void applySpanOrArray(@NonNull SpannableAppender appender, @Nullable Object what, int start, int end) {
        if (what == null) {
            return;
        }
        if (what.getClass().isArray()) {
            for (Object o : (Object[]) what) {
                applySpanOrArray(appender, o, start, end);
            }
        } else {
            appender.addSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @NonNull
    @Override
    public SpannableAppender append(char c) {
        text.append(c);
        return this;
    }

    @NonNull
    @Override
    public SpannableAppender append(@NonNull CharSequence s) {
        // Spans are copied before the text is appended, while length() still gives the start
        // offset of the new text.
        copySpans(length(), s);
        text.append(s);
        return this;
    }

    @NonNull
    @Override
    public SpannableAppender append(CharSequence text, int start, int end) {
        CharSequence subSequence = text.subSequence(start, end);
        copySpans(length(), subSequence);
        this.text.append(subSequence);
        return this;
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }


    public void clear() {
        text.setLength(0);
        spans.clear();
    }

    @NonNull
    public SpannableAppender appendWithSpan(@NonNull CharSequence text,
                                            @NonNull Object what) {
        // from is read before appending so the span covers exactly the new text; spans the text
        // already carries are copied as well.
        int from = length();
        append(text);
        return setSpanFrom(what, from);
    }

    @NonNull
    public SpannableAppender appendWithSpanFlags(@NonNull CharSequence text,
                                                 @NonNull Object what,
                                                 int flags) {
        int from = length();
        append(text);
        return addSpan(what, from, length(), flags);
    }

    @NonNull
    public SpannableAppender appendPlain(@NonNull String text) {
        this.text.append(text);
        return this;
    }

    /**
     * Get a subset of the spans that are at least partially within the provided range.
     *
     * @param start The start index in the internal string builder.
     * @param end   The end index in the internal string builder.
     * @return An unmodifiable {@link List} of immutable {@link SpanEntry}
     * instances within the provided range.
     */
    @NonNull
    public List<SpanEntry> getSpansBetween(int start, int end) {
        int length = length();
        if (!isValidRange(length, start, end)) {
            return Collections.emptyList();
        }
        // A range covering the whole text returns every span, reversed into insertion order.
        if (start == 0 && length == end) {
            List<SpanEntry> copy = new ArrayList<>(spans);
            Collections.reverse(copy);
            return Collections.unmodifiableList(copy);
        }

        // Iterate in order of adding spans to make sure the spans list stays consistent.
        List<SpanEntry> result = new ArrayList<>(0);
        for (Iterator<SpanEntry> it = spans.descendingIterator(); it.hasNext(); ) {
            SpanEntry span = it.next();
            int spanStart = span.start;
            int spanEnd = span.end;
            // Keeps spans that start inside the range, end inside it or cover it entirely. For
            // range 5–10, spans 3–6, 8–12 and 2–15 match, but 0–5 does not.
            if ((spanStart >= start && spanStart < end) ||
                    (spanEnd <= end && spanEnd > start) ||
                    (spanStart < start && spanEnd > end)) {
                result.add(span);
            }
        }
        return Collections.unmodifiableList(result);
    }

    public char lastChar() {
        // Throws when the text is empty.
        return text.charAt(length() - 1);
    }

    @NonNull
    public CharSequence cutFrom(int start) {
        int end = length();
        SpannableStringBuilder cut = new SpanBuilder(text.subSequence(start, end));
        Iterator<SpanEntry> it = spans.iterator();
        while (it.hasNext()) {
            SpanEntry item = it.next();
            if (item == null) {
                break;
            }
            // Spans wholly inside the cut move to the returned builder, shifted by start, and are
            // removed here. Spans that straddle start are trimmed to end there. Example: cutting
            // from 10, a span at 12–15 moves to 2–5, and a span at 8–14 stays as 8–10.
            if (item.start >= start && item.end <= end) {
                //从新调整
                cut.setSpan(item.span,
                        item.start - start,//新的位置
                        item.end - start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                it.remove();
            } else if (item.start < start && item.end > start) {
                item.end = start;
            }
        }
        // Truncates the text to start; the spans left here were all trimmed above to end at or
        // before start.
        text.replace(start, end, "");
        return cut;
    }

    /**
     * Set a span on all text from messageStart to the current end of text.
     *
     * @param span         The span to apply to the text.
     * @param messageStart The start of the text regain the new span.
     * @return This {@link SpannableAppender} instance.
     */
    @NonNull
    public SpannableAppender setSpanFrom(@NonNull Object span, int messageStart) {
        return setSpanRange(span, messageStart, length());
    }

    /**
     * The length of the internal string.
     */
    @Override
    public int length() {
        return text.length();
    }

    @NonNull
    public SpannableAppender setSpanRange(@NonNull Object span,
                                          int start, int end) {

        return addSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @NonNull
    public SpannableAppender addSpan(@NonNull Object span, int start, int end, int flags) {
        spans.push(new SpanEntry(span, start, end, flags));
        return this;
    }

    @NonNull
    public SpannableStringBuilder toSpannableStringBuilder() {
        // Spans are set newest first because the deque iterates from its head.
        SpannableStringBuilder spannable = new SpanBuilder(text);
        for (SpanEntry span : spans) {
            spannable.setSpan(span.span, span.start, span.end, span.flags);
        }
        return spannable;
    }

    @NonNull
    public CharSequence toSpannableText() {
        return toSpannableStringBuilder();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Span offsets are shifted by start and clamped to the slice: for slice 5–10, a span at
        // 3–12 becomes 0–5. When no span overlaps, a plain subsequence is returned.
        List<SpanEntry> spansBetween = getSpansBetween(start, end);
        if (spansBetween.isEmpty()) {
            return text.subSequence(start, end);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text.subSequence(start, end));
        int length = spannable.length();
        for (SpanEntry span : spansBetween) {
            int newStart = Math.max(0, span.start - start);
            int newEnd = Math.min(length, span.end - start);
            spannable.setSpan(span.span, newStart, newEnd, span.flags);
        }
        return spannable;
    }

    @NonNull
    @Override
    public String toString() {
        return text.toString();
    }

    /**
     * This subclass marks builders produced here, so copySpans can tell what order their spans are
     * in.
     */
    static class SpanBuilder extends SpannableStringBuilder {

        SpanBuilder(CharSequence text) {
            super(text);
        }
    }

    /**
     * start and end are mutable so cutFrom can trim a span in place.
     */
    public static class SpanEntry {
        public final Object span;
        public final int flags;
        public int start; // start index in the full string builder
        public int end; // end index in the full string builder

        SpanEntry(@NonNull Object span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }
}
