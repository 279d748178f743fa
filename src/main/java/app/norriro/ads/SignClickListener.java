/*
 * Click handler for the sign dialog: depending on the host's next rule, it either shows a prompt
 * toast or passes the host's dialog and view to SignHelper.sign.
 */
package app.norriro.ads;

import android.view.View;

import com.zaltavia.utils.ToastUtil;

public final class SignClickListener implements View.OnClickListener {
   public final SignDialogClickListener host;

   @Override
   public final void onClick(View v) {
      // With status 4, the click only shows the prompt to finish today's sign-in first.
      if (this.host.getNextRules().getStatus() == 4) {
         ToastUtil.showToast("请先完成今天签到");
      } else {
         SignHelper.sign(SignHelper.instance, this.host.getDialog(), this.host.getContentView(), SignHelper.instance.getSignDate(), SignHelper.instance.getRewardText(), SignHelper.instance.getSignRule());
      }

   }

   public SignClickListener(SignDialogClickListener host) {
      this.host = host;
   }
}
