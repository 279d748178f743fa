package com.zaltavia.frame.api.dto;

/** The pet sites' reply: the backend's shape, so code 200 or 0 is success. */
public class Pet_RespDTO<T> extends RespDTO<T> {
}
