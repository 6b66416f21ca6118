/*
 * Returns the layout id from the nearest @ContentLayout up the page's class chain.
 */
package com.veltezo.android.base.utils;

import com.veltezo.android.base.annotation.ContentLayout;

/**
 * 从页面类（或其父类）的 @ContentLayout 注解中取布局 id，没有时返回 0。
 */
public class LayoutProvider {

    public static int getLayoutId(Object page) {
        for (Class<?> c = page.getClass(); c != null; c = c.getSuperclass()) {
            ContentLayout contentLayout = c.getAnnotation(ContentLayout.class);
            if (contentLayout != null) {
                // layout() wins unless 0; e.g. layout = 0, value = R.layout.x gives R.layout.x.
                return contentLayout.layout() != 0 ? contentLayout.layout() : contentLayout.value();
            }
        }
        return 0;
    }
}
