// Stand-in for the XMSdk's response listener.
package com.bx.xmsdk;

import com.bx.xmsdk.bean.ResponsBean;

public interface ResponseListener {
    void onSuccess(ResponsBean responsBean);

    void onFailure(String errcode, String errmsg);
}
