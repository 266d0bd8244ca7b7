/*
 * Assigns views found under a root view to the annotated fields of a holder object by reflection.
 */
package com.evtara.fws.view.binding;

import android.view.View;

import java.lang.reflect.Field;

/**
 * 把root中的控件按@Bind的id注入到holder的字段
 */
public class ViewBinder {

    public static void bind(Object holder, View root) {
        // getDeclaredFields covers only the holder's own class, so annotated fields declared in
        // superclasses are not set.
        for (Field field : holder.getClass().getDeclaredFields()) {
            Bind bind = field.getAnnotation(Bind.class);
            if (bind == null) {
                continue;
            }
            View view = root.findViewById(bind.value());
            if (view == null) {
                // A missing id fails at bind time instead of leaving a null field.
                throw new IllegalStateException("找不到控件: " + field.getName());
            }
            try {
                field.setAccessible(true);
                field.set(holder, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
