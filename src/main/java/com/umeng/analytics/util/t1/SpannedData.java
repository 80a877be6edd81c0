package com.umeng.analytics.util.t1;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text as SpannedConverter stores it (Gson): the plain text and one {@link SpanData} per span on it.
 */
public class SpannedData {
    private String text;
    private List<SpanData> spans = new ArrayList<>();

    public List<SpanData> getSpans() {
        return spans;
    }

    public String getText() {
        return text;
    }

    public void setSpans(List<SpanData> spans) {
        this.spans = spans;
    }

    public void setText(String text) {
        this.text = text;
    }
}
