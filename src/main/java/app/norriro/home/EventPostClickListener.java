package app.norriro.home;

import android.view.View;

import app.base.event.EventMessage;

public final class EventPostClickListener implements View.OnClickListener {
   public static final EventPostClickListener instance = new EventPostClickListener();

   @Override
   public final void onClick(View it) {
      l.a.a.e_2.c().c(new EventMessage(3000));
   }
}
