/*
 * Builds the daily sign dialog and sends the sign request. show() stores the dialog's date, reward
 * text and rule on the shared instance and inflates one box per rule. It gives a
 * SignDialogClickListener only to today's and missed days, along with the dialog's views, the
 * day's rule and the following rule. The static sign() takes its request parameters from
 * SignDialogHelper's stored values. On success it swaps the sign area for the rule text and toasts
 * the reward.
 */
package app.norriro.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.bean.SignInfoData;
import com.zaltavia.frame.api.http.RxAdapter;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;
import com.zaltavia.module_norriro.R;
import com.zaltavia.utils.ToastUtil;
import com.zaltavia.utils.coder.MD5Coder;

import java.util.List;

import app.norriro.rx.ErrorToastConsumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The daily sign dialog of the recipe skin: one box per day; picking today or a missed day offers
 * the sign button, which signs that day.
 */
public final class SignHelper {
    /**
     * There is one shared instance, and every show() overwrites its three fields, so the getters
     * return the values of the last dialog shown.
     */
    public static final SignHelper instance = new SignHelper();

    private String signDate;
    private String rewardText;
    private String signRule;

    public String getSignDate() {
        return signDate;
    }

    public String getRewardText() {
        return rewardText;
    }

    public String getSignRule() {
        return signRule;
    }

    public void show(Activity activity, SignInfoData.BusData info) {
        signDate = info.getSign_date();
        rewardText = info.getReward_text();
        signRule = info.getSign_rule();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.norriro_dialog_sign, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(contentView).create();
        LinearLayout days = contentView.findViewById(R.id.llDays);
        FrameLayout canSign = contentView.findViewById(R.id.flCanSign);
        TextView noSign = contentView.findViewById(R.id.tvNoSign);
        TextView signButton = contentView.findViewById(R.id.tvSign);
        TextView giveUp = contentView.findViewById(R.id.tvGiveUp);
        noSign.setText(signRule);
        giveUp.setOnClickListener(v -> dialog.dismiss());
        List<SignInfoData.Rules> rules = info.getRules();
        // This stays null when no rule has TODAY status, and each listener then gets its own day
        // box in its place.
        LinearLayout today = null;
        // Boxes are stored at the same index as their rule, so the second loop can find the box of
        // rule i.
        LinearLayout[] dayLayouts = new LinearLayout[rules.size()];
        for (int i = 0; i < rules.size(); i++) {
            SignInfoData.Rules rule = rules.get(i);
            dayLayouts[i] = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.norriro_item_sign_day, days, false);
            ((TextView) dayLayouts[i].findViewById(R.id.tvDay)).setText(rule.getDay() + "\n" + rule.getAmount());
            // Only today's box is yellow; every other status, missed days included, gets the white
            // shape.
            dayLayouts[i].setBackgroundResource(rule.getStatus() == SignInfoData.TODAY ? R.drawable.shape_sign_yellow : R.drawable.shape_sign_white);
            if (rule.getStatus() == SignInfoData.TODAY) today = dayLayouts[i];
            days.addView(dayLayouts[i]);
        }
        for (int i = 0; i < rules.size(); i++) {
            SignInfoData.Rules rule = rules.get(i);
            // Days that are neither today nor missed get no listener, so tapping them does
            // nothing.
            if (rule.getStatus() != SignInfoData.TODAY && rule.getStatus() != SignInfoData.MISSED) continue;
            // This is the following day's rule, or the same rule on the last day. With 7 rules, i
            // = 6 gives rules.get(min(7, 6)), which is rule 6 itself.
            SignInfoData.Rules next = rules.get(Math.min(i + 1, rules.size() - 1));
            dayLayouts[i].setOnClickListener(new SignDialogClickListener(dayLayouts[i], rule, today != null ? today : dayLayouts[i],
                    canSign, noSign, signButton, giveUp, rule, next, dialog, contentView));
        }
        // The dialog is shown before the ad loads, so the ad fills the flAd slot of a dialog that
        // is already visible.
        dialog.show();
        DialogNativeExpressManager ads = new DialogNativeExpressManager(activity);
        ads.setAdListener(new SignAdListener());
        ads.show(null, null, null, contentView.findViewById(R.id.flAd));
    }

    /** Signs the picked day; on success the dialog shows the rules and the reward is told. */
    public static void sign(SignHelper helper, AlertDialog dialog, View contentView, String date, String rewardText, String rule) {
        // The date comes from the caller, and sign_id, is_coin and amount come from whatever
        // SignDialogHelper last stored.
        String params = RetrofitManager.getInstance().getParams(SignDialogHelper.Companion.request(date));
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        // The signature is the MD5 of the parameter text followed by its length. For example, a
        // 7-character text {"a":1} is hashed as {"a":1}7.
        RetrofitManager.getInstance().getCommonService().everyDaySign(MD5Coder.encode(params + params.length()), body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(resp -> {
                    // On success the views are looked up again from contentView, and the rule
                    // passed in replaces the sign area. Failures go to ErrorToastConsumer instead.
                    contentView.findViewById(R.id.flCanSign).setVisibility(View.GONE);
                    TextView noSign = contentView.findViewById(R.id.tvNoSign);
                    noSign.setText(rule);
                    noSign.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(rewardText);
                }, ErrorToastConsumer.instance);
    }
}
