package com.zaltavia.module_common.widget

/** A floating window over the home screen. */
class FloatingWindow1
