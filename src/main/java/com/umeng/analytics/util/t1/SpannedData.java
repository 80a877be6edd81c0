package com.umeng.analytics.util.t1;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text as SpannedConverter stores it (Gson): the plain text and one {@link SpanData} per span on it.
 */
public class SpannedData {
    private String text;
    private List<SpanData> spans = new ArrayList<>();

    public List<SpanData> a() {
        return spans;
    }

    public String b() {
        return text;
    }

    public void c(List<SpanData> spans) {
        this.spans = spans;
    }

    public void d(String text) {
        this.text = text;
    }
}
