/*
 * ObjectBox entity that stores one user's praise status for one item, using the column names set
 * by NameInDb. It is Serializable, so it can also be passed as a whole object.
 */
package cn.yq.days.model;

import cn.yq.days.base.AppConstants;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

import java.io.Serializable;

@Entity
public class PraiseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A value of 0 marks an entity that has not been stored yet. The cursor writes the assigned id
     * back after each put.
     */
    @Id
    private long rid;

    @NameInDb("pr_usr_id")
    private String usrId;

    @NameInDb("pr_scId")
    private String scId;

    /**
     * A new object gets 0 when no status is given.
     */
    @NameInDb("pr_status")
    private int status = 0;

    /**
     * Leaves usrId and scId null. The cursor skips null strings when it writes.
     */
    public PraiseInfo() { }

    public PraiseInfo(String scId, int praiseStatus){
        this.scId = scId;
        this.status = praiseStatus;
        // The user id is read from AppConstants when the object is built, so it records whoever
        // was current at that moment.
        this.usrId = AppConstants.INSTANCE.getUserID();
    }

    public long getRid() {
        return rid;
    }

    public String getScId() {
        return scId;
    }

    public int getStatus() {
        return status;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
