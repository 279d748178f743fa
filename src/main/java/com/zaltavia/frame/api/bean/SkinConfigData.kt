package com.zaltavia.frame.api.bean

class SkinConfigData {
    class Rule_menu
}
