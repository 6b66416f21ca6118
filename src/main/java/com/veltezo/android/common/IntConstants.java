/*
 * Defines named integer constants for the values one and two.
 */
package com.veltezo.android.common;

/**
 * 类描述: 数字常量,非字符型
 */
public class IntConstants {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
}
