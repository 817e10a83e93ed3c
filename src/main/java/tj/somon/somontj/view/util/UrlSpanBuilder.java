/*
 * Collects a URL, an underline flag and a link colour, then build creates a UrlSpan that carries
 * them.
 */
package tj.somon.somontj.view.util;

import android.content.Intent;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public final class UrlSpanBuilder {

  private String mUrl;
  private boolean mUnderline;
  private Intent mIntent;
  private int mLinkColor;

  public UrlSpanBuilder(@NonNull final String aUrl) {
    mUrl = aUrl;
  }

  @NonNull
  public UrlSpanBuilder underline(boolean aUnderline) {
    mUnderline = aUnderline;
    return this;
  }

  @NonNull
  public UrlSpanBuilder linkColor(int aColor) {
    mLinkColor = aColor;
    return this;
  }

  public URLSpan build() {
    // The NonNull annotation is not enforced at runtime, so a null URL is rejected here.
    if (mUrl == null) {
      throw new IllegalArgumentException("No url provided for span");
    }
    UrlSpan span = new UrlSpan(mUrl);
    span.setShowUnderline(mUnderline);
    span.setClickIntent(mIntent);
    // A colour of zero, the default, leaves the span's standard link colour.
    span.setLinkColor(mLinkColor);
    return span;
  }

}
