package com.veltezo.android.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面布局注解：BaseActivity/BaseMvpFragment 通过 LayoutProvider 读取，
 * 写作 @ContentLayout(R.layout.x)、(value = R.layout.x) 或 (layout = R.layout.x)。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentLayout {
    int value() default 0;

    int layout() default 0;
}
