package com.umeng.analytics.util.widget2

import java.math.BigDecimal

/**
 * Works out an amount typed on the bill keypad, where numbers may be joined by "+" and "-".
 */
object AmountCalculator {

    /**
     * Adds and subtracts left to right, e.g. "12.5+3-1" gives "14.5"; null when a part is not a
     * number.
     */
    fun evaluate(expr: String?): String? {
        val text = expr?.trim() ?: return null
        if (text.isEmpty()) return null
        val parts = Regex("[+-]?[^+-]+").findAll(text).map { it.value }.toList()
        if (parts.isEmpty()) return null
        var sum = BigDecimal.ZERO
        for (part in parts) {
            val value = part.trim().toBigDecimalOrNull() ?: return null
            sum = sum.add(value)
        }
        return sum.toPlainString()
    }
}
