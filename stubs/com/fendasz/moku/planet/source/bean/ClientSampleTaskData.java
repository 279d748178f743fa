/* Stand-in for the Moku task SDK's task bean (com.fendasz.moku.planet.source.bean.ClientSampleTaskData). */
package com.fendasz.moku.planet.source.bean;

import java.math.BigDecimal;

/**
 * Nothing sets these fields, so getters return defaults, unlike the SDK's populated bean.
 */
public class ClientSampleTaskData {
    private int taskDataId;
    private int taskType;
    private boolean cpl;
    private boolean easy;
    private String desc;
    private String icon;
    private String showName;
    private BigDecimal showMoney = BigDecimal.ZERO;

    public int getTaskDataId() {
        return taskDataId;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean getCpl() {
        return cpl;
    }

    public boolean getEasy() {
        return easy;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getShowName() {
        return showName;
    }

    public BigDecimal getShowMoney() {
        return showMoney;
    }
}
