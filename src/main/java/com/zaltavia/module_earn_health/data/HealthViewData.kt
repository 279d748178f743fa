/*
 * Mutable holder of the health page's daily state, also reused as the next state inside
 * ReportHealthData. Every field starts with a default, so a fresh object reads as zeros, empty
 * strings, an empty list and nested objects rather than null. Amounts are kept as strings; the
 * drink's is_coin, amount, inspire_multiple and inspire_error_rate go unchanged to
 * DrinkWaterFragment's take-or-multiply dialog.
 */
package com.zaltavia.module_earn_health.data

/** The health skin's state for today: the drink, the five meals, the meal can and the five sports. */
class HealthViewData {
    var busData: BusData = BusData()

    class BusData {
        var drink: Drink = Drink()
        var eat: Eat = Eat()
        var eat_can: Eat_can = Eat_can()
        var sport: Sport = Sport()
    }

    /** The next glass: cups drunk of [total], its reward and how it may be doubled; [history] holds the times drunk. */
    class Drink {
        var num: Int = 0
        var total: Int = 0
        var is_coin: Int = 0
        var amount: String = ""
        /**
         * Starts at 1, so a glass counts as worth one multiple until a value is set.
         */
        var inspire_multiple: Int = 1
        var inspire_error_rate: Int = 0
        var history: List<String> = emptyList()
    }

    class Eat {
        /**
         * The five meal slots of the day; EatSubsidyFragment hands this whole object to the meal
         * button's listener.
         */
        var breakfast: Meal = Meal()
        var lunch: Meal = Meal()
        var afternoon_tea: Meal = Meal()
        var dinner: Meal = Meal()
        var night_snack: Meal = Meal()
    }

    /** One meal's subsidy; [status] 0 not yet open, 1 claimable, 2 claimed. */
    class Meal {
        var id: String = ""
        var is_coin: Int = 0
        var amount: String = ""
        var status: Int = 0
    }

    /** The meal can, claimable ([status] 1) once every meal of the day is claimed. */
    class Eat_can {
        var id: String = ""
        var is_coin: Int = 0
        var amount: String = ""
        var status: Int = 0
    }

    class Sport {
        /**
         * The five sports, each with its own SportData.
         */
        var jump: SportData = SportData()
        var table_tennis: SportData = SportData()
        var football: SportData = SportData()
        var basketball: SportData = SportData()
        var dumbbell: SportData = SportData()
    }

    /**
     * One sport: [status] 0 not started, 1 under way (it may be ended from [can_complete_time], in
     * seconds like [time_start]), 2 ready to end, 3 done today.
     */
    class SportData {
        var id: String = ""
        var is_coin: Int = 0
        var amount: String = ""
        var inspire_multiple: Int = 1
        var inspire_error_rate: Int = 0
        var status: Int = 0
        /**
         * Both times are in seconds, so the wait before a sport may end is their difference; for
         * example, 1000 and 1600 mean ten minutes.
         */
        var time_start: Long = 0
        var can_complete_time: Long = 0
    }
}
