package app.ad.callback;

import app.modules.ad.loader.AdLoader;

/**
 * onLoad ignores the reported type and does nothing on any load.
 */
public  final class AdLoadListener implements AdLoader.LoadCallback {


    @java.lang.Override
    public void onLoad(@l.c.a.e_2 String type) {

    }
}
