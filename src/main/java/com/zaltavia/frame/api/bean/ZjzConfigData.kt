/*
 * Declares the type and a nested Child, and neither has any fields.
 */
package com.zaltavia.frame.api.bean

class ZjzConfigData {
    class Child
}
