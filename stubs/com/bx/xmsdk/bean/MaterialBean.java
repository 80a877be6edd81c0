// Stand-in for the XMSdk's material (one ad creative), filled by Gson.
package com.bx.xmsdk.bean;

public class MaterialBean {
}
