/* Stand-in for ARouter 1.5's launcher (com.alibaba:arouter-api): the real one finds its route tables by
 * scanning the APK's dex files, which a JVM run (Robolectric) has not. This one reads the index that
 * build/android.sh makes from the @Route annotations, as arouter-compiler does, and opens activities,
 * makes fragments and hands out providers by path. */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Context appContext;

    private final Properties routes = new Properties();
    private final Map<String, Object> providers = new HashMap<>();

    private ARouter() {
        try (InputStream in = ARouter.class.getClassLoader().getResourceAsStream("META-INF/arouter-routes.properties")) {
            if (in != null) {
                routes.load(in);
            }
        } catch (Exception e) {
            Log.e(TAG, "route index not read", e);
        }
    }

    /**
     * Only keeps the application as the context for providers and for activity starts given none;
     * getInstance never checks for it, unlike ARouter, which throws until init has run.
     */
    public static void init(Application application) {
        appContext = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        Bundle extras = null;
        if (target instanceof Activity) {
            extras = ((Activity) target).getIntent().getExtras();
        } else if (target instanceof androidx.fragment.app.Fragment) {
            extras = ((androidx.fragment.app.Fragment) target).getArguments();
        }
        if (extras == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Autowired autowired = field.getAnnotation(Autowired.class);
                if (autowired == null) {
                    continue;
                }
                String key = autowired.name().isEmpty() ? field.getName() : autowired.name();
                if (extras.containsKey(key)) {
                    try {
                        field.setAccessible(true);
                        field.set(target, extras.get(key));
                    } catch (Exception e) {
                        Log.e(TAG, "inject " + key, e);
                    }
                }
            }
        }
    }

    public Object navigation(Context context, Postcard postcard) {
        String className = routes.getProperty(postcard.getPath());
        if (className == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            if (Activity.class.isAssignableFrom(cls)) {
                Context from = context != null ? context : appContext;
                Intent intent = new Intent(from, cls).putExtras(postcard.getExtras());
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
                return null;
            }
            if (IProvider.class.isAssignableFrom(cls)) {
                Object provider = providers.get(className);
                if (provider == null) {
                    provider = cls.getDeclaredConstructor().newInstance();
                    ((IProvider) provider).init(appContext);
                    providers.put(className, provider);
                }
                return provider;
            }
            Object instance = cls.getDeclaredConstructor().newInstance();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (Exception e) {
            Log.e(TAG, "navigation to " + postcard.getPath(), e);
            return null;
        }
    }
}
