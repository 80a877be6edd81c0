// Stand-in for the XMSdk's response envelope (data is JSON text).
package com.bx.xmsdk.bean;

public class ResponsBean {
    public String data;
}
