/* Stand-in for ARouter 1.5's IProvider: a service that a route path hands out, made once and initialised. */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
