/* Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A picker of up to three wheels. setPicker links them (the second lists the options of the
 * first wheel's choice, the third those of the second's); setNPicker makes them independent.
 * A null list leaves its wheel out.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> {
            if (linked2 != null) {
                setItems(wheel2, index < linked2.size() ? linked2.get(index) : null);
            }
            updateThirdWheel();
        });
        wheel2.setOnItemSelectedListener(index -> updateThirdWheel());
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked2 = options2;
        linked3 = options3;
        setItems(wheel1, options1);
        setItems(wheel2, options2 != null && !options2.isEmpty() ? options2.get(0) : null);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        updateThirdWheel();
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked2 = null;
        linked3 = null;
        setItems(wheel1, options1);
        setItems(wheel2, options2);
        setItems(wheel3, options3);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    private void updateThirdWheel() {
        if (linked3 == null) {
            return;
        }
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        List<List<T>> of1 = i1 < linked3.size() ? linked3.get(i1) : null;
        setItems(wheel3, of1 != null && i2 < of1.size() ? of1.get(i2) : null);
    }

    private static <E> void setItems(WheelView wheel, List<E> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), v);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Style style = new Style();

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setTitleText(String text) {
            style.title = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
