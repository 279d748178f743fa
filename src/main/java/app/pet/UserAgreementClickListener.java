package app.pet;

public  final class UserAgreementClickListener implements android.view.View.OnClickListener {
    /**
     * One shared instance holds no state, and each click passes the same fixed URL.
     */
    public static final UserAgreementClickListener INSTANCE;

    @java.lang.Override
    public final void onClick(android.view.View view) {
       f.b.a.a.e.a_2.f().a("/moduleMine/WebViewActivity").a("url", "http://user.appservice.example/userAgreement").w();
    }

    public UserAgreementClickListener() {
        super();
    }

    static {
       INSTANCE  =  new UserAgreementClickListener();
    }
}
