/* Stand-in for TopOn (AnyThink) ad SDK's ATNative: the native ad the app's banner callbacks receive;
 * no caller reads it. */
package com.anythink.nativead.api;

public class ATNative {
}
