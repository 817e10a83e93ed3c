/*
 * Wraps the fragment_barcode_scanner layout around its one required child, a ZXingScannerView from
 * the me.dm7 barcode scanner library. Both inflate overloads end in bind, which looks up the
 * scanner child by id and pairs it with the root. A missing child leads to a NullPointerException
 * that carries the id's resource name, so no binding exists with a null scanner.
 */
package com.syverix.postad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.postad.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * A view binding for resource layout file {@code R.layout.fragment_barcode_scanner}.
 */
public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ZXingScannerView child with id scanner. bind sets it, and it is never null.
   */
  @NonNull
  public final ZXingScannerView scanner;

  private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZXingScannerView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the layout itself. Attachment follows only
    // when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label keeps the failed id for the error message. When the view is
    // found, the method returns from inside the block.
    missingId: {
      id = R.id.scanner;
      ZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown.
      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, scanner);
    }
    // Resolves the numeric id to its full package:type/entry name so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
