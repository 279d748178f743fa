package app.config2;

import app.ad.loader.AdLoader;

import l.c.a.e_2;

/**
 * @ClassName AdLoadListener
 */
public final class AdLoadListener implements AdLoader.OnLoadListener {
    /**
     * No-op, so load notifications are ignored.
     */
    @Override
    public void onLoad(@e_2 String codeId) {

    }
}
