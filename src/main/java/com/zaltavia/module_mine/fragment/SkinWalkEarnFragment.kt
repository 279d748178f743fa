/*
 * Reports today's step count to the server and shows the step and coin figures it sends back. The
 * step counter listener turns readings into today's count, keeping the day and its base reading in
 * SPUtils, and each change sends a new info request that carries the count. The award button
 * claims the reward with the same count, shows the coins won and reloads the info. Until a reading
 * arrives, or if the permission is denied or the device has no step counter, the count sent is 0.
 */
package com.zaltavia.module_mine.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.BaseObserver
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SkinAwardData
import com.zaltavia.frame.api.bean.SkinWalkInfoData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_mine.R
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.utils.sp.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Walk-earn skin: today's steps and the coins they are worth, and taking that award. Today's steps are the
 * device's step counter (steps since boot) less its first reading of the day; they go with each request.
 */
class SkinWalkEarnFragment : BaseFragment(), SensorEventListener {

    /**
     * Today's steps as last computed in onSensorChanged; every request sends this value.
     */
    private var steps = 0

    override fun getLayoutId(): Int = R.layout.fragment_skin_walk_earn

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_walk_award)!!.setOnClickListener {
            val params = params()
            RetrofitManager.getInstance().commonService.skinWalkGetAward(MD5Coder.encode(params + params.length), body(params))
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
                .subscribe(object : BaseObserver<RespDTO<SkinAwardData>>() {
                    override fun onNext(t: RespDTO<SkinAwardData>) {
                        view?.findViewById<TextView>(R.id.tv_walk_award)?.text =
                            getString(R.string.mine_award_coin, t.data?.busData?.coin ?: 0)
                        // Reloads so the info row reflects the claim.
                        loadWalkInfo()
                    }
                })
        }
    }

    override fun initData() {
        // from Android 10 the step counter reports only with the activity-recognition permission
        if (Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            // Listening starts only once the user grants it, in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), 0)
        } else {
            listenToStepCounter()
        }
        // Runs whatever the permission, so the row fills at once with the current count.
        loadWalkInfo()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is read; a denial or an empty result leaves the counter
        // unregistered.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) listenToStepCounter()
    }

    private fun listenToStepCounter() {
        val sensors = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A device without a step counter registers nothing.
        sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    override fun onDestroyView() {
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroyView()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val counter = event.values[0].toInt()
        val sp = SPUtils.getInstance()
        // A fixed Locale.US keeps the stored date text comparable when the device locale changes.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The base resets on a new day, or when the counter falls below it as after a reboot: base
        // 5200 and then reading 30 makes 30 the base and today's count 0.
        if (sp.get(KEY_STEP_DATE, "") != today || counter < sp.get(KEY_STEP_BASE, 0)) {
            sp.put(KEY_STEP_DATE, today)
            sp.put(KEY_STEP_BASE, counter)
        }
        // Example: base 5200 and reading 5350 give 150 steps today.
        val todaySteps = counter - sp.get(KEY_STEP_BASE, 0)
        // Only a changed count sends a request, so repeated equal readings cost nothing.
        if (todaySteps != steps) {
            steps = todaySteps
            loadWalkInfo()
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun loadWalkInfo() {
        val params = params()
        RetrofitManager.getInstance().commonService.skinWalkInfo(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<SkinWalkInfoData>>() {
                override fun onNext(t: RespDTO<SkinWalkInfoData>) {
                    val data = t.data?.busData ?: return
                    view?.findViewById<TextView>(R.id.tv_walk_info)?.text = getString(R.string.mine_walk_info, data.step, data.coin)
                }
            })
    }

    /**
     * Adds steps to the common parameters; both the signature and the body use this string.
     */
    private fun params() = RetrofitManager.getInstance().getParams(mapOf("steps" to steps))

    private fun body(params: String) = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)

    companion object {
        /** The day of the step counter's first reading, and that reading. */
        private const val KEY_STEP_DATE = "key_walk_step_date"
        private const val KEY_STEP_BASE = "key_walk_step_base"

        fun newInstance(): Fragment = SkinWalkEarnFragment()
    }
}
