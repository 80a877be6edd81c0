/*
 * One bill entry stored through ObjectBox, with column names set by NameInDb rather than taken
 * from the field names. Getters reshape the stored data: remarks pass through emoji encoding and
 * decoding, and dates format into strings. An empty stored user id falls back to the current app
 * user.
 */
package cn.yq.days.model;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.bill.BillType;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DateUtil;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

import java.io.Serializable;

@Entity
public class Bill implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is assigned by the store on put; 0 marks a bill that has not been stored yet.
     */
    @Id
    private long bid;

    @NameInDb("b_type")
    private int type;

    @NameInDb("category_name")
    private String categoryName;

    @NameInDb("remarks")
    private String remarks;

    @NameInDb("money")
    private double money;

    /**
     * 记录时间
     */
    @NameInDb("dt_time")
    private long date;

    @NameInDb("ref_usr_id")
    private String userId;

    /**
     * Static, so it formats any timestamp as month-day without needing a Bill instance.
     */
    public static String getDateStrByMD(long date) {
        return DateUtil.formatTime(date, "MM-dd");
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public int getType() {
        return type;
    }

    /**
     * Type is compared with BillType database values, so a stored type that matches neither value
     * makes both isZhiChu and isShouRu return false.
     */
    public boolean isZhiChu(){
        return type == BillType.ZhiChu.getDbValue();
    }

    public boolean isShouRu(){
        return type == BillType.ShouRu.getDbValue();
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Pairs with setRemarks: the field holds the encodeEmoji form, and this getter decodes it
     * back.
     */
    public String getRemarks() {
        return StringHelper.decodeEmoji(remarks);
    }

    public void setRemarks(String remarks) {
        this.remarks = StringHelper.encodeEmoji(remarks);
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getDate() {
        return date;
    }

    public String getDayOfWeekStr(){
        return DateUtil.getChineseWeekday(date);
    }

    public String getDateStrByYMD(){
        return DateUtil.formatTime(date, "yyyy-MM-dd");
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUserId() {
        // An empty stored id is replaced by AppConstants' current user id, so this getter can
        // return something other than what setUserId stored.
        if (StringHelper.isEmptyText(userId)){
            return AppConstants.INSTANCE.getUserID();
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
