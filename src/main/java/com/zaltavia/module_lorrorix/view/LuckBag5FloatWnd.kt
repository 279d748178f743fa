package com.zaltavia.module_lorrorix.view

/** The lucky bag to open. */
object LuckBag5FloatWnd : LuckBagFloatWnd()
