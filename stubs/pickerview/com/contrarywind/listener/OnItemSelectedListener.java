/* Stand-in for Android-PickerView 3.x / wheelview (com.contrarywind): only the members this app calls. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
