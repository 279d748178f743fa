/*
 * Request body of a page number and a system_info string; both are set at construction and can be
 * replaced through their setters.
 */
package com.zaltavia.frame.api.dto;

public class ZbASOTaskListReq {
    private int page;
    private String system_info;

    public ZbASOTaskListReq(int page, String system_info) {
        this.page = page;
        this.system_info = system_info;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSystem_info() {
        return system_info;
    }

    public void setSystem_info(String system_info) {
        this.system_info = system_info;
    }
}
