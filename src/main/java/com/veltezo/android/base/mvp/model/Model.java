package com.veltezo.android.base.mvp.model;

/**
 * MVP 中 Model 层的标记接口，Presenter 通过它取数据。
 */
public interface Model {
}
