/*
 * The menu list may be null; each entry's fields are declared non-null.
 */
package com.zaltavia.frame.api.bean

/** A skin's home configuration: its menu entries. */
class SkinConfigData(val rule_menu: ArrayList<Rule_menu>?) {
    class Rule_menu(val img: String, val name: String, val jump_id: Int)
}
