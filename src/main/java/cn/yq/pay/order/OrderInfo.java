/*
 * Serializable record of one payment order, plus a process-wide registry that finds an order later
 * by its WeChat order id. Order type and pay method are held as enum name strings, so the enum
 * constructor converts them while the setters accept any string. The registry is static, so it is
 * shared by every instance and is not part of serialized state; every access to it goes through
 * ORDER_LOCK.
 */
package cn.yq.pay.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Keyed by wxOrderId; guarded by ORDER_LOCK because a plain HashMap is not thread-safe.
     */
    private static Map<String, OrderInfo> orderMap = new HashMap<>();
    private static final Object ORDER_LOCK = new Object();
    /**
     * 微信订单
     */
    private String wxOrderId;
    private String sxOrderId;
    private String productName;
    private float productPrice;
    private int payStatus;
    private boolean status = false;
    /**
     * Stays "UNKNOWN" for orders built with the no-argument constructor until a setter changes it.
     */
    private String orderType = Order_Type.UNKNOWN.name();
    private String payMethod = Pay_Method.UNKNOWN.name();
    private String resultMsg;

    public OrderInfo(String wxOrderId, String sxOrderId, String productName,
                     float productPrice, Order_Type orderType, Pay_Method payMethod) {
        this.wxOrderId = wxOrderId;
        this.sxOrderId = sxOrderId;
        this.productName = productName;
        this.productPrice = productPrice;
        // Calling name() makes a null enum argument throw NullPointerException.
        this.orderType = orderType.name();
        this.payMethod = payMethod.name();
    }


    public OrderInfo() {
    }

    public static void addOrderToMap(OrderInfo pOrderInfo) {
        synchronized (ORDER_LOCK) {
            // A second order with the same WeChat id replaces the first, and a null id is stored
            // under the null key.
            orderMap.put(pOrderInfo.getWxOrderId(), pOrderInfo);
        }
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    public static OrderInfo getWxOrderInfoByWxOrderId(String wx) {
        // Null or empty ids return null without taking the lock; null is also the result when no
        // order was registered under that id.
        if (TextUtils.isEmpty(wx)) {
            return null;
        }
        synchronized (ORDER_LOCK) {
            return orderMap.get(wx);
        }
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getProductName() {
        return productName;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSxOrderId() {
        return sxOrderId;
    }

    public String getWxOrderId() {
        return wxOrderId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSxOrderId(String sxOrderId) {
        this.sxOrderId = sxOrderId;
    }

    public void setWxOrderId(String wxOrderId) {
        this.wxOrderId = wxOrderId;
    }

}
