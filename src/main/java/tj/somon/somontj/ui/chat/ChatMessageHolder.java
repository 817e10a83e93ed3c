/*
 * Renders one chat message into a recycled list row: bind picks the sender's or the other party's
 * bubble layout, fills it with text and image views and writes a date label and read status.
 * getMessageView inflates each side's ViewStub once and toggles visibility, so a holder can switch
 * sides between binds. Message text flows through checkMatches, which splits [img]…[/img] markup,
 * then addView, which routes each piece to addImageView or addTextView. addTextView wraps links
 * through makeLinkClickable so ad links open in-app and web links open externally.
 */
package tj.somon.somontj.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.time.LocalDateTime;

import timber.log.Timber;

import tj.somon.somontj.R;
import tj.somon.somontj.helper.GlideSyverix;
import com.syverix.core.network.VigoCategory;
import tj.somon.somontj.model.chat.ChatMessage;
import tj.somon.somontj.model.helpers.FormatHelper;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.ServerTimeProvider;

public class ChatMessageHolder extends RecyclerView.ViewHolder {

    /**
     * Inflated bubble layouts, null until the matching stub is first used; reused on later binds.
     */
    private View mMyMessageView;
    private View mOtherMessageView;
    /**
     * Stubs for the other party's (left) and this user's (right) layouts; a ViewStub can be
     * inflated only once, so the results are cached in the fields above.
     */
    private final ViewStub mLeftStub;
    private final ViewStub mRightStub;

    public ChatMessageHolder(final View itemView) {
        super(itemView);
        mLeftStub = itemView.findViewById(R.id.vsLeft);
        mRightStub = itemView.findViewById(R.id.vsRight);
    }

    /**
     * spannedText, when non-null, replaces each text segment's content; showMessageStatus toggles
     * the read/delivered icon.
     */
    public void bind(final ChatMessage message, final boolean withImages, final CharSequence spannedText, final boolean showMessageStatus) {
        Timber.v("bind: %s", message);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Integer senderId = message.senderId;
        // The sender counts as this user only if a Firebase user is signed in and the numeric
        // senderId, as a string, equals its uid; otherwise the message goes to the left bubble.
        boolean thisUser = user != null && String.valueOf(senderId).equals(user.getUid());

        final View messageView = getMessageView(thisUser);

        final TextView textDate = messageView.findViewById(R.id.tvDateTime);
        final ImageView status = messageView.findViewById(R.id.ivStatus);
        final LinearLayout imagesOrTextContainer = messageView.findViewById(R.id.imagesOrTextContainer);
        // The holder is recycled, so views from the previous message must be cleared before new
        // ones are added.
        imagesOrTextContainer.removeAllViews();

        final String messageText = message.text;
        // A null text leaves the container empty, but the date and status are still set.
        if (messageText != null) {
            if (withImages) {
                checkMatches(messageText, spannedText, imagesOrTextContainer, thisUser);
            } else {
                // Without image parsing, a message of type "image" is routed whole through
                // addView, so its text shows as an image only if it begins with "http".
                if (message.type != null && message.type.equals("image")) {
                    addView(thisUser, imagesOrTextContainer, messageText, spannedText);
                } else {
                    addTextView(message.text, spannedText, imagesOrTextContainer, thisUser);
                }
            }
        }

        final long timestamp = message.timestamp;
        final Context context = itemView.getContext();
        final LocalDateTime dateTime = new LocalDateTime(timestamp);
        final String timezone = AppSettings.getTimezone(context);

        final String time;
        // With no stored timezone, only the formatted date is shown, with no time of day.
        if (TextUtils.isEmpty(timezone)) {
            time = FormatHelper.formatDate(context, timestamp);
        } else {
            String businessDaysString;
            try {
                DateTimeZone dateTimeZone = DateTimeZone.forID(timezone);
                DateTime messageDate = new DateTime(timestamp, dateTimeZone);
                DateTime today = new DateTime(ServerTimeProvider.now(), dateTimeZone);
                DateTime startMessage = messageDate.withTimeAtStartOfDay();
                DateTime startNow = today.withTimeAtStartOfDay();

                // Compares calendar days in the chosen zone: a message at 23:00 yesterday and now
                // 09:00 today give midnights 24 hours apart, so 1 and "yesterday".
                long businessDaysDiff = new Interval( startMessage , startNow ).toDuration().getStandardDays();

                if (businessDaysDiff == 0) {
                    businessDaysString = context.getString(R.string.today);
                } else if (businessDaysDiff == 1) {
                    businessDaysString = context.getString(R.string.yesterday);
                } else {
                    businessDaysString = FormatHelper.formatDate(context, timestamp);
                }

            } catch (IllegalArgumentException e) {
                Timber.w("Timezone not recognized: %s", timezone);
                businessDaysString = FormatHelper.formatDate(context, timestamp);
            }
            // The HH:mm part comes from dateTime, built without the chosen zone.
            time = businessDaysString + ", " + dateTime.toString("HH:mm");
        }
        textDate.setText(time);

        if (showMessageStatus) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(message.read ? R.drawable.ic_chat_message_read : R.drawable.ic_chat_message_delivered);
        } else {
            status.setVisibility(View.GONE);
        }
    }

    private void checkMatches(String inputString, final CharSequence spannedText, LinearLayout imagesOrTextContainer, boolean ifMine) {
        String regex = "^(.*?)\\[img](.*?)\\[/img](.*?)$";
        Pattern p = Pattern.compile( regex, Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = p.matcher( inputString );
        if( m.matches() ){
            addView(ifMine, imagesOrTextContainer, m.group(1), spannedText);
            addView(ifMine, imagesOrTextContainer, m.group(2), spannedText);
            checkMatches(m.group(3), spannedText, imagesOrTextContainer, ifMine);
        } else {
            // Empty leftovers and a lone newline, such as the gap between two tags, add no view.
            if (!inputString.isEmpty()) {
                if (!inputString.equals("\n")) {
                    addTextView(inputString, spannedText, imagesOrTextContainer, ifMine);
                }
            }
        }
    }

    /**
     * Empty segments are dropped; any segment starting with "http" is treated as an image URL.
     */
    private void addView(boolean ifMine, LinearLayout imagesOrTextContainer, String regex, final CharSequence spannedText){
        if (!regex.isEmpty()){
            if (regex.startsWith("http"))
                addImageView(imagesOrTextContainer, regex);
            else
                addTextView(regex, spannedText, imagesOrTextContainer, ifMine);
        }
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range, removing the original so only
     * this handler reacts.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                String url = span.getURL();

                // URLs containing "myads" open the ad screen in-app, using the first path segment
                // as the ad id; a non-numeric segment is logged and ignored.
                if(url.contains("myads")){
                    if (Uri.parse(url).getPathSegments().size() > 0)
                    {
                        try {
                            int itemId = Integer.parseInt(Uri.parse(span.getURL()).getPathSegments().get(0));
                            widget.getContext().startActivity(new Intent(widget.getContext(), AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", itemId).putExtra("net.syverix.jacars.EXTRA_REQUEST_CODE", -1));
                        } catch (NumberFormatException exception) {
                            Timber.e(exception, "NumberFormatException");
                        }
                    }
                }else {
                    // Other links open externally only for http or https schemes; anything else
                    // does nothing on click.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        widget.getContext().startActivity(intent);
                    }
                }
            }
        };
        strBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.removeSpan(span);
    }

    private void addTextView(String regex, final CharSequence spannedText, LinearLayout imagesOrTextContainer, boolean ifMine){
        TextView textView = new AppCompatTextView(imagesOrTextContainer.getContext());
        textView.setLinksClickable(true);
        textView.setTextIsSelectable(true);
        // When spannedText is given, its links are rewired and it is shown instead of the regex
        // text.
        if (spannedText != null) {
            final SpannableStringBuilder strBuilder = new SpannableStringBuilder(spannedText);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            URLSpan[] links = strBuilder.getSpans(0, spannedText.length(), URLSpan.class);
            for (URLSpan span : links) {
                makeLinkClickable(strBuilder, span);
            }
            // Set after the swap: the view keeps its own copy of the text.
            textView.setText(strBuilder);
        } else {
            textView.setText(regex);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Width and margins are raw pixels; the text size of 16 is in sp.
        textView.setMaxWidth(264);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        textView.setBackgroundResource(ifMine ? R.drawable.chat_bubble_right : R.drawable.chat_bubble_left);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Own messages are aligned to the start side, the other party's to the end.
        params.gravity = ifMine ? Gravity.START : Gravity.END;
        params.setMargins(16, 16, 16, 16);
        textView.setLayoutParams(params);

        // A view whose text ends up empty is not added.
        if (!textView.getText().toString().isEmpty())
            imagesOrTextContainer.addView(textView);
    }

    private void addImageView(LinearLayout imagesOrTextContainer, final String imageUrl){
        ImageView imageView = new ImageView(imagesOrTextContainer.getContext());
        imageView.setPadding(16, 16, 16, 16);
        // Added before loading so the view stays in place even if starting the load throws.
        imagesOrTextContainer.addView(imageView);
        try{
            GlideSyverix.Companion.with(imageView).load(imageUrl, VigoCategory.IMAGE).into(imageView);
        } catch(Exception e) {
            Timber.w(e);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
                    arg0.getContext().startActivity(intent);
                }catch (Exception e){
                    Timber.e(e, "can't view image in browser");
                }
            }
        });
    }

    /**
     * Shows the requested side and hides the other, inflating a stub on first use only; a second
     * inflate of the same stub would fail.
     */
    private View getMessageView(final boolean aIsSender) {
        if (aIsSender) {
            if (mMyMessageView == null) {
                mMyMessageView = mRightStub.inflate();
            }
            if (mOtherMessageView != null) {
                mOtherMessageView.setVisibility(View.GONE);
            }
            //noinspection ConstantConditions
            mMyMessageView.setVisibility(View.VISIBLE);
            return mMyMessageView;
        } else {
            if (mOtherMessageView == null) {
                mOtherMessageView = mLeftStub.inflate();
            }
            if (mMyMessageView != null) {
                mMyMessageView.setVisibility(View.GONE);
            }
            //noinspection ConstantConditions
            mOtherMessageView.setVisibility(View.VISIBLE);
            return mOtherMessageView;
        }
    }

    /**
     * Holds no per-bind resources, so there is nothing to release.
     */
    void unBind() {
        /* nothing */
    }
}
