/*
 * Base request parameters holding a platform name as a string, with checks that compare it,
 * ignoring case, against SharePlatform enum names.
 */
package cn.yq.days.share;

public class ParamsForBase {

    private String platform;

    public ParamsForBase(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }


    /**
     * 是否是QQ或QQ空间
     */
    public boolean isQQ(){
        // QQ_ZONE also counts as QQ. A null platform makes every check here return false, because
        // equalsIgnoreCase(null) is false.
        return SharePlatform.QQ.name().equalsIgnoreCase(platform)
                || SharePlatform.QQ_ZONE.name().equalsIgnoreCase(platform);
    }

    /**
     * 是否是 新浪 微博
     */
    public boolean isSina(){
        return SharePlatform.SINA.name().equalsIgnoreCase(platform);
    }

    /**
     * 是否是微信
     */
    public boolean isWx(){
        // WX_CIRCLE also counts as WeChat.
        return SharePlatform.WX.name().equalsIgnoreCase(platform)
                || SharePlatform.WX_CIRCLE.name().equalsIgnoreCase(platform);
    }

}
