/*
 * Builds the contact step of an ad form. It inflates a layout and wires a name field, an email
 * field, phone and WhatsApp pickers, a set of radio buttons and a next button. Every user action
 * goes to one IMapContactChangeListener given through setCallback; events that arrive before that
 * are dropped. bindSwitcherBlock and bindWhatsAppBlock read a MapContactPageInfo to choose which
 * controls are shown and which start checked, detaching listeners first so the restored state is
 * not reported back as a user choice. checkErrors marks server errors on the email and name
 * fields.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.syverix.jacars.R;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.PhoneType;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.presentation.createadvert.finalstep.MapContactPageInfo;
import tj.somon.somontj.utils.Strings;
import tj.somon.somontj.utils.Views;
import tj.somon.somontj.view.text.StatelyEditText;
import tj.somon.somontj.view.text.StatelyPicker;
import tj.somon.somontj.view.util.BaseAdView;

public class AdMapContactView extends BaseAdView {

	/**
	 * May be null; every forwarding lambda below checks it before calling.
	 */
	private IMapContactChangeListener callback;
	View containerMessenger;
	CheckBox cbWhatsapp;
	StatelyEditText etUserName;
	StatelyEditText etEmail;

	StatelyPicker<StringValue> pickerPhone;
	StatelyPicker<StringValue> pickerWhatsApp;
	RadioButton buttonPhoneEmail;
	RadioButton buttonOnlyEmail;

	RadioButton buttonPhoneChat;
	RadioButton buttonOnlyPhone;
	RadioButton buttonOnlyChat;
	TextView tvInfo;


	public AdMapContactView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		// The layout must be inflated and initWidget run before any widget field is touched, since
		// the fields stay null until initWidget assigns them.
		inflate(getContext(), R.layout.ad_map_contact_view, this);
		initWidget(this);

		Strings.linkify(getContext(), tvInfo, R.string.bottomText1);

		// The name is forwarded as typed, while the email below is trimmed first.
		etUserName.setAfterTextChangeListener(
				editable -> {
					if (callback != null) {
						callback.nameChanged(editable);
					}
				});
		etUserName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE
				| InputType.TYPE_CLASS_TEXT);
		etUserName.setRawInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
		etUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);

		etEmail.setAfterTextChangeListener(
				editable -> {
					if (callback != null) {
						callback.emailChanged(editable.trim());
					}
				});
		etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

		pickerPhone.setActionListener(() -> {
			if (callback != null) {
				callback.phoneClicked();
			}
		});
		// A tap on the WhatsApp picker always reports false; only the checkbox in
		// bindWhatsAppBlock passes a real checked state.
		pickerWhatsApp.setActionListener(() -> {
			if (callback != null) {
				callback.whatsAppSelected(false);
			}
		});
	}

	private void initWidget(final View aView) {

		etUserName = aView.findViewById(R.id.etUser);
		etEmail = aView.findViewById(R.id.etEmail);

		pickerPhone = aView.findViewById(R.id.pickerPhone);

		tvInfo = aView.findViewById(R.id.tvInfo);
		buttonOnlyEmail = aView.findViewById(R.id.buttonOnlyEmail);
		buttonPhoneEmail = aView.findViewById(R.id.buttonPhoneEmail);

		buttonPhoneChat = aView.findViewById(R.id.buttonPhoneChat);
		buttonOnlyPhone = aView.findViewById(R.id.buttonOnlyPhone);
		buttonOnlyChat = aView.findViewById(R.id.buttonOnlyChat);
		pickerWhatsApp = aView.findViewById(R.id.pickerWhatsApp);
		containerMessenger = aView.findViewById(R.id.groupMessenger);
		cbWhatsapp = aView.findViewById(R.id.cbWhatsapp);

		// The next button is looked up only to attach this listener and is not kept in a field.
		aView.findViewById(R.id.btnNextAction).setOnClickListener(v -> {
			if (callback != null) callback.btnFinalActionClicked();
		});
	}

	public void setCallback(final IMapContactChangeListener aAdMapContactView) {
		callback = aAdMapContactView;
	}

	/**
	 * Listeners are cleared before any setChecked call so that restoring state from aPageInfo does
	 * not fire the selection callbacks; they are attached again after each button is set.
	 */
	public void bindSwitcherBlock(MapContactPageInfo aPageInfo) {
		clearRadioButtonsListener();
		setRadioButtonsVisibility(aPageInfo.isJobStep(), aPageInfo.isCanPhoneHide());

		if (aPageInfo.isJobStep()) {
			// On a job step exactly one of the two buttons is checked: only-email when the phone
			// switcher is enabled, phone-and-email otherwise.
			buttonPhoneEmail.setChecked(!aPageInfo.getEnablePhoneSwitcher());
			buttonPhoneEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					if(callback != null) callback.phoneAndEmailSelected();
				}
			});
			buttonOnlyEmail.setChecked(aPageInfo.getEnablePhoneSwitcher());
			buttonOnlyEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					if(callback != null) callback.onlyEmailSelected();
				}
			});
		} else {
			// Worked cases (phone switcher, chat switcher): off/off checks phone-and-chat, off/on
			// checks only-phone, on/off checks only-chat, and on/on checks none of the three.
			buttonPhoneChat.setChecked(!aPageInfo.getEnablePhoneSwitcher() && !aPageInfo.getEnableChatSwitcher());
			buttonPhoneChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					if(callback != null) callback.phoneAndChatSelected();
				}
			});
			buttonOnlyPhone.setChecked(!aPageInfo.getEnablePhoneSwitcher() && aPageInfo.getEnableChatSwitcher());
			buttonOnlyPhone.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					if(callback != null) callback.onlyPhoneSelected();
				}
			});
			// The double negation reduces to: phone switcher enabled and chat switcher not
			// enabled.
			buttonOnlyChat.setChecked(!(!aPageInfo.getEnablePhoneSwitcher() || aPageInfo.getEnableChatSwitcher()));
			buttonOnlyChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					if(callback != null) callback.onlyChatSelected();
				}
			});
		}
	}

	public void bindWhatsAppBlock(MapContactPageInfo aPageInfo) {
		// Job steps have no WhatsApp block, so visibility and values are left as they are.
		if (aPageInfo.isJobStep()) return;

		// Business accounts see the picker holding the stored number; other accounts see the
		// checkbox container instead.
		containerMessenger.setVisibility(aPageInfo.isBusinessAccount() ? View.GONE : View.VISIBLE);
		pickerWhatsApp.setVisibility(aPageInfo.isBusinessAccount() ? View.VISIBLE : View.GONE);

		if (aPageInfo.isBusinessAccount()) {
			pickerWhatsApp.setValue(new StringValue(aPageInfo.getWhatsAppPhone()));
		} else {
			cbWhatsapp.setOnCheckedChangeListener(null);
			// Checked when a WhatsApp number is stored; the listener was removed just above so
			// this call does not report back. getWhatsAppPhone must not return null here.
			cbWhatsapp.setChecked(!aPageInfo.getWhatsAppPhone().isEmpty());
			cbWhatsapp.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (callback != null) callback.whatsAppSelected(isChecked);
			});
		}
	}

	private void clearRadioButtonsListener() {
		buttonPhoneChat.setOnCheckedChangeListener(null);
		buttonOnlyPhone.setOnCheckedChangeListener(null);
		buttonOnlyChat.setOnCheckedChangeListener(null);
		buttonOnlyEmail.setOnCheckedChangeListener(null);
		buttonPhoneEmail.setOnCheckedChangeListener(null);
	}

	private void setRadioButtonsVisibility(final boolean isJobAd, final boolean isCanPhoneHide) {
		buttonPhoneChat.setVisibility(isJobAd ? View.GONE : View.VISIBLE);
		buttonOnlyPhone.setVisibility(isJobAd ? View.GONE : View.VISIBLE);
		// Only-chat is offered only on non-job ads whose phone may be hidden.
		buttonOnlyChat.setVisibility(isJobAd ? View.GONE : isCanPhoneHide ? View.VISIBLE : View.GONE);
		buttonOnlyEmail.setVisibility(isJobAd ? View.VISIBLE : View.GONE);
		buttonPhoneEmail.setVisibility(isJobAd ? View.VISIBLE : View.GONE);
	}

	/**
	 * All three checks run before they are combined, so each field shows its own error. Email is
	 * checked both at the top level and inside a nested "user" object. A JSON failure while
	 * reading "user" is logged and leaves those two flags false.
	 */
	@Override
	public boolean checkErrors(final JSONObject aError) {
		boolean error = Views.checkCreateAdErrors(aError, "email", etEmail);
		boolean errorEmail = false;
		boolean errorName = false;
		try {
			// isNull is true both for a missing key and for an explicit JSON null.
			if (!aError.isNull("user")) {
				JSONObject user = aError.getJSONObject("user");
				errorEmail = Views.checkCreateAdErrors(user, "email", etEmail);
				errorName = Views.checkCreateAdErrors(user, "name", etUserName);
			}

		} catch (JSONException e) {
			Timber.e(e);
		}

		return error || errorName || errorEmail;
	}

	/**
	 * An empty author name is replaced by the name string resource; getName must not return null.
	 */
	public void bindAuthor(@NonNull Author aAuthor) {
		bindPhone(aAuthor.getPhone(), PhoneType.PHONE);
		etEmail.setValue(aAuthor.getEmail());

		String name = aAuthor.getName();
		etUserName.setValue(name.isEmpty() ? getResources().getString(R.string.name) : name);
	}

	/**
	 * Phone types other than WHATSAPP and PHONE fall through the switch and change nothing.
	 */
	public void bindPhone(String aNumber, PhoneType aType) {
		switch (aType) {
			case WHATSAPP:
				pickerWhatsApp.setValue(new StringValue(aNumber));
				break;
			case PHONE:
				pickerPhone.setValue(new StringValue(aNumber));
		}
	}

	public void showEmptyEmailError(String text) {
		etEmail.setError(text);
	}

	public interface IMapContactChangeListener {
		void phoneClicked();

		void btnFinalActionClicked();

		void phoneAndEmailSelected();

		void onlyEmailSelected();

		void phoneAndChatSelected();

		void onlyPhoneSelected();

		void onlyChatSelected();

		void nameChanged(String aEditable);

		void emailChanged(String aEditable);

		void whatsAppSelected(boolean aIsChecked);
	}

}
