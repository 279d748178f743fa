package com.zaltavia.module_lorrorix.view

/** The lucky bag opened today. */
object LuckBag6FloatWnd : LuckBagFloatWnd()
