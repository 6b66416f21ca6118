/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.veltezo.android.util;

public class AddressJsonUtil {
}
