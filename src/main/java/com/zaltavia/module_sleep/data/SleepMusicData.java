/*
 * Items are rows of SleepListFragment's adapter. isplay marks at most one row, and that row shows
 * a pause icon only while its url is also playing.
 */
package com.zaltavia.module_sleep.data;

import java.util.List;

/** Answer of SleepApi.fetchMusic: one page of sleep tracks. */
public class SleepMusicData {
    public List<Items> data;

    public static class Items {
        public int id;
        public String title;
        public String url;
        /** Set on the app side while the row's track is the current one. */
        private boolean isplay;

        public boolean isIsplay() {
            return isplay;
        }

        public void setIsplay(boolean isplay) {
            this.isplay = isplay;
        }
    }
}
