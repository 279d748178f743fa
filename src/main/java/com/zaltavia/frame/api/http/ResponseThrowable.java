/*
 * Unchecked exception that carries the reply's code and msg; msg also becomes the exception
 * message through super.
 */
package com.zaltavia.frame.api.http;

/** A response whose code the app treats as a failure. */
public class ResponseThrowable extends RuntimeException {

    public final int code;
    public final String msg;

    public ResponseThrowable(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
