/*
 * Stateless shared click handler that posts a MessageEvent with code 3000 on the default EventBus,
 * leaving the response to whatever subscribers are registered.
 */
package app.norriro.home;

import android.view.View;

import app.modules.base.common.event.MessageEvent;

public final class EventPostClickListener implements View.OnClickListener {
   public static final EventPostClickListener instance = new EventPostClickListener();

   @Override
   public final void onClick(View view) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(3000));
   }
}
