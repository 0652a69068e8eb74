// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), written from its caller:
// a bottom dialog with a NumberPicker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/** A dialog at the bottom of the screen for picking one of a list of options, with Cancel and Submit. */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final List<T> items = new ArrayList<>();
    private int selected;
    private boolean submitEnable = true;
    private Dialog dialog;
    private NumberPicker picker;
    private Button submit;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setSelectOptions(int option1) {
        this.selected = option1;
        if (picker != null && option1 < items.size()) {
            picker.setValue(option1);
        }
    }

    /** While disabled the Submit button does nothing. */
    public void setSubmitEnable(boolean enable) {
        this.submitEnable = enable;
        if (submit != null) {
            submit.setEnabled(enable);
            submit.setAlpha(enable ? 1f : 0.4f);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit = new Button(context, null, android.R.attr.borderlessButtonStyle);
        submit.setText(android.R.string.ok);
        submit.setTextColor(options.submitColor);
        submit.setOnClickListener(v -> {
            if (!submitEnable) {
                return;
            }
            dialog.dismiss();
            if (options.selectListener != null && !items.isEmpty()) {
                options.selectListener.onOptionsSelect(picker.getValue(), 0, 0, v);
            }
        });
        bar.addView(cancel);
        bar.addView(new android.view.View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(options.textColorCenter);
        }
        String[] labels = new String[Math.max(1, items.size())];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (items.isEmpty()) {
            labels[0] = "";
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.min(Math.max(selected, 0), labels.length - 1));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (options.changeListener != null) {
                options.changeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setSubmitEnable(submitEnable);
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(picker.getValue(), 0, 0);
        }
        dialog.show();
    }
}
