/*
 * Records an order number for each category id as an ObjectBox entity keyed by rid. Because
 * categoryId is @Unique, the store refuses a second object with the same categoryId.
 * CategoryUsedInfoCursor reads these getters on put and sets rid to the id it is given.
 */
package cn.yq.days.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Unique;

import java.io.Serializable;

@Entity
public class CategoryUsedInfo implements Serializable  {
    private static final long serialVersionUID = 1L;

    @Id
    private long rid;
    /**
     * Unique column "category_id"; a put that repeats an existing value fails instead of adding
     * another row.
     */
    @NameInDb("category_id")
    @Unique
    private String categoryId;
    @NameInDb("order_num")
    private long orderNum;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public long getRid() {
        return rid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
