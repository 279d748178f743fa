package app.modules.base.common.event

/** The one EventBus event of the app: a code naming what happened, with an optional payload. */
class MessageEvent @JvmOverloads constructor(val code: Int, val data: Any? = null)
