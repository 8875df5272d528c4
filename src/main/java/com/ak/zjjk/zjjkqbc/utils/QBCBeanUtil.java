/*
 * Reflection and parsing helpers for beans. getString turns any value into a non-null string, and
 * getMenuSence reads one key from a menu item's JSON description. copyFields uses findField to
 * copy matching fields between objects that may be of different classes.
 */
package com.ak.zjjk.zjjkqbc.utils;

import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 类描述: Bean 取值工具
 */
public class QBCBeanUtil {

    /**
     * 空对象返回 ""，其他返回 toString()
     */
    public static String getString(Object object) {
        if (object == null) {
            return "";
        }
        return object.toString();
    }

    /**
     * 待办菜单对应的场景：取菜单 resourceDesc（JSON）中的 scene，没有时返回 ""
     */
    public static String getMenuSence(QBCAPPMenuBean.ChildrenBean childrenBean) {
        if (childrenBean == null) {
            return "";
        }
        try {
            // Any parse failure, including a description that is not a JSON object, is logged and
            // falls through to the empty result.
            JSONObject jsonObject = JSONObject.parseObject(childrenBean.resourceDesc);
            if (jsonObject != null && jsonObject.containsKey("scene")) {
                return getString(jsonObject.getString("scene"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把 source 中的字段值复制到 target 的同名字段（含父类字段，不含 static/final 字段）
     */
    public static void copyFields(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        Class<?> clazz = source.getClass();
        // Walks up from the source's class so that inherited fields are copied too.
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                Field targetField = findField(target.getClass(), field.getName());
                // Skips a field when the target has none of that name or its type cannot accept
                // the source type, e.g. an Integer source into a String target. Primitives match
                // only the same primitive type.
                if (targetField == null || !targetField.getType().isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    targetField.setAccessible(true);
                    // Copies the reference, so object-typed fields end up shared between source
                    // and target.
                    targetField.set(target, field.get(source));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * Returns the nearest field with the given name, searching the class and then its
     * superclasses. If that nearest field is static or final, it returns null rather than looking
     * further up.
     */
    private static Field findField(Class<?> clazz, String name) {
        while (clazz != null && clazz != Object.class) {
            try {
                Field field = clazz.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    return field;
                }
                return null;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }
}
