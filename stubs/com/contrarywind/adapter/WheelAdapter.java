// Stand-in for Android-PickerView's WheelView library (com.contrarywind): the data a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
