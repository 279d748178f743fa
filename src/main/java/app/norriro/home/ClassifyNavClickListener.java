/*
 * Stateless click handler shared through its singleton; it routes to the classify activity path
 * through RouterHelper, whichever view was clicked.
 */
package app.norriro.home;

import android.view.View;

import app.common.router.RouterHelper;

public final class ClassifyNavClickListener implements View.OnClickListener {
   public static final ClassifyNavClickListener instance = new ClassifyNavClickListener();

   @Override
   public final void onClick(View view) {
      RouterHelper.navigate("/moduleNorriro/ClassifyActivity");
   }
}
