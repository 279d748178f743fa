/*
 * Stateless click handler, shared through the static INSTANCE, that uses ARouter to open the user
 * agreement page in a web view activity.
 */
package app.pet;

public  final class UserAgreementClickListener implements android.view.View.OnClickListener {
    public static final UserAgreementClickListener INSTANCE;

    @java.lang.Override
    public final void onClick(android.view.View view) {
       // The route and its url extra are both fixed, so every tap opens the same page, whichever
       // view was tapped.
       com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/moduleMine/WebViewActivity").withString("url", "http://user.appservice.example/userAgreement").navigation();
    }

    public UserAgreementClickListener() {
        super();
    }

    static {
       INSTANCE  =  new UserAgreementClickListener();
    }
}
