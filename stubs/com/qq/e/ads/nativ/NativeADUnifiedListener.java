/* Stand-in for Tencent GDT ad SDK's NativeADUnifiedListener; onNoAD exists but is never called. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
