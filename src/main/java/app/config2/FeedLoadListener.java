package app.config2;

import app.ad.loader.FeedAdLoader;

import l.c.a.e_2;

/**
 * @ClassName FeedLoadListener
 */
public final class FeedLoadListener implements FeedAdLoader.OnLoadListener {
    /**
     * No-op, so feed load notifications are ignored.
     */
    @Override
    public void onLoad(@e_2 String codeId) {

    }
}
