package com.zaltavia.frame.api.dto;

public class ZbASOTaskListReq {
    private final int page;
    private String system_info;

    public ZbASOTaskListReq(int page, String system_info) {
        this.page = page;
        this.system_info = system_info;
    }

    public void setSystem_info(String system_info) {
        this.system_info = system_info;
    }
}
