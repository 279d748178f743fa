/*
 * A plain holder for one wheel prize, with defaults of id 0, type 2, rate 0 and an empty amount.
 * Only awardType has a setter, and equals is not overridden, so two instances match only when they
 * are the same object.
 */
package com.zaltavia.game_turntable.data;

/**
 * One prize of the wheel: its id, amount, draw weight (rate) and type (1 amount, 2 other).
 */
public class AwardData {
    private Integer id = 0;
    private Integer awardType = 2;
    private Integer rate = 0;
    private String amount = "";

    public Integer getId() {
        return id;
    }

    public Integer getAwardType() {
        return awardType;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

    public Integer getRate() {
        return rate;
    }

    public String getAmount() {
        return amount;
    }
}
