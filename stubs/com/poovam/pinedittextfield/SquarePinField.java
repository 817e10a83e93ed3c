// Stand-in for pinedittextfield's SquarePinField (com.poovam.pinedittextfield): a PinField whose
// cells are square boxes with the digit inside.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquarePinField extends PinField {

    public SquarePinField(@NonNull Context context) {
        super(context);
    }

    public SquarePinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePinField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawField(@NonNull Canvas canvas, @NonNull RectF field, @NonNull Paint paint, @Nullable Character digit) {
        // Corners are fixed at an eighth of the cell width; the library reads a cornerRadius
        // attribute.
        float corner = field.width() / 8f;
        canvas.drawRoundRect(field, corner, corner, paint);
        drawDigit(canvas, field, digit);
    }
}
