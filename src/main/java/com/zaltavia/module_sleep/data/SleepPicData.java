/*
 * SleepPictureFragment copies data into its list; null data leaves it empty.
 */
package com.zaltavia.module_sleep.data;

import java.util.List;

/** Answer of SleepApi.fetchPictures: the pictures of one group. */
public class SleepPicData {
    public List<Item> data;

    public static class Item {
        public String name;
        public String url;
    }
}
