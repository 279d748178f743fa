/* Stand-in for Tencent GDT ad SDK's NativeUnifiedADData: one loaded native ad, with no content. */
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
