package io.github.selberia;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import net.syverix.jacars.R;

/**
 * An EditText that formats its input with a mask such as "(###) ###-##-##": every
 * char_representation ('#' by default) takes one typed character, every other mask character is
 * inserted by the view. getRawText gives only the typed characters. allowed_chars / denied_chars
 * limit what may be typed; the empty field shows the mask as its hint unless keep_hint keeps the
 * layout's own hint; without
 * enable_ime_action the keyboard's action key is swallowed.
 */
public class MaskedEditText extends AppCompatEditText {
    private String mask;
    private char charRepresentation = '#';
    private String allowedChars;
    private String deniedChars;
    private boolean keepHint;
    private boolean enableImeAction;
    private boolean selfChange;
    private CharSequence originalHint;
    private String rawText = "";
    private int editStart;
    private int editBefore;
    private int editCount;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        try {
            String representation = a.getString(R.styleable.MaskedEditText_char_representation);
            if (representation != null && !representation.isEmpty()) {
                charRepresentation = representation.charAt(0);
            }
            allowedChars = a.getString(R.styleable.MaskedEditText_allowed_chars);
            deniedChars = a.getString(R.styleable.MaskedEditText_denied_chars);
            keepHint = a.getBoolean(R.styleable.MaskedEditText_keep_hint, false);
            enableImeAction = a.getBoolean(R.styleable.MaskedEditText_enable_ime_action, false);
            mask = a.getString(R.styleable.MaskedEditText_mask);
        } finally {
            a.recycle();
        }
        originalHint = getHint();
        setOnEditorActionListener((v, actionId, event) ->
                !enableImeAction && actionId != EditorInfo.IME_NULL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStart = start;
                editBefore = before;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (selfChange) return;
                rawText = extractRaw(s.toString());
                applyMask();
            }
        });
        if (mask != null) {
            rawText = extractRaw(getText() != null ? getText().toString() : "");
            applyMask();
        }
    }

    @Nullable
    public String getMask() {
        return mask;
    }

    /**
     * Replaces the mask and reformats what was typed so far; null turns the mask off.
     */
    public void setMask(@Nullable String mask) {
        this.mask = mask;
        rawText = limit(rawText);
        applyMask();
    }

    public char getCharRepresentation() {
        return charRepresentation;
    }

    public void setCharRepresentation(char charRepresentation) {
        this.charRepresentation = charRepresentation;
        applyMask();
    }

    public boolean isKeepHint() {
        return keepHint;
    }

    public void setKeepHint(boolean keepHint) {
        this.keepHint = keepHint;
        applyMask();
    }

    /**
     * The typed characters without the mask's own ones: "(901) 23" gives "90123".
     */
    public String getRawText() {
        return mask == null ? (getText() != null ? getText().toString() : "") : rawText;
    }

    /**
     * Walks the text along the mask: characters at placeholders and characters that differ from
     * the mask at their place were typed; the mask's own characters are skipped.
     */
    private String extractRaw(String text) {
        if (mask == null) return text;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int j = i < editStart + editCount ? i : i - editCount + editBefore;
            boolean literal = j < mask.length() && mask.charAt(j) != charRepresentation && mask.charAt(j) == c;
            if (!literal && isAccepted(c)) {
                raw.append(c);
            }
        }
        return limit(raw.toString());
    }

    private boolean isAccepted(char c) {
        if (allowedChars != null && allowedChars.indexOf(c) < 0) return false;
        if (deniedChars != null && deniedChars.indexOf(c) >= 0) return false;
        return true;
    }

    private String limit(String raw) {
        if (mask == null) return raw;
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == charRepresentation) slots++;
        }
        return raw.length() > slots ? raw.substring(0, slots) : raw;
    }

    /**
     * Fills the placeholders with the raw characters; mask characters are written up to the last
     * typed one, so the field stays empty (and shows its hint) while nothing is typed.
     */
    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == charRepresentation) {
                out.append(raw.charAt(next++));
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }

    private void applyMask() {
        if (mask == null) return;
        String formatted = format(rawText);
        setHint(keepHint ? originalHint : mask);
        Editable current = getText();
        if (current != null && formatted.equals(current.toString())) return;
        selfChange = true;
        setText(formatted);
        setSelection(formatted.length());
        selfChange = false;
    }
}
