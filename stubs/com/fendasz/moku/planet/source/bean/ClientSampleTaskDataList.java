/* Stand-in for the Moku task SDK's task list bean (com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList). */
package com.fendasz.moku.planet.source.bean;

import java.util.ArrayList;
import java.util.List;

public class ClientSampleTaskDataList {
    private final List<ClientSampleTaskData> list = new ArrayList<>();

    public List<ClientSampleTaskData> getList() {
        return list;
    }
}
