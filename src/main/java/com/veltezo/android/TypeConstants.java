/*
 * Shared integer type codes, with 0 standing for an unknown type.
 */
package com.veltezo.android;

/**
 * 类型区分
 */

public class TypeConstants {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * 未知
     */
    public static final int TYPE_NONE = 0;
}
