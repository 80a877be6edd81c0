// Stand-in for the Bianxianmao XMSdk (material ads), which no registry serves: no request is
// sent; every request answers "no ad" through onFailure.
package com.bx.xmsdk;

import java.util.Map;

public class HttpHelper {

    public static void request(String baseUrl, String path, Map<String, String> params, ResponseListener listener) {
        listener.onFailure("-1", "no ad: XMSdk is not part of this build");
    }
}
