/*
 * Stateless click handler shared through one instance; each click posts a new MessageEvent to
 * EventBus's default bus, reaching whatever subscribers are registered there.
 */
package task.app.listener;

import android.view.View;

import app.modules.base.common.event.MessageEvent;

public final class TaskEventClickListener implements View.OnClickListener {

    /**
     * 单例点击监听
     */
    public final static TaskEventClickListener INSTANCE = new TaskEventClickListener();

    // 通过事件总线发送事件码 12008
    @Override
    public final void onClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(12008));
    }
}
