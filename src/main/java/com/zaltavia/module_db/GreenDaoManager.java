package com.zaltavia.module_db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zaltavia.module_db.entity.User;

import java.util.ArrayList;
import java.util.List;

/** The app's local store of users (and their collections), one record per user id. */
public final class GreenDaoManager {
    private static volatile GreenDaoManager instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private GreenDaoManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("greendao_users", Context.MODE_PRIVATE);
    }

    public static GreenDaoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager(context);
                }
            }
        }
        return instance;
    }

    public List<User> queryUsers(String userId) {
        List<User> users = new ArrayList<>();
        String json = prefs.getString(userId, null);
        if (json != null) {
            users.add(gson.fromJson(json, User.class));
        }
        return users;
    }

    public void updateUser(User user) {
        prefs.edit().putString(user.getUser_id(), gson.toJson(user)).apply();
    }
}
