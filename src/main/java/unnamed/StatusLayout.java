/*
 * Switches between the content children declared in XML and a status panel built in code. The
 * panel is a centred vertical column holding a spinner, an image, a text and a button. It is
 * appended after inflation, so it is always the last child. show picks which side is visible, and
 * the public methods then choose which parts of the panel appear.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a screen's content (its children from the layout) and can show a loading spinner or an
 * empty state in its place.
 */
public class StatusLayout extends FrameLayout {

    private final LinearLayout statusView;
    private final ProgressBar progressBar;
    private final ImageView image;
    private final TextView text;
    private final Button button;

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        button = new Button(context);
        statusView.addView(progressBar);
        statusView.addView(image);
        statusView.addView(text);
        statusView.addView(button);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adding the panel here rather than in the constructor means the XML children already
        // exist, so the panel sits last and draws above them.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView.setVisibility(GONE);
    }

    public void showLoading() {
        show(true);
        image.setVisibility(GONE);
        text.setVisibility(GONE);
        button.setVisibility(GONE);
    }

    public void hideLoading() {
        show(false);
    }

    /**
     * An empty button text leaves the button out.
     */
    public void showEmpty(int imageRes, String text, String buttonText) {
        show(true);
        // show has just made the spinner visible, so it has to be hidden after that call, not
        // before it.
        progressBar.setVisibility(GONE);
        image.setImageResource(imageRes);
        image.setVisibility(VISIBLE);
        this.text.setText(text);
        this.text.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
    }

    private void show(boolean statusShown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is visible exactly when it matches the requested side: with true only the
            // panel shows; with false every other child shows and the panel is gone.
            child.setVisibility(statusShown == (child == statusView) ? VISIBLE : GONE);
        }
        progressBar.setVisibility(VISIBLE);
    }
}
