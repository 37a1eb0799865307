/*
 * Reserves space under each row in getItemOffsets and paints a rectangle into that gap in onDraw,
 * inset by the list's padding plus the given extra padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given colour and height (pixels) under each row but the last, inset by the
 * left and right padding.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int leftPadding;
    private final int rightPadding;

    public DividerDecoration(int color, int height, int leftPadding, int rightPadding) {
        paint.setColor(color);
        this.height = height;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, with 10 items the row at position 9 gets no bottom gap and every other row
        // gets height pixels.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        // For example, a 1080-pixel-wide list with no padding and extra padding of 32 on each side
        // draws from 32 to 1048.
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        // The last child on screen is skipped, and each line starts at a row's bottom edge and
        // fills the height-pixel gap reserved below it.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            int top = parent.getChildAt(i).getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
