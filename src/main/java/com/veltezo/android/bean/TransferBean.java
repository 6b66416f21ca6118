/*
 * Empty class: it declares no fields or methods of its own.
 */
package com.veltezo.android.bean;

public class TransferBean {
}
