/* Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date/time picker: one wheel for each of year, month, day, hour, minute and second that
 * setType turns on. Fields without a wheel keep their value from setDate (or now).
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                wheels[i] = addWheel();
                wheels[i].setLabel(builder.labels[i], builder.centerLabel);
            }
        }
        setItems(0, START_YEAR, END_YEAR);
        setItems(1, 1, 12);
        setItems(3, 0, 23);
        setItems(4, 0, 59);
        setItems(5, 0, 59);
        updateDayWheel();
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(index -> updateDayWheel());
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(index -> updateDayWheel());
        }
        setDate(date);
    }

    private void setItems(int wheel, int from, int to) {
        if (wheels[wheel] == null) {
            return;
        }
        List<Integer> items = new ArrayList<>();
        for (int value = from; value <= to; value++) {
            items.add(value);
        }
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(items));
    }

    /** The day wheel lists the days of the chosen month. */
    private void updateDayWheel() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = selected();
        month.set(Calendar.DAY_OF_MONTH, 1);
        int day = wheels[2].getCurrentItem();
        setItems(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setCurrentItem(day);
    }

    /** Opens the wheels on this date. */
    public void setDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        if (wheels[0] != null) {
            wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        }
        if (wheels[1] != null) {
            wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        }
        updateDayWheel();
        for (int i = 2; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(date.get(FIELDS[i]) - (i == 2 ? 1 : 0));
            }
        }
    }

    /** The date from setDate with each field that has a wheel taken from its wheel. */
    private Calendar selected() {
        Calendar calendar = (Calendar) date.clone();
        int year = wheels[0] != null ? START_YEAR + wheels[0].getCurrentItem() : date.get(Calendar.YEAR);
        int month = wheels[1] != null ? wheels[1].getCurrentItem() : date.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : date.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                calendar.set(FIELDS[i], wheels[i].getCurrentItem());
            }
        }
        return calendar;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onTimeSelect(selected().getTime(), v);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Style style = new Style();
        /**
         * By default this stub shows all six wheels, whereas the library's builder shows only
         * year, month and day unless setType says otherwise.
         */
        private boolean[] type = {true, true, true, true, true, true};
        /**
         * With no label given, this stub draws none. The library puts its own default year, month,
         * day, hour, minute and second words on a wheel whose label is null.
         */
        private String[] labels = new String[6];
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels to show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean... type) {
            this.type = Arrays.copyOf(type, 6);
            return this;
        }

        /** Labels after year, month, day, hours, minutes, seconds; null for none. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: the label is drawn on the middle item only; false: after every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setTitleText(String text) {
            style.title = text;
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

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
