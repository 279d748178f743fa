/* Stand-in for the Baidu OCR SDK's access token (com.baidu.ocr.sdk.model.AccessToken). */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    /**
     * Never set here, so always null, unlike the SDK's token.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
