/*
 * Empty class that only declares itself Serializable, so its instances can pass through Java
 * serialization.
 */
package com.veltezo.android.bean;

import java.io.Serializable;

public class RefundBean implements Serializable {
}
