/*
 * Builds and shows the app's alert dialogs: a message dialog with optional title and buttons, a
 * multi-choice list of an attribute's filter choices, a price or salary editor, and simple list
 * pickers. Each builder stops early when the activity is null or finishing, so callers must cope
 * with getting no dialog, or a null return from the message variant. Results leave only through
 * the listeners and callbacks passed in. The multi-choice and price dialogs use Done and Cancel
 * views from their own layouts rather than dialog buttons, and cancel the dialog after reporting.
 * The price dialog's salary-range checks rely on the two private helpers to normalize and parse
 * the typed amounts.
 */
package tj.somon.somontj;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.radiobutton.MaterialRadioButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.syverix.jacars.R;

import timber.log.Timber;

import tj.somon.somontj.model.AdAttributeDescription;
import tj.somon.somontj.model.Interfaces;
import tj.somon.somontj.model.SimpleCurrencyParams;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.util.CustomFormats;
import tj.somon.somontj.utils.DecimalDigitsInputFilter;
import tj.somon.somontj.utils.IntegerDigitsInputFilter;
import tj.somon.somontj.utils.Strings;
import tj.somon.somontj.utils.ViewExtKt;
import tj.somon.somontj.utils.Views;

public class AlertDialogFactory {

    /**
     * Shows a message with no title and no button or dismiss listeners, so a button only closes
     * the dialog. Returns null under the same conditions as the full overload.
     */
    public static AlertDialog createDialog(final Activity aActivity, @NonNull final String aMessage, String aOkText, String aCancelText) {
        return createDialog(aActivity, aMessage, aOkText, null, aCancelText, null, null);
    }

    /**
     * Passes a null title, so the full overload sets no title.
     */
    public static AlertDialog createDialog(final Activity aActivity,
                                           @NonNull final String aMessage,
                                           String aOkText,
                                           final DialogInterface.OnClickListener aOkListener,
                                           String aCancelText,
                                           final DialogInterface.OnClickListener aCancelListener,
                                           DialogInterface.OnDismissListener aDismissListener) {
        return createDialog(aActivity, null, aMessage, aOkText, aOkListener, aCancelText, aCancelListener, aDismissListener);
    }

    /**
     * The message is read as HTML through Strings.fromHtml. A null button text leaves that button
     * out. Returns the shown dialog, or null when the activity is unusable or showing fails.
     */
    public static AlertDialog createDialog(final Activity aActivity,
                                           String aTitle,
                                           @NonNull final String aMessage,
                                           String aOkText,
                                           final DialogInterface.OnClickListener aOkListener,
                                           String aCancelText,
                                           final DialogInterface.OnClickListener aCancelListener,
                                           DialogInterface.OnDismissListener aDismissListener) {
        // Building a dialog on a gone or finishing activity cannot be shown, so nothing is built.
        if (null == aActivity || aActivity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(aActivity, R.style.myDialog);

        if (null != aTitle) {
            builder.setTitle(aTitle);
        }

        TextView messageTextView = new TextView(aActivity);
        Spanned messageSpan = Strings.fromHtml(aMessage);
        messageTextView.setText(messageSpan);
        // Back presses and outside taps do not close the dialog, so it ends only through its
        // buttons or by code.
        builder.setCancelable(false);
        builder.setMessage(messageSpan);
        if (null != aOkText) {
            builder.setPositiveButton(aOkText, aOkListener);
        }
        if (null != aCancelText) {
            builder.setNegativeButton(aCancelText, aCancelListener);
        }
        builder.setOnDismissListener(aDismissListener);
        if (!aActivity.isFinishing()) {
            // Any exception from showing is logged and turned into a null return instead of
            // reaching the caller.
            try {
                AlertDialog dialog = builder.show();
                // Runs after show because the dialog's message view only exists once its content
                // is installed; this makes links in the message clickable in the URL color.
                Views.linkify(dialog.findViewById(android.R.id.message), true, ContextCompat.getColor(aActivity, R.color.urlspan_color));
                return dialog;
            } catch (Exception ex) {
                Timber.e(ex);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Lists every filter choice of the attribute as a checkable row, pre-checks the rows whose key
     * is in aSelectedKeys, and on Done passes the checked pairs to the callback.
     */
    public static void createMultipleChoiceDialog(final Collection<String> aSelectedKeys,
                                                  @NonNull final Activity aContext,
                                                  @NonNull ViewGroup root,
                                                  @NonNull final AdAttributeDescription aAttributeDescription,
                                                  final tj.somon.somontj.model.Interfaces.onMultipleChoiceClickListener aOnClickCallback) {
        if (aContext.isFinishing()) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(aContext);
        final View view = aContext.getLayoutInflater().inflate(R.layout.multiple_choices_dialog, root, false);


        builder.setView(view);
        final ListView list = view.findViewById(R.id.listView);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        TextView txtTitle = view.findViewById(com.appsflyer.R.id.title);
        txtTitle.setText(aAttributeDescription.getVerboseName());

        Map<String, String> filterChoices = aAttributeDescription.getFilterChoices();
        ArrayList<StringPair> stringPairs = new ArrayList<>();
        // Rows follow the map's iteration order, and list positions are indexes into stringPairs;
        // the pre-check loop and getItemAtPosition both depend on this match.
        for (Map.Entry<String, String> entry : filterChoices.entrySet()) {
            StringPair pair = new StringPair(entry.getKey(), entry.getValue());
            stringPairs.add(pair);
        }

        // The adapter shows each pair's toString, which is the human-readable value, while the key
        // is kept for matching selections.
        final ArrayAdapter<StringPair> adapter = new ArrayAdapter<>(aContext, R.layout.multichoice_item, stringPairs);
        list.setAdapter(adapter);

        // Each selected key is compared with every row; a key with no matching choice is ignored,
        // and a repeated key just checks the same row again.
        if (aSelectedKeys != null) {
            for (String key : aSelectedKeys) {
                for (int i = 0; i < stringPairs.size(); i++) {
                    if (stringPairs.get(i).mKey.equals(key)) {
                        //select it
                        list.setItemChecked(i, true);
                    }
                }
            }
        }

        // The dialog is created before the button listeners so their lambdas can capture it and
        // cancel it.
        final AlertDialog dialog = builder.create();

        //done
        TextView btnDone = view.findViewById(R.id.done);
        btnDone.setOnClickListener(v -> {
            // The checked-state array can hold false entries for rows that were checked and then
            // unchecked, for example row 2 after two taps, so only entries whose value is true are
            // collected.
            SparseBooleanArray checked = list.getCheckedItemPositions();

            ArrayList<StringPair> selectedItems = new ArrayList<>();

            for (int i = 0; i < checked.size(); i++) {
                // Item position in adapter
                int position = checked.keyAt(i);
                // Add the item if it is checked
                if (checked.valueAt(i))
                    selectedItems.add((StringPair) list.getItemAtPosition(position));
            }


            // Pairs arrive in ascending row position. With no callback, Done only closes the
            // dialog.
            if (aOnClickCallback != null)
                aOnClickCallback.onClick(selectedItems);

            dialog.cancel();
        });

        //cancel
        TextView btnCancel = view.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(v -> dialog.cancel());

        dialog.show();
    }

    /**
     * Edits a price or, when showNegotiable is true, a salary. In that mode aSalaryRangeEnable
     * adds a fixed/range toggle. On Done the checkbox states, amounts and currency id go to
     * aOnSetPriceCallback, which must not be null because it is called without a check.
     */
    public static void createPriceDialog(final Activity aContext,
                                         final boolean aMultiCurrencyEnable,
                                         final List<SimpleCurrencyParams> currencies,
                                         boolean isNewCarsAccount,
                                         ViewGroup root,
                                         final boolean showNegotiable,
                                         final boolean aSalaryRangeEnable,
                                         final boolean aInitialSalaryRange,
                                         final String aInitialSalaryMin,
                                         final String aInitialSalaryMax,
                                         final boolean aInitiallyExchange,
                                         final boolean aInitiallyNegotiable,
                                         final boolean aInitiallyFreeStuff,
                                         final boolean aShowFreeStuff,
                                         final boolean aInitiallyFromPrice,
                                         final BigDecimal aPrice,
                                         final Interfaces.onSetPriceCallback aOnSetPriceCallback) {
        if (null == aContext || aContext.isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(aContext);
        final View view = aContext.getLayoutInflater().inflate(R.layout.price_dialog, root, false);
        builder.setView(view);

        Spinner spinner = view.findViewById(R.id.spinnerCurrency);
        TextView textCurrency = view.findViewById(R.id.textCurrency);
        Spinner spinnerSalaryMin = view.findViewById(R.id.spinnerCurrencySalaryMin);
        Spinner spinnerSalaryMax = view.findViewById(R.id.spinnerCurrencySalaryMax);
        TextView textCurrencySalaryMin = view.findViewById(R.id.textCurrencySalaryMin);
        TextView textCurrencySalaryMax = view.findViewById(R.id.textCurrencySalaryMax);

        // Without currencies the three spinners are hidden and a fixed currency label is shown in
        // their place.
        if (null == currencies || currencies.isEmpty()) {
            spinner.setVisibility(View.GONE);
            spinnerSalaryMin.setVisibility(View.GONE);
            spinnerSalaryMax.setVisibility(View.GONE);
            textCurrency.setVisibility(View.VISIBLE);
            textCurrencySalaryMin.setVisibility(View.VISIBLE);
            textCurrencySalaryMax.setVisibility(View.VISIBLE);
            textCurrency.setText(R.string.currency);
            textCurrencySalaryMin.setText(R.string.currency);
            textCurrencySalaryMax.setText(R.string.currency);
        } else {
            // One adapter is shared by all three spinners, so the same position means the same
            // currency in each.
            ArrayAdapter adapter =
                    new ArrayAdapter<>(aContext, R.layout.item_spinner_currency, ViewExtKt.convertSimpleCurrencies(currencies));
            spinner.setAdapter(adapter);
            spinnerSalaryMin.setAdapter(adapter);
            spinnerSalaryMax.setAdapter(adapter);

            // With multi-currency off, the spinners still show the chosen currency, but the user
            // cannot change it.
            spinner.setEnabled(aMultiCurrencyEnable);
            spinnerSalaryMin.setEnabled(aMultiCurrencyEnable);
            spinnerSalaryMax.setEnabled(aMultiCurrencyEnable);

            spinner.setVisibility(View.VISIBLE);
            spinnerSalaryMin.setVisibility(View.VISIBLE);
            spinnerSalaryMax.setVisibility(View.VISIBLE);
            textCurrency.setVisibility(View.GONE);
            textCurrencySalaryMin.setVisibility(View.GONE);
            textCurrencySalaryMax.setVisibility(View.GONE);

            int selectionIndex = ViewExtKt.findIndexSelection(currencies);
            // Keeps all three currency spinners on the same selection without re-entering
            final boolean[] isUpdating = {false};
            android.widget.AdapterView.OnItemSelectedListener currencySpinnerListener =
                    new android.widget.AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            // The flag blocks nested calls made while this method copies one
                            // position to all three spinners.
                            if (isUpdating[0]) {
                                return;
                            }
                            isUpdating[0] = true;
                            spinner.setSelection(position);
                            spinnerSalaryMin.setSelection(position);
                            spinnerSalaryMax.setSelection(position);
                            isUpdating[0] = false;
                        }

                        @Override
                        public void onNothingSelected(android.widget.AdapterView<?> parent) {
                        }
                    };

            // The initial selection is applied before the listeners are attached. With -1, each
            // spinner keeps its default first item.
            if (selectionIndex != -1) {
                isUpdating[0] = true;
                spinner.setSelection(selectionIndex);
                spinnerSalaryMin.setSelection(selectionIndex);
                spinnerSalaryMax.setSelection(selectionIndex);
                isUpdating[0] = false;
            }

            spinner.setOnItemSelectedListener(currencySpinnerListener);
            spinnerSalaryMin.setOnItemSelectedListener(currencySpinnerListener);
            spinnerSalaryMax.setOnItemSelectedListener(currencySpinnerListener);
        }

        TextView txtTitle = view.findViewById(com.appsflyer.R.id.title);
        // showNegotiable acts as the salary-mode switch throughout: it sets the title and the
        // negotiable label, hides the exchange option and allows the range toggle.
        txtTitle.setText(showNegotiable ? R.string.salary : R.string.price);

        final CheckBox cbFreeStuff = view.findViewById(R.id.cb_free_stuff);

        final CheckBox cbNegotiable = view.findViewById(R.id.isNegotiable);
        final View salaryTypeContainer = view.findViewById(R.id.salaryTypeContainer);
        final View salaryRangeRow = view.findViewById(R.id.salaryRangeRow);
        final View fixedPriceRow = view.findViewById(R.id.fixedPriceRow);
        final MaterialRadioButton rbFixed = view.findViewById(R.id.rbSalaryFixed);
        final MaterialRadioButton rbRange = view.findViewById(R.id.rbSalaryRange);
        final EditText salaryMinEdit = view.findViewById(R.id.salaryMinEditText);
        final EditText salaryMaxEdit = view.findViewById(R.id.salaryMaxEditText);

        final EditText editPrice = view.findViewById(R.id.priceEditText);
        // The price field takes decimal input capped at 12 characters, while both salary fields
        // share a separate integer-only filter.
        InputFilter[] priceFilters = new InputFilter[]{
                new DecimalDigitsInputFilter(),
                new InputFilter.LengthFilter(12)
        };
        final InputFilter[] integerFilters = new InputFilter[]{
                new IntegerDigitsInputFilter(9)
        };
        editPrice.setFilters(priceFilters);
        salaryMinEdit.setFilters(integerFilters);
        salaryMaxEdit.setFilters(integerFilters);

        if (aPrice != null) {
            editPrice.setText(CustomFormats.formatForEditor(aPrice));
        }

        // Without the toggle, the range row stays hidden and the visibility runnable never runs,
        // so the fixed price row keeps its layout visibility.
        final boolean showRangeToggle = showNegotiable && aSalaryRangeEnable;
        salaryTypeContainer.setVisibility(showRangeToggle ? View.VISIBLE : View.GONE);
        salaryRangeRow.setVisibility(View.GONE);

        // isRange is false whenever the toggle is hidden, so the fixed price row is shown in that
        // case.
        Runnable updateSalaryRangeVisibility = () -> {
            boolean isRange = showRangeToggle && rbRange.isChecked();
            salaryRangeRow.setVisibility(isRange ? View.VISIBLE : View.GONE);
            fixedPriceRow.setVisibility(isRange ? View.GONE : View.VISIBLE);
        };

        if (showRangeToggle) {
            // Each click sets both buttons explicitly, so exactly one stays checked whatever
            // grouping the layout gives them.
            rbFixed.setOnClickListener(v -> {
                rbFixed.setChecked(true);
                rbRange.setChecked(false);
                updateSalaryRangeVisibility.run();
            });
            rbRange.setOnClickListener(v -> {
                rbRange.setChecked(true);
                rbFixed.setChecked(false);
                updateSalaryRangeVisibility.run();
            });
            // Stored bounds are restored only when the dialog opens in range mode. All whitespace
            // is removed first, so " 1 500 " becomes "1500".
            if (aInitialSalaryRange) {
                rbRange.setChecked(true);
                rbFixed.setChecked(false);
                if (aInitialSalaryMin != null) {
                    salaryMinEdit.setText(normalizeDecimalInput(aInitialSalaryMin));
                }
                if (aInitialSalaryMax != null) {
                    salaryMaxEdit.setText(normalizeDecimalInput(aInitialSalaryMax));
                }
            } else {
                rbFixed.setChecked(true);
                rbRange.setChecked(false);
            }
            updateSalaryRangeVisibility.run();
        }

        cbNegotiable.setText(showNegotiable ? R.string.salaryNegotiable : R.string.priceNegotiatingIsPossible);
        cbNegotiable.setChecked(aInitiallyNegotiable);
        // Negotiable excludes free stuff. In range mode it also clears the amounts, since a
        // negotiable salary has no amount. Unchecking changes nothing else.
        cbNegotiable.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                cbFreeStuff.setChecked(false);
                if (showRangeToggle) {
                    editPrice.setText(null);
                    salaryMinEdit.setText(null);
                    salaryMaxEdit.setText(null);
                }
            }
        });

        final CheckBox cbFromPrice = view.findViewById(R.id.fromPrice);
        // The state is restored and always reported, but the box is shown only for new-car
        // accounts.
        cbFromPrice.setChecked(aInitiallyFromPrice);
        cbFromPrice.setVisibility(View.GONE);

        if (isNewCarsAccount) {
            cbFromPrice.setVisibility(View.VISIBLE);
        }

        final CheckBox cbExchange = view.findViewById(R.id.CheckBoxExchange);
        cbExchange.setChecked(aInitiallyExchange);
        // Checking exchange clears free stuff, and checking free stuff clears exchange, so both
        // are never left checked by the user.
        cbExchange.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                cbFreeStuff.setChecked(false);
            }
        });

        //ui fix for jobs
        if (showNegotiable) {
            view.findViewById(R.id.exchangeLayout).setVisibility(View.GONE);
        }

        cbFreeStuff.setChecked(aInitiallyFreeStuff);
        // Free stuff clears exchange, negotiable and every amount. Unchecking negotiable here
        // reaches its listener with false, which does nothing.
        cbFreeStuff.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                cbExchange.setChecked(false);
                cbNegotiable.setChecked(false);
                editPrice.setText(null);
                salaryMinEdit.setText(null);
                salaryMaxEdit.setText(null);
            }
        });

        view.findViewById(R.id.freeStuffLayout).setVisibility(aShowFreeStuff ? View.VISIBLE : View.GONE);

        final View clearPrice = view.findViewById(R.id.clearPrice);
        clearPrice.setOnClickListener(v -> editPrice.setText(""));

        final View clearSalaryMin = view.findViewById(R.id.clearSalaryMin);
        clearSalaryMin.setOnClickListener(v -> salaryMinEdit.setText(""));

        final View clearSalaryMax = view.findViewById(R.id.clearSalaryMax);
        clearSalaryMax.setOnClickListener(v -> salaryMaxEdit.setText(""));

        // Any edit in either salary field clears the errors on both, because a rule such as min
        // greater than max concerns both fields.
        TextWatcher clearErrors = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                salaryMinEdit.setError(null);
                salaryMaxEdit.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        salaryMinEdit.addTextChangedListener(clearErrors);
        salaryMaxEdit.addTextChangedListener(clearErrors);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // Listeners attached after show still apply, because they act on the same inflated views
        // the dialog displays.
        TextView btnDone = view.findViewById(R.id.done);
        btnDone.setOnClickListener(v -> {
            // Old errors are reset on each Done, so only the first rule that fails marks a field.
            salaryMinEdit.setError(null);
            salaryMaxEdit.setError(null);

            // Not final because a valid range overrides it below.
            boolean negotiable = cbNegotiable.isChecked();
            final boolean freeStuff = cbFreeStuff.isChecked();
            final boolean useRange = showRangeToggle && rbRange.isChecked();
            final String salaryMin = salaryMinEdit.getText().toString().trim();
            final String salaryMax = salaryMaxEdit.getText().toString().trim();
            // Unlike the salary fields, the price text is not trimmed.
            final String currentPrice = editPrice.getText().toString();

            boolean isSalaryRange = false;
            String priceForCallback = currentPrice;
            String salaryMinForCallback = null;
            String salaryMaxForCallback = null;
            // Checks apply only in range mode without free stuff. Otherwise the price text goes
            // out unchecked. With both bounds empty and negotiable checked, the range is skipped
            // and the price text is sent instead.
            if (useRange && !freeStuff) {
                String salaryNegMsg = aContext.getString(R.string.salary_select_negotiable_or_enter_amount);
                String minZeroMsg = aContext.getString(R.string.salary_min_must_be_greater_than_zero);
                String maxZeroMsg = aContext.getString(R.string.salary_max_must_be_greater_than_zero);
                String minMaxMsg = aContext.getString(R.string.salary_range_min_greater_than_max);
                String minReqMsg = aContext.getString(R.string.salary_min_required_when_max_provided);
                String maxReqMsg = aContext.getString(R.string.salary_max_required_when_min_provided);
                boolean minEmpty = TextUtils.isEmpty(salaryMin);
                boolean maxEmpty = TextUtils.isEmpty(salaryMax);
                if (minEmpty && maxEmpty) {
                    if (!negotiable) {
                        salaryMinEdit.setError(salaryNegMsg);
                        salaryMaxEdit.setError(salaryNegMsg);
                        return;
                    }
                } else {
                    if (minEmpty) {
                        salaryMinEdit.setError(minReqMsg);
                        return;
                    }
                    if (maxEmpty) {
                        salaryMaxEdit.setError(maxReqMsg);
                        return;
                    }
                    BigDecimal rangeMin = parseSalaryAmount(salaryMin);
                    BigDecimal rangeMax = parseSalaryAmount(salaryMax);
                    // An amount that cannot be parsed ends Done with no callback, so the dialog
                    // stays open.
                    if (rangeMin == null || rangeMax == null) {
                        return;
                    }
                    // Zero and negative bounds are rejected, each on its own field.
                    if (rangeMin.compareTo(BigDecimal.ZERO) <= 0) {
                        salaryMinEdit.setError(minZeroMsg);
                        return;
                    }
                    if (rangeMax.compareTo(BigDecimal.ZERO) <= 0) {
                        salaryMaxEdit.setError(maxZeroMsg);
                        return;
                    }
                    // compareTo ignores scale, so 1500 and 1500.0 are equal. For example, 5000 to
                    // 3000 fails, 4000 to 4000 is sent as the price "4000", and 3000 to 5000 is
                    // sent as a range with an empty price.
                    int comparison = rangeMin.compareTo(rangeMax);
                    if (comparison > 0) {
                        salaryMinEdit.setError(minMaxMsg);
                        return;
                    }
                    if (comparison == 0) {
                        // Equal bounds are sent as a fixed salary
                        negotiable = false;
                        isSalaryRange = false;
                        priceForCallback = salaryMin;
                    } else {
                        // A valid range turns negotiable off even when its box is checked.
                        negotiable = false;
                        isSalaryRange = true;
                        salaryMinForCallback = salaryMin;
                        salaryMaxForCallback = salaryMax;
                        priceForCallback = "";
                    }
                }
            }

            // The currency comes from the main spinner only, which the shared listener keeps in
            // step with the two salary spinners.
            aOnSetPriceCallback.setPriceCallback(
                    cbExchange.isChecked(),
                    negotiable,
                    freeStuff,
                    cbFromPrice.isChecked(),
                    priceForCallback,
                    ViewExtKt.findAndSelectCurrencyIdByPosition(currencies, spinner.getSelectedItemPosition()),
                    isSalaryRange,
                    salaryMinForCallback,
                    salaryMaxForCallback
            );
            dialog.cancel();
        });

        TextView btnCancel = view.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Removes all whitespace, including spaces inside the number. null passes through unchanged.
     */
    private static String normalizeDecimalInput(String aValue) {
        if (aValue == null) {
            return null;
        }
        return aValue.trim().replaceAll("\\s+", "");
    }

    /**
     * Returns null for empty or unparsable input. A trailing decimal separator is dropped, so
     * "1500," becomes "1500" when the separator is a comma. The value is rounded half-even to two
     * places, and trailing zeros are stripped: 1500.00 becomes 1.5E+3, which is rebuilt from its
     * plain string as 1500.
     */
    private static BigDecimal parseSalaryAmount(String aRawAmount) {
        if (TextUtils.isEmpty(aRawAmount)) {
            return null;
        }
        try {
            String normalized = aRawAmount;
            if (normalized.endsWith(Character.toString(CustomFormats.getDecimalSeparator()))) {
                normalized = normalized.substring(0, normalized.length() - 1);
            }
            BigDecimal parsed = new BigDecimal(CustomFormats.parse(normalized))
                    .setScale(2, RoundingMode.HALF_EVEN)
                    .stripTrailingZeros();
            return new BigDecimal(parsed.toPlainString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows each value's toString as a row, and the listener gets the tapped index. aContext must
     * be an Activity, because it is cast before the finishing check.
     */
    public static void createListDialog(final Context aContext, String aTitle, List<StringValue> aValues, DialogInterface.OnClickListener aOnItemClickListener) {
        if (null == aContext || ((Activity) aContext).isFinishing()) {
            return;
        }
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(aContext);
        if (null != aTitle) {
            builderSingle.setTitle(aTitle);
        }
        final ArrayAdapter<StringValue> arrayAdapter = new ArrayAdapter<>(aContext, android.R.layout.simple_list_item_1, aValues);
        builderSingle.setAdapter(arrayAdapter, aOnItemClickListener);
        builderSingle.create().show();
    }

    /**
     * Same as the other list dialog, but for plain strings passed through setItems. aContext must
     * be an Activity for the same cast.
     */
    public static void createListDialog(final Context aContext, String aTitle, String[] aValues, DialogInterface.OnClickListener aOnItemClickListener) {
        if (null == aContext || ((Activity) aContext).isFinishing()) {
            return;
        }
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(aContext);
        if (null != aTitle) {
            builderSingle.setTitle(aTitle);
        }
        builderSingle.setItems(aValues, aOnItemClickListener);
        builderSingle.create().show();
    }

    //-------------------HELPERS-------------
    public static class StringPair {
        public String mKey;
        public String mValue;

        public StringPair(final String aKey, final String aValue) {
            mKey = aKey;
            mValue = aValue;
        }

        @Override
        public String toString() {
            return mValue;
        }
    }
}
