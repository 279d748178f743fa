/*
 * Base Android activity that builds a shared root layout from ViewStubs for the toolbar, the
 * content and four state views. onCreate locks portrait, inflates the toolbar and content, runs
 * ARouter injection, then initView, initListener and initData, and registers with EventBus and
 * ActivityManager. onDestroy undoes both registrations and clears main-looper handlers held in
 * subclass fields. The state views are inflated only the first time they are shown or hidden.
 * Touch dispatch hides the soft keyboard on taps outside a focused EditText, and clicks pass
 * through onClick to onClick2.
 */
package com.zaltavia.frame.common.mvp;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zaltavia.frame.common.R;
import com.zaltavia.utils.ClickHelper;
import com.zaltavia.utils.ScreenUtils;
import com.zaltavia.view.LoadingInitView;
import com.zaltavia.view.LoadingTransView;
import com.zaltavia.view.MyConstraintLayout;
import com.zaltavia.view.MyLinearLayout;
import com.zaltavia.view.MyRelativeLayout;
import com.zaltavia.view.MyTextView;
import com.zaltavia.view.NetErrorView;
import com.zaltavia.view.NoDataView;

import app.modules.base.common.event.MessageEvent;
import app.modules.common.util.manager.ActivityManager;
import app.core.frame.common.mvp.view.BaseView;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类，抽象方法（可实现方法也一并写在里面）
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    public static final String TAG = "BaseActivity";
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ViewStub toolbarStub;
    public ViewStub contentStub;
    /**
     * These four views stay null until their stub is first inflated by the matching show helper.
     * The stubs are found in initCommonView.
     */
    public LoadingInitView initLoadingView;
    public LoadingTransView transLoadingView;
    public NetErrorView netErrorView;
    public NoDataView noDataView;
    public ViewStub initLoadingStub;
    public ViewStub transLoadingStub;
    public ViewStub errorStub;
    public ViewStub noDataStub;

    private void showInitLoading(boolean isVisible) {
        // The null check matters because a ViewStub can be inflated only once. Later calls,
        // including hide calls, just toggle visibility.
        if (initLoadingView == null) {
            initLoadingView = (LoadingInitView) initLoadingStub.inflate()
                    .findViewById(R.id.view_init_loading);
        }
        initLoadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showTransLoading(boolean isVisible) {
        if (transLoadingView == null) {
            transLoadingView = (LoadingTransView) transLoadingStub.inflate()
                    .findViewById(R.id.view_trans_loading);
        }
        transLoadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        transLoadingView.loading(isVisible);
    }

    private void showNetError(boolean isVisible) {
        if (netErrorView == null) {
            netErrorView = (NetErrorView) errorStub.inflate()
                    .findViewById(R.id.view_net_error);
            // The listener is attached once at inflation, so tapping the error view reruns the
            // subclass's initData as a retry.
            netErrorView.setOnClickListener(view -> initData());
        }
        netErrorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showNoData(boolean isVisible) {
        if (noDataView == null) {
            noDataView = (NoDataView) noDataStub.inflate()
                    .findViewById(R.id.view_no_data);
        }
        noDataView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showNoDataMessage(boolean isVisible, int resId) {
        showNoData(isVisible);
        // The message resource is set only when showing; hiding keeps the last one.
        if (isVisible) {
            noDataView.setNoDataView(resId);
        }
    }

    /**
     * getDeclaredFields covers only fields declared on the concrete subclass, not inherited ones.
     * Each non-null Handler there whose looper is the main looper has every pending callback and
     * message removed, so none run after destroy.
     */
    private void unregisterHandlers() {
        try {
            Field[] fields = this.getClass().getDeclaredFields();
            if (fields.length <= 0) return;

            for (Field f : fields) {
                f.setAccessible(true);
                if (Handler.class.isAssignableFrom(f.getType())) {
                    Handler handler = (Handler) f.get(this);
                    if (handler != null && handler.getLooper() == Looper.getMainLooper()) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    f.setAccessible(false);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Because getTitleText is applied second, a non-empty value wins. For example, title
        // "Home" with getTitleText returning "Cart" leaves "Cart" shown.
        if (toolbarTitle != null && !TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
        //子类可通过getTitleText覆盖标题
        String actionBarTitle = getTitleText();
        if (toolbarTitle != null && !TextUtils.isEmpty(actionBarTitle)) {
            toolbarTitle.setText(actionBarTitle);
        }
    }

    public String getTitleText() {
        return "";
    }

    /**
     * 用于防止重复点击
     *
     * @return 全局是否是忽略
     */
    public boolean shouldIgnoreClick() {
        return false;
    }

    /**
     * 处理防重复点击
     */
    public void onClick(View view) {
        // When this returns true, every click is dropped. Otherwise ClickHelper.onlyFirstSameView
        // decides whether onClick2 runs for the view.
        if (shouldIgnoreClick()) {
            return;
        }
        ClickHelper.onlyFirstSameView(view, v -> onClick2(v));
    }

    /**
     * Subclasses override this for click handling; onClick forwards here after the repeat check.
     */
    public void onClick2(View view) {

    }

    /**
     * 是否显示Toolbar
     */
    public boolean hasToolbar() {
        return true;
    }

    /**
     * 初始化toolBar
     */
    public void initToolbar(View toolbarView) {
        // Both ids are looked up in the inflated toolbar layout. A custom layout from
        // getToolbarLayoutId needs toolbar_root for the action bar to be set, and toolbarTitle
        // stays null without toolbar_title.
        toolbar = toolbarView.findViewById(R.id.toolbar_root);
        toolbarTitle = toolbarView.findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            // getSupportActionBar is read only after this call, so it returns the toolbar just
            // set.
            setSupportActionBar(toolbar);
            //隐藏默认标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            //设置返回按钮点击事件
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Toolbar布局，重写此方法以重定义Toolbar
     */
    public int getToolbarLayoutId() {
        return R.layout.common_toolbar;
    }

    /**
     * Inflated into the content stub during onCreate before initView, so initView can look up its
     * views.
     */
    public abstract int getContentLayoutId();

    /**
     * Called once from onCreate after initView and initListener, and again each time the network
     * error view is tapped.
     */
    @Override
    public abstract void initData();

    @Override
    public void initListener() {

    }

    @Override
    public abstract void initView();

    /**
     * 用于监听TouchEvent事件，并在指定条件下隐藏键盘的
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN goes through the keyboard check; every ACTION_DOWN path ends in the
        // normal super dispatch. An IllegalArgumentException is printed, and the event then goes
        // to onTouchEvent.
        try {
            /**
             * 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
             */
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View currentView = getCurrentFocus();
                // isTouchOutside returns true only for an EditText, so currentView is non-null
                // when its window token is read below.
                if (isTouchOutside(currentView, ev)) {
                    //获取当前的点击事件的目标控件
                    View actionTarget = ScreenUtils.getTouchTarget(getWindow().getDecorView(), (int) ev.getX(), (int) ev.getY());
                    //如果当前点击事件的view不是下面中的任何一种情况，都会触发收起键盘功能
                    if (!(actionTarget instanceof EditText)
                            && !(actionTarget instanceof MyLinearLayout)
                            && !(actionTarget instanceof MyRelativeLayout)
                            && !(actionTarget instanceof MyConstraintLayout)
                            && !(actionTarget instanceof MyTextView)
                            && !(actionTarget instanceof Button)) {
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager != null) {
                            IBinder token = currentView.getWindowToken();
                            manager.hideSoftInputFromWindow(token, 0);
                        }
                    }
                    return super.dispatchTouchEvent(ev);
                }
                return super.dispatchTouchEvent(ev);
            }

            //其他事件交给Window分发
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在EditText之外
     */
    public boolean isTouchOutside(View v, MotionEvent event) {
        // The bounds are strict. For an EditText at window position (100, 200) sized 300 by 50, a
        // touch counts as inside only when 100 < x < 400 and 200 < y < 250, so a touch exactly on
        // an edge counts as outside.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 设置根布局
        setContentView(R.layout.activity_root);
        // 初始化公用View
        initCommonView();

        // Injection runs before initView, so injected fields are ready for initView, initListener
        // and initData.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
        initData();

        // Registration comes last and is undone by unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        // Balanced by removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(this);

    }

    /**
     * 获取内容view
     * 初始化各控件
     */
    public void initCommonView() {
        //初始化各个控件
        toolbarStub = findViewById(R.id.view_stub_toolbar);
        contentStub = findViewById(R.id.view_stub_content);
        initLoadingStub = findViewById(R.id.view_stub_init_loading);
        transLoadingStub = findViewById(R.id.view_stub_trans_loading);
        errorStub = findViewById(R.id.view_stub_error);
        noDataStub = findViewById(R.id.view_stub_nodata);

        //设置Toolbar
        if (hasToolbar()) {
            // When hasToolbar returns false, the stub stays uninflated and toolbar and
            // toolbarTitle stay null, so onTitleChanged sets no text.
            toolbarStub.setLayoutResource(getToolbarLayoutId());
            initToolbar(toolbarStub.inflate());
        }
        //设置内容
        contentStub.setLayoutResource(getContentLayoutId());
        // The content layout is inflated after the toolbar, and before any subclass init method
        // runs.
        contentStub.inflate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handler cleanup, EventBus unregistration and ActivityManager removal all follow
        // super.onDestroy.
        unregisterHandlers();
        EventBus.getDefault().unregister(this);

        /**
         * 将结束的Activity从管理堆栈中移除
         */
        ActivityManager.getInstance().removeActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent baseEvent) {

    }

    /**
     * The BaseView show and hide methods below map onto the lazy helpers above. Hiding a view that
     * was never shown still inflates its stub first.
     */
    @Override
    public void hideTransLoadingView() {
        showTransLoading(false);
    }

    @Override
    public void showNetWorkErrView() {
        showNetError(true);
    }

    @Override
    public void hideNoDataView() {
        showNoData(false);
    }

    @Override
    public void showNoDataView(int resId) {
        // Shows the no-data view and sets its message from resId. The overload without an argument
        // keeps the current message.
        showNoDataMessage(true, resId);
    }

    @Override
    public void showTransLoadingView() {
        showTransLoading(true);
    }

    @Override
    public void showNoDataView() {
        showNoData(true);
    }

    @Override
    public void showInitLoadingView() {
        showInitLoading(true);
    }

    @Override
    public void hideNetWorkErrView() {
        showNetError(false);
    }

    @Override
    public void hideInitLoadingView() {
        showInitLoading(false);
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
