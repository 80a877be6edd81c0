/*
 * Serializable upload body that pairs one DeviceInfo with a list of statistic records.
 */
package com.umeng.analytics.util.upload;

import cn.yq.days.tj.StatRecord;

import java.io.Serializable;
import java.util.List;

/**
 * 统计上报数据体
 *
 */
public class StatReport implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Device description shared by every record in the list.
     */
    private DeviceInfo base;
    /**
     * Records uploaded together under the single base.
     */
    private List<StatRecord> records;

    public DeviceInfo getBase() {
        return base;
    }

    public List<StatRecord> getRecords() {
        return records;
    }

    public void setBase(DeviceInfo stat) {
        this.base = stat;
    }

    public void setRecords(List<StatRecord> record) {
        this.records = record;
    }
}
