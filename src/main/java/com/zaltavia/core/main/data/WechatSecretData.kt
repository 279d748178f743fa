/*
 * An answer type with no fields, so it reads nothing from the JSON.
 */
package com.zaltavia.core.main.data

class WechatSecretData
