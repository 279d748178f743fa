package com.zaltavia.frame.api.bean

class YwCashSkinIndexData {
    class Wait_get
}
