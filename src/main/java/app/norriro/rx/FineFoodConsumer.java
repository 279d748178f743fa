/*
 * Handles a successful list response: it builds a FineFoodDialog, fills its adapter with the list
 * in RespDTO.data.busData, and shows the dialog in the stored context with a new FineFoodItemClick
 * handler.
 */
package app.norriro.rx;

import android.content.Context;

import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_norriro.data.FineFoodData;

import app.norriro.ads.FineFoodDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class FineFoodConsumer implements Consumer<RespDTO<BusDataDTO<List<FineFoodData>>>> {
   public final Context context;

   @Override
   public final void accept(RespDTO<BusDataDTO<List<FineFoodData>>> respDTO) {
      // Each response gets its own dialog, so repeated emissions open separate dialogs.
      FineFoodDialog dialog = new FineFoodDialog();
      // The list is set before show, so the dialog opens with its items already in place.
      dialog.getAdapter().setList(respDTO.data.busData);
      dialog.show(this.context, new FineFoodItemClick());
   }

   public FineFoodConsumer(Context context) {
      this.context = context;
   }
}
