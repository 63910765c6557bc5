// Stand-in for xUtils 2's ViewUtils: fills each @ViewInject field of the object and of its own
// superclasses (android.* and java.* classes excluded) by findViewById on the activity or view.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity, null);
    }

    public static void inject(Object target, View root) {
        inject(target, null, root);
    }

    private static void inject(Object target, Activity activity, View root) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android") || name.startsWith("java")) {
                break;
            }
            // Only @ViewInject fields are filled here; xUtils 2's ViewUtils also injects
            // @ResInject resources, preferences and @OnClick-style event methods, which this stub
            // leaves unset.
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = activity != null ? activity.findViewById(inject.value()) : root.findViewById(inject.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
        }
    }
}
