// Stand-in for pinedittextfield's PinField (com.poovam.pinedittextfield, not served by any
// registry): a digit field drawn as numberOfFields separate cells. It takes at most that many digits
// and tells its OnTextCompleteListener once all cells are filled; the cells filled so far and the
// next one are drawn in the highlight colour.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** Returns true to close the keyboard. */
        boolean onTextComplete(@NonNull String enteredText);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int numberOfFields = 4;
    private OnTextCompleteListener onTextCompleteListener;
    private final float density = getResources().getDisplayMetrics().density;
    protected final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinField(@NonNull Context context) {
        this(context, null);
    }

    public PinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's own noOfFields attribute is not read here; only android:maxLength sets the
        // count.
        if (attrs != null) {
            // A layout gives the field count as the usual android:maxLength.
            numberOfFields = attrs.getAttributeIntValue(ANDROID_NS, "maxLength", numberOfFields);
        }
        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(2 * density);
        fieldPaint.setColor(Color.GRAY);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2 * density);
        highlightPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public void setNumberOfFields(int numberOfFields) {
        this.numberOfFields = numberOfFields;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        requestLayout();
        invalidate();
    }

    @Nullable
    public OnTextCompleteListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(@Nullable OnTextCompleteListener onTextCompleteListener) {
        this.onTextCompleteListener = onTextCompleteListener;
    }

    public void setHighlightPaintColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs inside the super constructor, before this class's fields are set.
        if (onTextCompleteListener != null && text != null && numberOfFields > 0 && text.length() == numberOfFields) {
            if (onTextCompleteListener.onTextComplete(text.toString())) {
                InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text view still lays out its text; the size is the row of cells.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float cell = 48 * density;
        float gap = 8 * density;
        int wanted = (int) (numberOfFields * cell + Math.max(0, numberOfFields - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize((int) cell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        if (numberOfFields <= 0) {
            return;
        }
        CharSequence text = getText();
        int filled = text == null ? 0 : text.length();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = 8 * density;
        float cell = Math.min(height, (width - gap * (numberOfFields - 1)) / numberOfFields);
        float rowWidth = cell * numberOfFields + gap * (numberOfFields - 1);
        float x = left + (width - rowWidth) / 2f;
        float y = top + (height - cell) / 2f;
        for (int i = 0; i < numberOfFields; i++) {
            RectF field = new RectF(x, y, x + cell, y + cell);
            field.inset(fieldPaint.getStrokeWidth() / 2f, fieldPaint.getStrokeWidth() / 2f);
            // Which cells are highlighted is fixed here (the filled ones and the next); the
            // library lets a layout choose this through its highlightType attribute.
            Paint paint = i <= filled ? highlightPaint : fieldPaint;
            Character digit = i < filled ? text.charAt(i) : null;
            drawField(canvas, field, paint, digit);
            x += cell + gap;
        }
    }

    /** Draws one cell: a line under it, and its digit when it has one. */
    protected void drawField(@NonNull Canvas canvas, @NonNull RectF field, @NonNull Paint paint, @Nullable Character digit) {
        canvas.drawLine(field.left, field.bottom, field.right, field.bottom, paint);
        drawDigit(canvas, field, digit);
    }

    protected void drawDigit(@NonNull Canvas canvas, @NonNull RectF field, @Nullable Character digit) {
        if (digit != null) {
            float baseline = field.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(digit), field.centerX(), baseline, textPaint);
        }
    }
}
