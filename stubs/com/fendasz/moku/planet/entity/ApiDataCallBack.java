/* Stand-in for the Moku task SDK's data callback (com.fendasz.moku.planet.entity.ApiDataCallBack). */
package com.fendasz.moku.planet.entity;

import com.fendasz.moku.planet.exception.MokuException;

public abstract class ApiDataCallBack<T> {
    public abstract void success(int code, T result) throws MokuException;

    public abstract void error(int code, String msg);
}
