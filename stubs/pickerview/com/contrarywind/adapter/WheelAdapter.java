/* Stand-in for Android-PickerView 3.x / wheelview (com.contrarywind): only the members this app calls. */
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
