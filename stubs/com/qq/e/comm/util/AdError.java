/* Stand-in for Tencent GDT ad SDK's AdError: the type of the error callbacks, which the stand-ins
 * never call. */
package com.qq.e.comm.util;

public class AdError {
}
