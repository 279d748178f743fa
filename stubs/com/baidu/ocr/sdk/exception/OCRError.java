/* Stand-in for the Baidu OCR SDK's error (com.baidu.ocr.sdk.exception.OCRError). */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
}
