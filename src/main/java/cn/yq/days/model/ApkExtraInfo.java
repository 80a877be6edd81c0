/*
 * Serializable holder for a single channel string, read and written through its getter and setter.
 */
package cn.yq.days.model;

import java.io.Serializable;

public class ApkExtraInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String chn;//渠道

    public String getChn() {
        return chn;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }
}
