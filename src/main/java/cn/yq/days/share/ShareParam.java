/*
 * Carries the settings for one share request: an action type fixed at construction, plus optional
 * text, title, link, image file path or image resource id, the target platform and two display
 * switches. Setters return the same object, so a request can be built in one chained expression,
 * and the isWx, isQQ and isSina checks let a dispatcher pick a platform handler from the chosen
 * platform.
 */
package cn.yq.days.share;

public class ShareParam {
    /**
     * Final and set only by the constructor, so a request can't change its action type after it is
     * created.
     */
    private final ShareActionType actionType;
    //分享的文本内容
    private String content;
    //需要分享的图片，为img文件的绝对路径
    private String imgFilePath;
    //分享的文本标题
    private String title;

    public ShareActionType getActionType() {
        return actionType;
    }

    //需要分享的图片，为drawable或mip中图片的id
    private int imgResourceId;

    //网络连接
    private String targetURL;

    //要分享的目标平台
    private SharePlatform platform;

    public ShareParam(ShareActionType actionType) {
        this.actionType = actionType;
    }

    public String getContent() {
        return content;
    }

    public String getImgFilePath() {
        return imgFilePath;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public SharePlatform getPlatform() {
        return platform;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Groups both QQ targets; with no platform set, this check, isWx and isSina all return false.
     */
    public boolean isQQ() {
        return this.platform == SharePlatform.QQ || platform == SharePlatform.QQ_ZONE;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isShowSaveView() {
        return showSaveView;
    }

    public boolean isSina() {
        return this.platform == SharePlatform.SINA;
    }

    public boolean isWx() {
        return this.platform == SharePlatform.WX || platform == SharePlatform.WX_CIRCLE;
    }

    /**
     * Each setter returns this, so new ShareParam(type).setPlatform(SharePlatform.WX).setTitle(t)
     * yields one configured object.
     */
    public ShareParam setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareParam setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
        return this;
    }

    public ShareParam setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
        return this;
    }

    public ShareParam setPlatform(SharePlatform platform) {
        this.platform = platform;
        return this;
    }

    public ShareParam setShowPreView(boolean show) {
        this.showPreview = show;
        return this;
    }

    public ShareParam setShowSaveView(boolean show) {
        this.showSaveView = show;
        return this;
    }

    public ShareParam setTargetURL(String targetURL) {
        this.targetURL = targetURL;
        return this;
    }

    public ShareParam setTitle(String title) {
        this.title = title;
        return this;
    }

    //是否显示保存视图
    private boolean showSaveView = false;
    //是否可以预览图片
    private boolean showPreview = false;
}
