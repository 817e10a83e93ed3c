/*
 * Edits an ad's title and description through a view binding. It sets keyboard options once at
 * construction, fills in initial values on bind and forwards trimmed text changes to a listener.
 * checkErrors maps validation errors for the keys "title" and "description" to the two fields.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import tj.somon.somontj.databinding.AdTitleDescViewBinding;
import tj.somon.somontj.utils.Views;
import tj.somon.somontj.view.util.BaseAdView;

public class AdTitleDescriptionView extends BaseAdView {

	private AdTitleDescViewBinding binding;

	public AdTitleDescriptionView(@NonNull Context context) {
		super(context);
		init();
	}

	void init() {
		binding = AdTitleDescViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
		// FOCUS_AFTER_DESCENDANTS lets the inner fields take focus before this container, and
		// turning off touch-mode focus keeps the container from taking focus when tapped.
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		setFocusableInTouchMode(false);
		binding.adTitle.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE
				| InputType.TYPE_CLASS_TEXT);
		binding.adTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
		binding.adTitle.setRawInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
		binding.adDesc.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE
				| InputType.TYPE_CLASS_TEXT);
		binding.adDesc.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	/**
	 * Title input and its label are hidden or shown together; true hides both.
	 */
	public void setTitleVisibility(boolean aAutoTitle) {
		binding.adTitle.setVisibility(aAutoTitle ? GONE : VISIBLE);
		binding.tvTitleLabel.setVisibility(aAutoTitle ? GONE : VISIBLE);
	}

	/**
	 * Values are set before the listeners are attached, so the initial title and description are
	 * not reported through aCallback. A null aCallback is allowed and simply drops changes.
	 */
	public void bind(String aTitle, int aTitleMaxLength, String aDescription,
	                 ITitleDescriptionTextChangedListener aCallback) {
		binding.adTitle.setMaxLength(aTitleMaxLength);
		binding.adTitle.setCounterEnabled(true);
		binding.adTitle.setValue(aTitle);
		binding.adDesc.setValue(aDescription);

		binding.adTitle.setAfterTextChangeListener(editable -> {
			if (aCallback != null) {
				aCallback.titleChanged(editable.trim());
			}
		});
		binding.adDesc.setAfterTextChangeListener(editable -> {
			if (aCallback != null) {
				aCallback.descriptionChanged(editable.trim());
			}
		});
	}

	/**
	 * Both checks run before the results are combined, so both fields can show an error at the
	 * same time.
	 */
	@Override
	public boolean checkErrors(final JSONObject aError) {
		boolean error1 = Views.checkValidateErrors(aError, "title", binding.adTitle);
		boolean error2 = Views.checkValidateErrors(aError, "description", binding.adDesc);
		return error1 || error2;
	}

	public interface ITitleDescriptionTextChangedListener {
		void titleChanged(String aTrim);

		void descriptionChanged(String aTrim);
	}
}
