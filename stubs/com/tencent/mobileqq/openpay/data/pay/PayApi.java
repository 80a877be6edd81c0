// Stand-in for the QQ wallet SDK's pay request.
package com.tencent.mobileqq.openpay.data.pay;

public class PayApi {
    public String appId;
    public String bargainorId;
    public String callbackScheme;
    public String nonce;
    public String pubAcc;
    public String pubAccHint;
    public String serialNumber;
    public String sig;
    public String sigType;
    public long timeStamp;
    public String tokenId;

    public boolean checkParams() {
        return appId != null && bargainorId != null && tokenId != null && sig != null;
    }
}
