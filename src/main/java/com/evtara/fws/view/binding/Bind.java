/*
 * Marks a field with the view id that ViewBinder.bind looks up and assigns; it is kept at runtime
 * so reflection can read it.
 */
package com.evtara.fws.view.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注控件字段对应的view id，由ViewBinder.bind注入
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}
