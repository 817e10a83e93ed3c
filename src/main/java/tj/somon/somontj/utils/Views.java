/*
 * Static helpers that build ad-attribute input widgets from an AdAttributeDescription, turn text
 * into styled clickable links, and turn server JSON error payloads into newline-joined messages.
 * The choice pickers rely on getAvailableValues to turn filter choices into StringValue lists,
 * optionally headed by a placeholder. Each multi-choice picker opens a dialog whose result
 * replaces its MultiChoice value. retrieveAttributeValue maps stored attribute strings back to
 * display text according to the attribute's value type.
 */
package tj.somon.somontj.utils;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.AlertDialogFactory;
import tj.somon.somontj.Application;
import tj.somon.somontj.model.AdAttributeDescription;
import tj.somon.somontj.model.advert.MultiChoice;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;
import tj.somon.somontj.view.text.StatelyEditText;
import tj.somon.somontj.view.util.UrlSpanBuilder;

public final class Views {

	private Views() {}

	/**
	 * Links are added in two passes: platform Linkify.ALL, then an email-shaped pattern with the
	 * mailto: scheme. Every resulting span is then swapped for one from UrlSpanBuilder carrying
	 * the requested underline and colour.
	 */
	public static void linkify(@NonNull TextView aTextView, final boolean aUnderlineUrl, int aLinkColor) {
		SpannableString text = new SpannableString(aTextView.getText());

		// Returns the whole match, so the link target is the matched text itself, prefixed by the
		// scheme.
		Linkify.TransformFilter mWebFilter = (matcher, url) -> matcher.group();
		URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		// Linkify.ALL runs only when the text has no links yet; any exception there is logged and
		// the email pass still runs.
		if (urlSpans.length == 0) {
			try {
				LinkifyCompat.addLinks(aTextView, Linkify.ALL);
			} catch (Exception e) {
				Timber.e(e);
			}
		}

		Pattern emailMatcher = Pattern.compile("(\\S+)@(\\S+)\\.(\\S+)");
		String emailScheme = "mailto:";
		LinkifyCompat.addLinks(aTextView, emailMatcher, emailScheme, null, mWebFilter);
		// The text is re-read because addLinks changed the TextView's content, and the copy taken
		// at the top lacks the new spans.
		text = new SpannableString(aTextView.getText());
		urlSpans = text.getSpans(0, text.length(), URLSpan.class);
		for (URLSpan span: urlSpans) {
			int start = text.getSpanStart(span);
			int end = text.getSpanEnd(span);
			text.removeSpan(span);
			String url = span.getURL();
			boolean isEmail = emailMatcher.matcher(url).find();
			if (!isEmail || url.startsWith(emailScheme)) {
				UrlSpanBuilder mUrlSpanBuilder = new UrlSpanBuilder(url);
				text.setSpan(mUrlSpanBuilder.underline(aUnderlineUrl).linkColor(aLinkColor).build(), start, end, 0);
			}
		}

		aTextView.setText(text);
		// Without this movement method, taps on the spans would not be dispatched to them.
		aTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Builds a picker but, unlike spawnMultipleChoice, does not add it to any layout. The option
	 * list is computed once here and shared by the dialog and the clear action, so a dialog index
	 * maps straight into it.
	 */
	public static PickerComponent<StringValue> spawnSingleChoice(
			@NonNull Activity aContext, @NonNull AdAttributeDescription aAttributeDescription) {
		PickerComponent<StringValue> component = new PickerComponent<>(aContext, null);

		final String verboseName = aAttributeDescription.getVerboseName();
		component.setHint(verboseName);
		component.setKey(aAttributeDescription.getName());

		final List<StringValue> availableValues = getAvailableValues(
				aAttributeDescription, aAttributeDescription.getFilterChoices(), false, StringValue.PLACE_HOLDER_VALUE);

		component.setActionListener(() -> AlertDialogFactory.createListDialog(
					aContext,
					verboseName,
					availableValues,
					(dialog1, which) -> {
						StringValue stringValue = availableValues.get(which);
						component.setValue(stringValue);
					}));
		component.setRequired(aAttributeDescription.isRequired());
		if (!aAttributeDescription.isRequired()) {
			// Index 0 is the placeholder that getAvailableValues prepends for non-required
			// attributes, so clearing restores it.
			component.setOnClearActionListener(() -> component.setValue(availableValues.get(0)));
		}

		component.requestLayout();
		component.invalidate();

		return component;
	}

	public static PickerComponent<MultiChoice> spawnMultipleChoice(
			@NonNull Activity aActivity,
			@NonNull LinearLayout aAttributesContainer,
			@NonNull AdAttributeDescription aAttributeDescription) {
		PickerComponent<MultiChoice> pickerComponent = new PickerComponent<>(aActivity, null);
		pickerComponent.setHint(aAttributeDescription.getVerboseName());
		pickerComponent.setKey(aAttributeDescription.getName());

		pickerComponent.setActionListener(() -> showMultiChoiceDialog(
				aActivity, aAttributesContainer, pickerComponent, aAttributeDescription));

		pickerComponent.setRequired(aAttributeDescription.isRequired());
		// Starts with an empty MultiChoice so showMultiChoiceDialog can read its keys without a
		// null check.
		pickerComponent.setValue(new MultiChoice());
		aAttributesContainer.addView(pickerComponent);

		pickerComponent.invalidate();
		pickerComponent.requestLayout();

		return pickerComponent;
	}

	/**
	 * INTEGER and FLOAT inputs are capped at 10 characters, and FLOAT also allows a decimal point.
	 * Other value types keep the component's default input type. Clearing sets the value to null.
	 */
	public static EditTextComponent spawnEditTextView(
			@NonNull Activity activity,
			@NonNull AdAttributeDescription aAttributeDescription) {

		EditTextComponent component = new EditTextComponent(activity, null);
		component.setHint(aAttributeDescription.getVerboseName());
		component.setKey(aAttributeDescription.getName());
		component.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		switch (aAttributeDescription.getValueType()) {
			case INTEGER:
				component.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				component.setRawInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case FLOAT:
				component.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				component.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				break;
			case STRING:
				component.setRawInputType(InputType.TYPE_CLASS_TEXT);
				break;
			default:
				break;
		}

		component.setOnClearActionListener(() -> component.setValue(null));
		return component;
	}

	/**
	 * Same configuration as spawnEditTextView, but on a StatelyEditText and with no clear action.
	 */
	public static StatelyEditText spawnStatelyEditTextView(
			@NonNull Activity activity,
			@NonNull AdAttributeDescription aAttributeDescription) {
		StatelyEditText component = new StatelyEditText(activity);
		component.setHint(aAttributeDescription.getVerboseName());
		component.setKey(aAttributeDescription.getName());
		component.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		switch (aAttributeDescription.getValueType()) {
			case INTEGER:
				component.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				component.setRawInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case FLOAT:
				component.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				component.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				break;
			case STRING:
				component.setRawInputType(InputType.TYPE_CLASS_TEXT);
				break;
			default:
				break;
		}
		return component;
	}


	/**
	 * Makes one StringValue per filter choice in the map's iteration order. A placeholder is put
	 * at index 0 when isAny is set or the attribute is not required, and only if the placeholder
	 * is non-null with a non-empty value. For example, two choices on a non-required attribute
	 * with such a placeholder give three entries, placeholder first.
	 */
	@NonNull
	public static List<StringValue> getAvailableValues(
			@NonNull AdAttributeDescription aAttributeDescription, @NonNull Map<String, String> aFilterChoices,
				final boolean isAny, final StringValue aPlaceHolderValue) {
		List<StringValue> values = new ArrayList<>();
		for (Map.Entry<String, String> entry : aFilterChoices.entrySet()) {
			values.add(new StringValue(entry.getKey(), entry.getValue()));
		}
		if ((isAny || !aAttributeDescription.isRequired()) && aPlaceHolderValue != null &&
				!TextUtils.isEmpty(aPlaceHolderValue.getValue())) {
			values.add(0, aPlaceHolderValue);
		}
		return values;
	}

	/**
	 * Passes a null placeholder, so no entry is ever prepended.
	 */
	@NonNull
	public static List<StringValue> getAvailableValues(
			@NonNull AdAttributeDescription aAttributeDescription, @NonNull Map<String, String> aFilterChoices) {
		return getAvailableValues(aAttributeDescription, aFilterChoices, false, null);
	}

	/**
	 * The dialog is preselected with the picker's current keys. The callback builds a fresh
	 * MultiChoice from the chosen pairs and replaces the picker's value, so deselected keys
	 * disappear.
	 */
	private static void showMultiChoiceDialog(
			@NonNull Activity aActivity,
			@NonNull LinearLayout aAttributesContainer,
			@NonNull PickerComponent<MultiChoice> aPickerComponent,
			@NonNull AdAttributeDescription aAttributeDescription) {
		AlertDialogFactory.createMultipleChoiceDialog(
				aPickerComponent.getValue().getValue().keySet(), aActivity, aAttributesContainer, aAttributeDescription, strings -> {
					MultiChoice multiChoice = new MultiChoice();
					Map<String, String> values = multiChoice.getValue();
					values.clear();
					for (AlertDialogFactory.StringPair pair : strings) {
						values.put(pair.mKey, pair.mValue);
					}
					aPickerComponent.setValue(multiChoice);
				});
	}

	/**
	 * An unmatched key, including null, yields the shared PLACE_HOLDER_VALUE instance itself.
	 */
	public static StringValue getAvailableValuesByKey(
			final AdAttributeDescription aAttributeDescription, String key) {

		// if key is present in AttributeDescription, then show key value else the placeholder value
		final StringValue value;

		Map<String, String> filterChoices = aAttributeDescription.getFilterChoices();

		if (filterChoices.containsKey(key)){
			value = new StringValue(key, filterChoices.get(key));
		} else {
			value = StringValue.PLACE_HOLDER_VALUE;
		}
		return value;
	}

	/**
	 * The component receives the message, or null, on every call, and true is returned only for a
	 * non-empty message. For example, {"price":["Required","Too low"]} with key "price" gives
	 * "Required\nToo low" and true. An absent key gives null and false.
	 */
	public static boolean checkCreateAdErrors(
			JSONObject errorJsonObject, String errorKey, StatelyEditText component) {
		String result = createAdErrorString(errorKey, errorJsonObject);
		component.setError(result);
		return !TextUtils.isEmpty(result);
	}

	/**
	 * Looks the key up at the top level of the JSON and joins its array's strings with newlines,
	 * with no trailing separator. An empty array yields "", which callers treat as no error. A
	 * JSONException is logged and null is returned.
	 */
	private static String createAdErrorString(final String errorKey, final JSONObject errorJsonObject) {
		StringBuilder errorBuilder = new StringBuilder();
		if (errorJsonObject.has(errorKey)) {
			try {
				JSONArray errorArray = errorJsonObject.getJSONArray(errorKey);
				for (int i = 0; i < errorArray.length(); i++) {
					errorBuilder.append(errorArray.getString(i));
					if (i != errorArray.length() - 1) {
						errorBuilder.append("\n");
					} else {
						errorBuilder.append("");
					}
				}
				return errorBuilder.toString();
			} catch (JSONException e) {
				Timber.e(e);
			}
		}
		return null;
	}

	public static boolean checkValidateErrors(
			JSONObject errorJsonObject, String errorKey, StatelyEditText component) {
		String result = getValidateErrorString(errorKey, errorJsonObject);
		component.setError(result);
		return !TextUtils.isEmpty(result);
	}

	/**
	 * Same joining as createAdErrorString, but the key is looked up inside an "errors" object. For
	 * example, {"errors":{"title":["Too short"]}} with key "title" gives "Too short". A missing
	 * "errors" object or a missing key returns null.
	 */
	public static String getValidateErrorString(final String errorKey, final JSONObject errorJsonObject) {
		StringBuilder errorBuilder = new StringBuilder();
		if (errorJsonObject.has("errors")) {
			try {
				JSONObject errors = errorJsonObject.getJSONObject("errors");
				if (errors.has(errorKey)) {
					JSONArray errorArray = errors.getJSONArray(errorKey);
					for (int i = 0; i < errorArray.length(); i++) {
						errorBuilder.append(errorArray.getString(i));
						if (i != errorArray.length() - 1) {
							errorBuilder.append("\n");
						} else {
							errorBuilder.append("");
						}
					}
					return errorBuilder.toString();
				}
			} catch (JSONException e) {
				Timber.e(e);
			}
		}
		return null;
	}

	/**
	 * Uses whichever key keys() yields first and joins that key's array. An empty object returns
	 * null, and a value that is not an array is logged at debug level and returns null.
	 */
	public static String getFirstErrorString(final JSONObject errorJsonObject) {
		StringBuilder errorBuilder = new StringBuilder();
		if (errorJsonObject.keys().hasNext()) {
			try {
				JSONArray errorArray = errorJsonObject.getJSONArray(errorJsonObject.keys().next());
				for (int i = 0; i < errorArray.length(); i++) {
					errorBuilder.append(errorArray.getString(i));
					if (i != errorArray.length() - 1) {
						errorBuilder.append("\n");
					} else {
						errorBuilder.append("");
					}
				}
				return errorBuilder.toString();
			} catch (JSONException e) {
				Timber.d(e);
			}
		}
		return null;
	}

	/**
	 * Single choices resolve the stored key to its choice name, or to the placeholder's value when
	 * unknown. Multiple choices parse the stored JSON array of keys. Other types return the stored
	 * string unchanged.
	 */
	public static String retrieveAttributeValue(Map<String, String> attributes, String attrKey, AdAttributeDescription description) {
		switch (description.getValueType()) {
			case SINGLE_CHOICE:
			case SINGLE_INTEGER_CHOICE:
				return Views.getAvailableValuesByKey(description, attributes.get(attrKey)).getValue();
			case MULTIPLE_CHOICE:
			case MULTIPLE_INTEGER_CHOICE:
				MultiChoice multiChoiceValue = new MultiChoice();
				Map<String, String> filterChoices = description.getFilterChoices();
				try {
					String attrValue = attributes.get(attrKey);
					if (TextUtils.isEmpty(attrValue)) {
						// An empty or missing stored value gives the caption of an empty
						// MultiChoice.
						return multiChoiceValue.getCaption(Application.getInstance());
					}

					JSONArray multipleChoiceArray = new JSONArray(attrValue);

					for (int i = 0; i < multipleChoiceArray.length(); i++) {

						// String.valueOf lets numeric array entries such as 3 match the string key
						// "3" in the filter choices.
						String choiceKey = String.valueOf(multipleChoiceArray.get(i));

						String choiceName = filterChoices.get(choiceKey);

						// Keys without a non-empty name in the filter choices are skipped, so
						// "[1,9]" with only "1" known keeps just key 1.
						if (!TextUtils.isEmpty(choiceName)) {
							multiChoiceValue.getValue().put(choiceKey, choiceName);
						}
					}
					return  multiChoiceValue.getCaption(Application.getInstance());
				} catch (JSONException e) {
					Timber.d(e, "Attributes json array error");
				}
			// Malformed JSON falls through from the catch block to here, returning the raw stored
			// string.
			default:
				return attributes.get(attrKey);
		}
	}

}
