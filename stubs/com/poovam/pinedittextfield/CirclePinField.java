// Stand-in for pinedittextfield's CirclePinField (com.poovam.pinedittextfield): a PinField for PINs,
// whose cells are circles; a filled cell shows a solid dot instead of its digit.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CirclePinField extends PinField {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePinField(@NonNull Context context) {
        super(context);
    }

    public CirclePinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePinField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawField(@NonNull Canvas canvas, @NonNull RectF field, @NonNull Paint paint, @Nullable Character digit) {
        // The radius is fixed at a quarter of the cell width; the library lets a layout set it
        // with its circleRadius attribute.
        float radius = field.width() / 4f;
        if (digit != null) {
            dotPaint.setColor(paint.getColor());
            canvas.drawCircle(field.centerX(), field.centerY(), radius, dotPaint);
        } else {
            canvas.drawCircle(field.centerX(), field.centerY(), radius, paint);
        }
    }
}
