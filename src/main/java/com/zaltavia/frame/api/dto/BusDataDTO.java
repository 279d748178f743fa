/*
 * Generic wrapper whose busData payload has whatever type T the caller picks.
 */
package com.zaltavia.frame.api.dto;

public class BusDataDTO<T> {
    public T busData;

    public T getBusData() {
        return busData;
    }
}
