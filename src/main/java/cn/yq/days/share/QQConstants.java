/*
 * QQ SDK identifiers and the FileProvider authority; ShareImplByQQ passes APP_ID and
 * APP_AUTHORITIES when it creates its Tencent client.
 */
package cn.yq.days.share;

public class QQConstants {

    public static final String APP_ID = "YOUR_QQ_APP_ID";
    public static final String APP_Key = "YOUR_QQ_APP_KEY";

    public static final String BARGAINOR_ID = "YOUR_BARGAINOR_ID";

    public static final String APP_AUTHORITIES = "cn.yq.days.fileprovider";

}
