/*
 * Link span that can open a supplied Intent instead of its URL, and can override link colour and
 * underlining. The parcel constructor must read the fields in the order writeToParcel writes them,
 * or a restored span gets shifted values.
 */
package tj.somon.somontj.view.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import timber.log.Timber;

class UrlSpan extends URLSpan {

  public static final Parcelable.Creator<UrlSpan> CREATOR = new Parcelable.Creator<UrlSpan>() {
    @Override
    public UrlSpan createFromParcel(final Parcel aParcel) {
      return new UrlSpan(aParcel);
    }

    @Override
    public UrlSpan[] newArray(final int aSize) {
      return new UrlSpan[aSize];
    }

  };

  private boolean mShowUnderline;
  private int mLinkColor = 0;
  private Intent mClickIntent;

  private UrlSpan(final Parcel aParcel) {
    super(aParcel);
    // Reads in the same order writeToParcel writes: underline flag as 1 or 0, then colour, then
    // intent.
    mShowUnderline = aParcel.readInt() == 1;
    mLinkColor = aParcel.readInt();
    mClickIntent = aParcel.readParcelable(Intent.class.getClassLoader());
  }

  UrlSpan(final String aUrl) {
    super(aUrl);
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    super.writeToParcel(aDest, aFlags);
    aDest.writeInt(mShowUnderline ? 1 : 0);
    aDest.writeInt(mLinkColor);
    aDest.writeParcelable(mClickIntent, 0);
  }

  @Override
  public void onClick(final View aWidget) {
    try {
      // With no intent set, falls back to URLSpan's own handling of the URL.
      if (mClickIntent == null) {
        super.onClick(aWidget);
        return;
      }
      aWidget.getContext().startActivity(mClickIntent);
    } catch (ActivityNotFoundException e) {
      Timber.i(e);
    }
  }

  @Override
  public void updateDrawState(TextPaint aTextPaint) {
    super.updateDrawState(aTextPaint);
    // Zero means no custom colour, so the paint keeps the default link colour set by the base
    // span.
    if (mLinkColor != 0) {
      aTextPaint.setColor(mLinkColor);
    }
    // Underlining always comes from the flag and replaces whatever the base span set.
    aTextPaint.setUnderlineText(mShowUnderline);
  }

  public void setLinkColor(final int aLinkColor) {
    mLinkColor = aLinkColor;
  }

  void setShowUnderline(final boolean aShowUnderline) {
    mShowUnderline = aShowUnderline;
  }

  void setClickIntent(Intent aClickIntent) {
    mClickIntent = aClickIntent;
  }
}
