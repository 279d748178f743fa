/*
 * Generic envelope whose data type T is set for each endpoint; Pet_RespDTO reuses it unchanged.
 */
package com.zaltavia.frame.api.dto;

/** The backend's reply: code 200 or 0 is success, msg tells why not, data is the payload, time the server's clock. */
public class RespDTO<T> {
    public int code;
    public String msg;
    public T data;
    public int time;
}
