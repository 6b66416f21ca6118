/*
 * Declares an empty public class with no fields or methods.
 */
package com.veltezo.android.util;

public class StubUtil {
}
