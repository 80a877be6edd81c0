// Stand-in for the XMSdk's server address; the stand-in never calls it.
package com.bx.xmsdk;

public class HttpConfig {
    public static final String BASE_URL = "";
}
