/*
 * Base for a labelled input component. It inflates a subclass-supplied layout that must contain a
 * TextInputLayout with id textInputLayout, takes that layout's EditText, and applies styled
 * attributes. It also wires the clear button and a tap action to listeners that are read at event
 * time, so they can be set after construction. Subclasses supply getLayout, isValid and
 * clearValue. updateState combines isValid with the current error to pick the status icon and
 * typeface.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.syverix.models.domain.ValueType;

import net.syverix.jacars.R;

import tj.somon.somontj.Application;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.view.text.TextInputLayout;

public abstract class BaseEditComponent2 extends FrameLayout implements Editable {

    /**
     * Starts out null and is set only through setKey, so setKey must be called before getKey is
     * relied on.
     */
    protected String mKey;
    TextInputLayout mTextInputLayout;
    protected EditText mEditText;
    OnActionListener mActionListener;
    OnClearActionListener mOnClearActionListener;
    /**
     * When true, setError(String) keeps error mode on even after the error text is cleared.
     */
    private boolean mAllowErrorAlways;
    private ValueType valueType;

    /**
     * initComponent runs here, so the abstract getLayout is called before any subclass constructor
     * body or field initializer runs.
     */
    public BaseEditComponent2(final Context aContext, final AttributeSet aAttrs) {
        super(aContext, aAttrs);
        initComponent(aContext, aAttrs);
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    @Override
    public ValueType getValueType() {
        return valueType;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Disabling also makes the inner EditText neither clickable nor focusable, which blocks the
     * tap action wired in initComponent.
     */
    @Override
    public void setEnabled(final boolean aEnabled) {
        super.setEnabled(aEnabled);
        mEditText.setEnabled(aEnabled);
        mEditText.setClickable(aEnabled);
        mEditText.setFocusable(aEnabled);
        mTextInputLayout.setEnabled(aEnabled);
    }

    /**
     * The null checks cover calls that arrive before initComponent has assigned mTextInputLayout.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (mTextInputLayout != null) {
            mTextInputLayout.invalidate();
        }
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        if (mTextInputLayout != null) {
            mTextInputLayout.postInvalidate();
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (mTextInputLayout != null) {
            mTextInputLayout.requestLayout();
            mTextInputLayout.invalidate();
        }
    }

    /**
     * Example: setError("") with mAllowErrorAlways false clears the text and turns error mode off;
     * with it true, error mode stays on. Either way the status icon is refreshed.
     */
    @Override
    public void setError(String aError) {
        mTextInputLayout.setError(aError);
        if (TextUtils.isEmpty(aError) && !mAllowErrorAlways) {
            mTextInputLayout.setErrorEnabled(false);
        }
        updateState();
    }

    /**
     * Same as setError(String), except that aErrorEnabled alone decides whether an empty error
     * switches error mode off, ignoring mAllowErrorAlways.
     */
    public void setError(String aError, boolean aErrorEnabled) {
        mTextInputLayout.setError(aError);
        if (TextUtils.isEmpty(aError) && !aErrorEnabled) {
            mTextInputLayout.setErrorEnabled(false);
        }
        updateState();
    }

    /**
     * Remembered so that later calls to setError(String) keep error mode on.
     */
    public void setErrorEnabled(boolean aErrorEnabled) {
        mAllowErrorAlways = aErrorEnabled;
        mTextInputLayout.setErrorEnabled(aErrorEnabled);
    }

    @Override
    public @NonNull String getKey() {
        return mKey;
    }

    public void setKey(@NonNull final String aKey) {
        mKey = aKey;
    }

    @Override
    protected void measureChildren(final int aWidthMeasureSpec, final int aHeightMeasureSpec) {
        super.measureChildren(aWidthMeasureSpec, aHeightMeasureSpec);
        if (mTextInputLayout != null) {
            mTextInputLayout.measure(aWidthMeasureSpec, aHeightMeasureSpec);
        }
    }

    public void setClearButtonVisible(final boolean aClearVisible) {
        mTextInputLayout.setClearButtonVisible(aClearVisible);
    }

    public void setActionListener(final OnActionListener aOnActionListener) {
        mActionListener = aOnActionListener;
    }

    public void setOnClearActionListener(final OnClearActionListener aOnClearActionListener) {
        mOnClearActionListener = aOnClearActionListener;
    }

    public void setHint(String aHint) {
        if (mTextInputLayout != null) {
            mTextInputLayout.setHint(aHint);
        }
    }

    public @NonNull View getClearInputView() {
        return mTextInputLayout.getClearButton();
    }

    public void setClearButtonEnabled(boolean aEnabled) {
        mTextInputLayout.setClearButtonEnabled(aEnabled);
    }

    public void setStatusViewEnabled(boolean aEnabled) {
        mTextInputLayout.setStatusViewEnabled(aEnabled);
    }

    public void setStatusViewVisible(boolean aEnabled) {
        mTextInputLayout.setStatusViewVisible(aEnabled);
    }

    /**
     * Icon choice: the error icon when error mode is on and error text is present, otherwise a
     * check mark when isValid holds and a plain circle when it does not. The text turns medium
     * weight when valid. If the layout has no status view, only the typeface changes.
     */
    protected void updateState() {
        final ImageView statusView = mTextInputLayout.getStatusView();
        if (statusView != null) {
            if (mTextInputLayout.isErrorEnabled() && !TextUtils.isEmpty(mTextInputLayout.getError())) {
                statusView.setImageResource(R.drawable.ic_error_24dp_old);
            } else {
                statusView.setImageResource(
                    isValid() ? R.drawable.ic_check_circle_24dp_old : R.drawable.ic_circle_24dp_old);
            }
        }

        if (mEditText != null) {
            Typeface typeface = Typeface.create(isValid() ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL);
            mEditText.setTypeface(typeface);
        }
    }


    /**
     * The hint from the attribute is replaced by the string provider's text for that attribute's
     * resource id whenever that lookup returns non-null. The boolean attributes default to true
     * when absent. The right-arrow flag is applied only if the attribute is present, and the arrow
     * drawable is tinted, black by default, only if one is given.
     */
    protected void initComponent(final Context aContext, final AttributeSet aAttrs) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(getLayout(), this, true);
        mTextInputLayout = root.findViewById(R.id.textInputLayout);
        mEditText = mTextInputLayout.getEditText();

        TypedArray a = aContext.getTheme()
            .obtainStyledAttributes(aAttrs, tj.somon.somontj.R.styleable.SyverixTextInputLayout, 0, 0);
        try {
            String hint = a.getString(10);
            int idRes = a.getResourceId(10, -1);
            String translate = Application.getStringProvider().getString(idRes);
            if (translate != null) {
                hint = translate;
            }
            mTextInputLayout.setHint(hint);
            setClearButtonVisible(a.getBoolean(3, true));
            mTextInputLayout.setStatusViewEnabled(a.getBoolean(24, true));
            mTextInputLayout.setStatusViewVisible(a.getBoolean(26, true));
            mTextInputLayout.setClearButtonEnabled(a.getBoolean(1, true));
            if (a.hasValue(20)) {
                mTextInputLayout.setRightArrowEnabled(a.getBoolean(20, true));
            }
            Drawable rightArrowDrawable = a.getDrawable(19);
            if (rightArrowDrawable != null) {
                int tint = a.getColor(21, Color.BLACK);
                Drawable wrapDrawable = DrawableCompat.wrap(rightArrowDrawable);
                DrawableCompat.setTint(wrapDrawable, tint);

                mTextInputLayout.setRightArrowDrawable(wrapDrawable);
            }

        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }

        // A clear tap empties the value, then removes any error, then notifies the clear listener,
        // in that order.
        mTextInputLayout.setOnClearClickListener(view -> {
            clearValue();
            setError(null);
            if (mOnClearActionListener != null) {
                mOnClearActionListener.onClearAction();
            }
        });
        if (mTextInputLayout.getEditText() != null) {
            // The Kotlin extension takes a function returning Unit, so the Java lambda returns
            // null.
            ExtensionsKt.setSingleOnClickListener(mTextInputLayout.getEditText(), v -> {
                if (mActionListener != null) {
                    mActionListener.onSelectAction();
                }
                return null;
            });
        }
        requestLayout();
    }

    protected abstract int getLayout();

    protected abstract boolean isValid();

    protected abstract void clearValue();

    public interface OnActionListener {
        void onSelectAction();
    }

    public interface OnClearActionListener {
        void onClearAction();
    }
}
