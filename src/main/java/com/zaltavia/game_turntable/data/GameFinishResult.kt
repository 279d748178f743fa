package com.zaltavia.game_turntable.data

/** The answer to a submitted prize; the page is reloaded after it. */
class GameFinishResult
