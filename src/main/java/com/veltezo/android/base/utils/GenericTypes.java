/*
 * Creates a page's Presenter or Model from its declared generic arguments by reflection.
 */
package com.veltezo.android.base.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按页面类声明的泛型参数创建 Presenter / Model 实例。
 */
public class GenericTypes {

    /**
     * @param page  页面对象，其父类带有泛型参数，如 BaseActivity&lt;P, M&gt;
     * @param index 泛型参数的位置
     * @return 该位置类型的新实例；不是具体类或无法创建时返回 null
     */
    public static <T> T getGenericClass(Object page, int index) {
        // Only the first parameterized superclass counts; e.g. for a page extending
        // BaseActivity<FooPresenter, FooModel>, index 1 gives a new FooModel if it is a concrete
        // class.
        for (Class<?> c = page.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index < args.length && args[index] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[index]).getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }
}
