/*
 * Shows a TextView's text with a half-size suffix after it. Every setText stores the plain text as
 * label and then appends rightText when it is non-empty. setRightText re-applies the stored label,
 * so the suffix can be set or changed before or after the main text.
 */
package io.github.berial.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/**
 * A TextView that shows a smaller text (a unit, for example) right after its own text.
 */
public class LabelView extends AppCompatTextView {

    // No initializers: TextView's constructor calls setText before they would run.
    private CharSequence label;
    private String rightText;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        // TextView's one-argument setText routes to the overridden setText below, which appends
        // the new suffix to the stored label.
        setText(label);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text is stored as "", so that concatenating it with the suffix never yields the
        // word "null".
        label = text == null ? "" : text;
        if (TextUtils.isEmpty(rightText)) {
            super.setText(text, type);
            return;
        }
        SpannableString labelled = new SpannableString(label + rightText);
        // The span covers only the suffix. For example, label "12" and rightText "kg" give "12kg",
        // and the span from 2 to 4 draws "kg" at half size.
        labelled.setSpan(new RelativeSizeSpan(0.5f), label.length(), labelled.length(), 0);
        super.setText(labelled, type);
    }
}
