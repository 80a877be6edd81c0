/*
 * Holds one response payload whose fields cover many unrelated kinds of data: lists of templates,
 * brand strings, tab and package items, splash items, dialogs, categories, entrances, stars, cards
 * and VIP configs, plus a single album, a remark, a send date and several flags. Any field left
 * unset stays null or false, so callers need to null-check the lists. Every accessor just reads or
 * writes its field, except getBrands, which changes the stored brand list each time it is read.
 */
package cn.yq.days.model;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.lover.LvPhotoAlbum;
import cn.yq.days.model.lover.LvThingCategory;
import cn.yq.days.model.remarks.RemarkInfo;
import cn.yq.days.model.ugc.UgcCard;

import java.util.List;

public class TempHttpRespResult {

    private List<BzLiuHaiTemplate> lists;
    private List<String> brands;

    private List<OtherTabItem> topTitles;
    private List<OtherTabItem> cats;
    private List<OtherTabItemAB> packges;

    private List<SplashItem> urls;
    private List<SplashItem> openScreens;

    private List<GlobalDialogResp> dialogs;


    private List<LvThingCategory> items;
    private LvPhotoAlbum item;
    /**
     * Read by isShow() and written by setShow(), so the bean accessor names differ from the field
     * name.
     */
    private boolean isShow;

    private List<UserCenterItem> entrances;

    private List<StarInfoQo> stars;

    private RemarkInfo noteItem;

    /**
     * These three have getters, but only iscollect and sendDate have setters, so islike can only
     * change through whatever fills the object directly.
     */
    private boolean iscollect;
    private boolean islike;
    private String sendDate;

    private List<UgcCard> cards;
    private List<EventTemplate> templates;

    /**
     * Changes the stored list in place rather than returning a copy, so the list must support
     * remove and add. A null or empty list is returned untouched. Otherwise List.remove drops only
     * the first "YoDeer" entry and appends the IP8 value at the end, which also moves it to the
     * end. For example ["A","YoDeer","B"] becomes ["A","B",<IP8>]. A later call finds no "YoDeer"
     * and leaves the list as it is.
     */
    public List<String> getBrands() {
        if(null == brands || brands.size()==0){
            return brands;
        }
        // 将"YoDeer"替换为IP8的值
        if(brands.remove("YoDeer")){
            brands.add(AppConstants.INSTANCE.getIP8()) ;
        }
        return brands;
    }

    public List<UgcCard> getCards() {
        return cards;
    }

    public List<OtherTabItem> getCats() {
        return cats;
    }

    public List<VipItemByRecharge> getConfigs() {
        return configs;
    }

    public List<GlobalDialogResp> getDialogs() {
        return dialogs;
    }

    public List<UserCenterItem> getEntrances() {
        return entrances;
    }

    public LvPhotoAlbum getItem() {
        return item;
    }

    public List<LvThingCategory> getItems() {
        return items;
    }

    public List<BzLiuHaiTemplate> getLists() {
        return lists;
    }

    public RemarkInfo getNoteItem() {
        return noteItem;
    }

    public List<SplashItem> getOpenScreens() {
        return openScreens;
    }

    public List<OtherTabItemAB> getPackges() {
        return packges;
    }

    public String getSendDate() {
        return sendDate;
    }

    public List<StarInfoQo> getStars() {
        return stars;
    }

    public List<EventTemplate> getTemplates() {
        return templates;
    }

    public List<OtherTabItem> getTopTitles() {
        return topTitles;
    }

    public List<SplashItem> getUrls() {
        return urls;
    }

    /**
     * Same field as isIslike(); both names return islike.
     */
    public boolean isIsLike() {
        return islike;
    }

    public boolean isIscollect() {
        return iscollect;
    }

    public boolean isIslike() {
        return islike;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public void setCards(List<UgcCard> cards) {
        this.cards = cards;
    }

    public void setCats(List<OtherTabItem> cats) {
        this.cats = cats;
    }

    public void setConfigs(List<VipItemByRecharge> configs) {
        this.configs = configs;
    }

    public void setDialogs(List<GlobalDialogResp> dialogs) {
        this.dialogs = dialogs;
    }

    public void setEntrances(List<UserCenterItem> entrances) {
        this.entrances = entrances;
    }

    public void setIscollect(boolean iscollect) {
        this.iscollect = iscollect;
    }

    public void setItem(LvPhotoAlbum item) {
        this.item = item;
    }

    public void setItems(List<LvThingCategory> items) {
        this.items = items;
    }

    public void setLists(List<BzLiuHaiTemplate> lists) {
        this.lists = lists;
    }

    public void setNoteItem(RemarkInfo noteItem) {
        this.noteItem = noteItem;
    }

    public void setOpenScreens(List<SplashItem> openScreens) {
        this.openScreens = openScreens;
    }

    public void setPackges(List<OtherTabItemAB> packges) {
        this.packges = packges;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStars(List<StarInfoQo> stars) {
        this.stars = stars;
    }

    public void setTemplates(List<EventTemplate> templates) {
        this.templates = templates;
    }

    public void setTopTitles(List<OtherTabItem> topTitles) {
        this.topTitles = topTitles;
    }

    public void setUrls(List<SplashItem> urls) {
        this.urls = urls;
    }

    /**
     * Backs getConfigs/setConfigs; field order has no effect on behaviour.
     */
    private List<VipItemByRecharge> configs;
}
