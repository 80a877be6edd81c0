/*
 * Holds one bill category as an ObjectBox entity keyed by rid, with each stored field written
 * under the column name given in its @NameInDb. BillCategoryCursor reads these getters when saving
 * and calls setRid with the id the store assigns.
 */
package cn.yq.days.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

@Entity
public class BillCategory implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * A rid of 0 marks a new object; after a put the cursor writes the assigned id back here.
     */
    @Id
    private long rid;
    @NameInDb("category_name")
    private String categoryName;
    @NameInDb("c_type")
    private int type;
    @NameInDb("pri")
    private int pri;
    @NameInDb("img_res_id")     // 图标资源id
    private int imgResId = 0;

    /**
     * The checked flag exists only in memory, so it resets to false on every object loaded from
     * the store.
     */
    @Transient //此注解标注的字段不会映射到数据库中
    private boolean tmpIsChecked = false;

    public String getCategoryName() {
        return categoryName;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getPri() {
        return pri;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public boolean isTmpIsChecked() {
        return tmpIsChecked;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setPri(int pri) {
        this.pri = pri;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setTmpIsChecked(boolean tmpIsChecked) {
        this.tmpIsChecked = tmpIsChecked;
    }

    public void setType(int type) {
        this.type = type;
    }
}
