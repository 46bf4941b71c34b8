// Stand-in for Android-PickerView's options picker: one wheel (id options1, as the library's layout names it) over the
// list given to setPicker.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.sytenia.smarthome.R;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(options.label1, 0);
        wheel.setId(R.id.options1);
        wheel.setCyclic(false);
    }

    public void setPicker(List<T> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(0);
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener != null && wheel.getAdapter() != null && wheel.getAdapter().getItemsCount() > 0) {
            // Only one wheel exists here, so the second and third indexes are always 0, while the
            // library's picker can show three linked wheels.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clicked);
        }
    }
}
