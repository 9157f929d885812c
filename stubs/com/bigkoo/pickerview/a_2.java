// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the shrunk name that older screens use for the 3.x OptionsPickerView; a_3 is its Builder,
// b_2 its select listener and z() its setPicker.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.AbsBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class a_2<T> extends OptionsPickerView<T> {
    public a_2(PickerOptions options) {
        super(options);
    }

    public void z(List<T> options1Items) {
        setPicker(options1Items);
    }

    public interface b_2 {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class a_3 extends AbsBuilder<a_3> {
        public a_3(Context context, b_2 listener) {
            mOptions.context = context;
            mOptions.optionsSelectListener = listener == null ? null : listener::onOptionsSelect;
        }

        @SuppressWarnings("rawtypes")
        public a_2 M() {
            return new a_2<>(mOptions);
        }
    }
}
