// Stand-in for the XMSdk's request parameters.
package com.bx.xmsdk;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    public static Map<String, String> placeEnterParams(String appId, String pubId) {
        return params(appId, pubId);
    }

    public static Map<String, String> placeMaterialsParams(String appId, String pubId) {
        return params(appId, pubId);
    }

    private static Map<String, String> params(String appId, String pubId) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("pubId", pubId);
        return map;
    }
}
