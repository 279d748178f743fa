/*
 * Holds a page of tasks in list beside last_page. Every field is public and mutable, so it can be
 * read directly or through Data's getters, which return each field as stored except getApp_name.
 */
package com.zaltavia.frame.api.bean;

import java.util.ArrayList;

/** A page of crowdsourcing tasks. */
public class ZbTaskInfoData {
    public ArrayList<Data> list;
    public int last_page;

    /** Read through getters from Java and as properties from Kotlin, so it is a Java bean. */
    public static class Data {
        public int id;
        public String title;
        public String head_img;
        public String app_name;
        public String type_name;
        public int balance_count;
        public boolean is_top;
        public boolean is_recommend;
        public boolean is_vip;
        public String vip_price;
        public String no_vip_price;

        public String getTitle() {
            return title;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getApp_name() {
            // A null app name comes back as an empty string, so text views and comparisons need no
            // null check here; the other string getters can still return null.
            return app_name == null ? "" : app_name;
        }

        public String getType_name() {
            return type_name;
        }

        public int getBalance_count() {
            return balance_count;
        }

        /**
         * The boolean getters take the field names, is_top rather than isIs_top, and is_recommend
         * and is_vip follow the same pattern.
         */
        public boolean is_top() {
            return is_top;
        }

        public boolean is_recommend() {
            return is_recommend;
        }

        public boolean is_vip() {
            return is_vip;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getNo_vip_price() {
            return no_vip_price;
        }
    }
}
