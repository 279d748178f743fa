package com.zaltavia.game_guess_idiom.data

/** A round of the skin version: the same question, without rounds or coins (both 0). */
class GameValueResult(val busData: GameValueInitResult.BusData)
