/*
 * Serializable holder for a numeric string, its label and a colour; the value is parsed to an int
 * once at construction. Without an explicit colour, the colour defaults to Color.BLUE.
 */
package com.umeng.analytics.util.text2;

import android.graphics.Color;

import java.io.Serializable;

/**
 * 有颜色的文本，value 同时解析为 numericValue
 */
public class ColorText implements Serializable {
    public int numericValue;
    public int color;
    public String value;
    public String label;

    public ColorText(String value, String label) {
        this(value, label, Color.BLUE);
    }

    public ColorText(String value, String label, int color) {
        this.value = value;
        this.label = label;
        // Throws NumberFormatException when value is null or not a decimal int.
        this.numericValue = Integer.parseInt(value);
        this.color = color;
    }
}
