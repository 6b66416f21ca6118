package com.veltezo.android.base.mvp.model;

/**
 * Model 的基础接口。
 */
public interface BaseModel extends Model {
}
