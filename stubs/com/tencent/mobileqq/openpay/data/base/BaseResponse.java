// Stand-in for the QQ wallet SDK's base response.
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode;
    public String retMsg;
}
