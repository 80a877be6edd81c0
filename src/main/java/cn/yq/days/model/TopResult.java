/*
 * Carries the outcome of pinning an event to the top: a success flag, the events that were pinned
 * before the change, and the event being pinned.
 */
package cn.yq.days.model;

import java.io.Serializable;
import java.util.List;

/**
 * description ： 置顶后的结果
 */

public class TopResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so a result whose flag is never set reports failure.
     */
    private boolean suc = false;
    private List<RemindEvent> oldTopEventLst;//置顶前的event
    private RemindEvent targetEvent;//目标置顶event

    /**
     * Static accessor for the serialization version constant; it has no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public List<RemindEvent> getOldTopEventLst() {
        return oldTopEventLst;
    }

    public RemindEvent getTargetEvent() {
        return targetEvent;
    }

    public boolean isSuc() {
        return suc;
    }

    public void setOldTopEventLst(List<RemindEvent> oldTopEventLst) {
        this.oldTopEventLst = oldTopEventLst;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public void setTargetEvent(RemindEvent targetEvent) {
        this.targetEvent = targetEvent;
    }
}
