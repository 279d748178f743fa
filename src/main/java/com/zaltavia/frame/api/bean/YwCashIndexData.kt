/*
 * Holds the page data for the red-envelope rain screen as one data class, with four nested data
 * classes for its lists and task entries. There is no logic here: equals, hashCode, copy and
 * toString come from the constructor properties, so any var field that is changed also changes
 * equality and hashing. Every class implements java.io.Serializable, and the object is serialized
 * as a whole graph, so each nested type and every list element must stay Serializable. If one does
 * not, Java serialization throws NotSerializableException.
 */
package com.zaltavia.frame.api.bean

import java.io.Serializable

/**
 * 红包雨页面 数据
 * */
data class YwCashIndexData(
    /**
     * 红包雨活动状态 0:未开启今日红包雨 1:已开启 2:已完成全部
     * */
    val status: Int,
    /**
     * 是否有奖励可领取
     * */
    val can_bigger: Int,
    /**
     * can_bigger==1奖励类型 1:红包 2:青赏卡 3:视频广告
     * */
    val bigger_type: Int,
    /**
     * 是否可领取视频广告提升触发红包雨次数
     * */
    val first_bigger_need_ad: Boolean,
    /**
     * is_first_bigger有值 true 已完成盲盒红包领取
     * */
    val is_first_bigger: Boolean,
    /**
     * 卡片奖励的信息 第一个
     * */
    val card_task: Task,
    /**
     * 是否开放随手赚盲盒红包
     * */
    val bigger_task: String,
    /**
     * 双排卡奖励时，返回的今日已领取金额
     * */
    val double_card_amount_total: String,
    /**
     * 是否可领取双排卡
     * */
    val can_get_double_card: Int,
    /**
     * 领取双排卡奖励
     */
    val get_double_reward_rules: ArrayList<AboutCondition>,
    /**
     * 广告领取 视频次数
     * */
    val ad_bigger_times_balance: String,
    /**
     * 视频广告倒计时 -1走视频广告逻辑
     * */
    val ad_bigger_count_down: String,
    /**
     * 本次唯一标识
     * */
    val is_ad_bigger: String,
    /**
     * 获得的广告信息
     * */
    val get_reward_rules: ArrayList<AboutCondition>,
    val get_today_task: Task,
    val bbt_black: String,

    /**
     * 0 未开始 1 开始
     * */
    val is_double_card: Int,

    /**
     * 明日开启红包可得青赏卡
     * */
    val task_amount: String,
    /**
     * 明日开启红包可得红包
     * */
    val tomorrow_amount: String,
    /**
     * 是否弹出输入邀请码
     * */
    var can_invite_code: Boolean,
    /**
     * 红包最大奖励
     * */
    var max_cash_bonus: String,
    /**
     * 红包最小奖励
     * */
    var min_cash_bonus: String,
    /**
     * 余额
     * */
    var balance_cash_bonus: String,
    /**
     * 今日收益
     * */
    var today_amount: String,
    /**
     * 累计收益
     * */
    var total_amount: String,
    /**
     * 双排卡奖励时，点开启双排卡按钮领取时的奖励数量
     * */
    var double_card_amount: Double,
    /**
     * 双排卡奖励时，点开启双排卡按钮领取时的的唯一id
     * */
    var double_card_id: String,

    val today_profit: String,
    /**
     * 是否可以领取 大奖卡
     * */
    val today_can_get_card: Boolean,
    /**
     * 未提现的青赏卡数量
     * */
    val balance: String,
    /**
     * 是否完成新手任务
     * */
    val cash_complete: Boolean,
    /**
     * 双排卡是否有视频广告
     * */
    val double_card_need_ad :Boolean,
    val total_amount_wait_get: Boolean,
    val tomorrow_can_get: Boolean,
    val show_mogu: Boolean,
    /**
     * 是否有双排卡待绑定
     */
    val has_double_card_wait_bind: Boolean,
    /**
     * 双排卡待绑定的金额
     */
    var has_double_card_wait_bind_amount: String,
    val reward_records: ArrayList<Rewards>,
    val wait_get: ArrayList<Wait>
) : Serializable {
    /**
     * Serves as the type of card_task and get_today_task and of the entries in
     * AboutCondition.tasks. Its kind uses the same 1/2/3 codes as the outer bigger_type. All
     * fields are read-only strings except kind.
     */
    data class Task(
        /**
         * 任务名称
         * */
        val title: String,
        /**
         * 提现是显示图片
         * */
        val head_img: String,
        /**
         * 开启盲盒后获得的青赏卡
         * */
        val amount: String,
        /**
         * 1:红包 2:青赏卡 3:视频广告
         * */
        val kind: Int,
        /**
         * 任务ID
         * */
        val task_id: String
    ) : Serializable

    /**
     * Describes one reward condition, listed in get_reward_rules and get_double_reward_rules.
     * complete is stored as given and is never derived from has and need, so need 3 with has 3 can
     * still arrive with complete false.
     */
    data class AboutCondition(
        /**
         * 条件数
         * */
        val need: Int,
        /**
         * 达成数
         * */
        val has: Int,
        /**
         * 1:视频次数 2:标题 3:红包大图 4:红包收益 5:点赞处理
         * */
        val type: Int,
        /**
         * 奖励条件 是否完成
         * */
        val complete: Boolean,
        /**
         * 奖励条件文字
         * */
        val text: String,

        val tasks: ArrayList<Task>
    ) : Serializable

    /**
     * Serves as the element type of reward_records, a plain pair of an image string and a display
     * text.
     */
    data class Rewards(
        /**
         * 提现是显示图片
         * */
        val headimg: String,
        /**
         * 提现显示范围
         * */
        val text: String
    ) : Serializable

    /**
     * Serves as the element type of wait_get, where type decides which amount applies: amount for
     * type 1, and double_card_amount with id for type 2. Unlike the outer Double field,
     * double_card_amount is a String here.
     */
    data class Wait(
        /**
         * 1 : 三选一奖励
         * 2 : 双排卡奖励
         */
        var type: Int,
        /**
         * 三选一奖励时，的奖励数量
         */
        var amount: String,

        val double_card_amount: String,
        /**
         * 双排卡唯一id
         */
        var id: String,

        val status: Int,

        val task_title: String,

        val task_head_img: String
    ) : Serializable
}
