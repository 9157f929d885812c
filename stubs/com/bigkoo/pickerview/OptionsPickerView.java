// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the older (3.x) option picker, with its Builder and select listener nested in it.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.AbsBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {
    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends AbsBuilder<Builder> {
        public Builder(Context context, OnOptionsSelectListener listener) {
            mOptions.context = context;
            mOptions.optionsSelectListener = listener == null ? null : listener::onOptionsSelect;
        }

        @SuppressWarnings("rawtypes")
        public OptionsPickerView build() {
            return new OptionsPickerView<>(mOptions);
        }
    }
}
