/*
 * Envelope of code, msg and a T payload, without the time field of RespDTO.
 */
package com.zaltavia.frame.api.dto;

/** The e-commerce reply: only code 0 is success. */
public class E_C_RespDTO<T> {
    public int code;
    public String msg;
    public T data;
}
