package tj.somon.somontj.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import net.syverix.jacars.R;

/**
 * Plain-text version of the base component: it counts as valid when the text is non-empty and
 * clears by setting empty text. One internal TextWatcher is attached at construction. It removes
 * the error once text appears, refreshes state after each edit, and forwards events to an optional
 * external TextWatcher and an AfterTextChangeListener.
 */
public class EditTextComponent extends BaseEditComponent2 {

	private AfterTextChangeListener mAfterTextChangeListener;

	private TextWatcher mTextWatcher;

	public EditTextComponent(final Context aContext, final AttributeSet aAttrs) {
		super(aContext, aAttrs);
		// This calls the private overload taking an EditText, which attaches the internal watcher;
		// the public overload only stores an external one.
		addTextWatcher(mEditText);
	}

	@Override
	protected boolean isValid() {
		return !TextUtils.isEmpty(mEditText.getText());
	}

	@Override
	protected void clearValue() {
		setValue(null);
		updateState();
	}

	public void setFilters(final InputFilter[] aFilters) {
		if (mEditText != null) {
			mEditText.setFilters(aFilters);
		}
	}

	/**
	 * This replaces any filters set earlier through setFilters; the argument is a maximum
	 * character count, not a line count.
	 */
	public void setMaxLength(int aMaxLines) {
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(aMaxLines);
		mEditText.setFilters(FilterArray);
	}

	public void setMaxLines(int aMaxLines) {
		mEditText.setMaxLines(aMaxLines);
	}

	public void setRawInputType(final int aInputType) {
		mEditText.setRawInputType(aInputType);
	}

	public void setInputType(final int aInputType) {
		mEditText.setInputType(aInputType);
	}

	public void setImeOptions(final int aImeOptions) {
		mEditText.setImeOptions(aImeOptions);
	}

	public void setSingleLine(final boolean aSingleLine) {
		mEditText.setSingleLine(aSingleLine);
	}

	public String getValue() {
		return mEditText.getText().toString();
	}

	/**
	 * A non-empty value clears the error, while an empty or null value keeps it. setText also runs
	 * the internal watcher, so programmatic values reach the listeners too.
	 */
	public void setValue(String aValue) {
		mEditText.setText(aValue);
		if (!TextUtils.isEmpty(aValue)) {
			setError(null);
		}
		updateState();
	}

	/**
	 * Only one external watcher is kept, so a second call replaces the first.
	 */
	public void addTextWatcher(TextWatcher aTextWatcher) {
		mTextWatcher = aTextWatcher;
	}

	public void setAfterTextChangeListener(final AfterTextChangeListener aAfterTextChangeListener) {
		mAfterTextChangeListener = aAfterTextChangeListener;
	}

	private void addTextWatcher(final EditText aEtTitle) {
		aEtTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence aCharSequence, int aI, int aI1, int aI2) {
				if (mTextWatcher != null) {
					mTextWatcher.beforeTextChanged(aCharSequence, aI, aI1, aI2);
				}
			}

			@Override
			public void onTextChanged(CharSequence aCharSequence, int aI, int aI1, int aI2) {
				// The error disappears as soon as the text becomes non-empty while typing.
				if (isValid()) {
					setError(null);
				}
				if (mTextWatcher != null) {
					mTextWatcher.onTextChanged(aCharSequence, aI, aI1, aI2);
				}
			}

			@Override
			public void afterTextChanged(android.text.Editable s) {
				// State is refreshed before the external listeners run, so they observe the
				// updated icon and typeface.
				updateState();
				if (mTextWatcher != null) {
					mTextWatcher.afterTextChanged(s);
				}
				if (mAfterTextChangeListener != null) {
					mAfterTextChangeListener.afterTextChanged(s);
				}
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_edit_text;
	}

	public interface AfterTextChangeListener {
		void afterTextChanged(android.text.Editable s);
	}

}
