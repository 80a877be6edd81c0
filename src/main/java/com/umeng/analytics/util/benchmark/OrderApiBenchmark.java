/*
 * Benchmarks order creation by calling HttpService.createOrder2 a given number of times in
 * sequence with the same WX, BUY, 0.01 arguments and parameter map. Each attempt's success and
 * elapsed milliseconds are logged. Per-call durations update running fastest and slowest values,
 * and the average comes from the total loop time. A summary line is logged and returned. The
 * private constructor leaves INSTANCE as the only instance.
 */
package com.umeng.analytics.util.benchmark;

import cn.yq.days.http.HttpService;
import cn.yq.days.model.OrderSource;
import cn.yq.pay.order.Order_Type;
import cn.yq.pay.order.Pay_Method;

import com.umeng.analytics.util.widget2.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 连续调用下单接口，统计成功次数与耗时
 */
public final class OrderApiBenchmark {
    @NotNull
    public static final String TAG = "TestApiByCreateOrder";

    private OrderApiBenchmark() {
    }

    @Nullable
    public final Object testCreateOrder(int number, @NotNull Continuation<? super String> $completion) {
        // Start of the whole run; the average is taken from it, so per-iteration logging time is
        // counted in the average.
        long now = System.currentTimeMillis();
        int successCount = 0;
        int failCount = 0;
        long timeOutSecond = 0;
        long slowestSecond = 0;
        // Built once and passed unchanged to every call in the loop.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("TipPrize", "VIP终身会员");
        map.put("productType", "2");
        map.put("OrderSource", String.valueOf(OrderSource.Splash.getValue()));
        map.put("Id", "1");
        for (int i = 1; i <= number; i++) {
            long now2 = System.currentTimeMillis();
            boolean flag;
            try {
                HttpService.INSTANCE.createOrder2(
                        Pay_Method.WX,
                        Order_Type.BUY,
                        0.01f, map);
                successCount++;
                flag = true;
            } catch (Exception e) {
                failCount++;
                flag = false;
                e.printStackTrace();
            }
            // Holds milliseconds, despite the variable name.
            long second = (System.currentTimeMillis() - now2);
            if (slowestSecond == 0 || second > slowestSecond) {
                slowestSecond = second;
            }
            // timeOutSecond holds the fastest call: the first iteration seeds it and later ones
            // only lower it; durations 120, 80, 150 give 80 here and 150 as the slowest.
            if (i == 1 || second < timeOutSecond) {
                timeOutSecond = second;
            }
            DebugLog.info(TAG, "第" + i + "次," +
                    "请求状态=" + flag + ","
                    + "耗时=" + second + "毫秒");
        }
        // number should be at least 1, since the total elapsed time is divided by it.
        float avgSecond = (System.currentTimeMillis() - now) * 1f / number;
        String msg = "连续请求" + number + "次,成功" + successCount + "次,失败" + failCount + "次,"
                + "最快耗时=" + timeOutSecond + "毫秒,最慢耗时=" + slowestSecond + ","
                + "平均耗时=" + MathKt.roundToInt(avgSecond) + "毫秒";
        DebugLog.info(TAG, msg);
        return msg;
    }

    @NotNull
    public static final OrderApiBenchmark INSTANCE = new OrderApiBenchmark();
}
