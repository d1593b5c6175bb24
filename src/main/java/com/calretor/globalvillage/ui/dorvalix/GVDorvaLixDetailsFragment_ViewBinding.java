/*
 * Wires three clickable views of the fragment's layout to its bookView, close and openGallery
 * methods, and removes that wiring on unbind. The constructor needs the inflated root as source,
 * since each of the three ids must be found. unbind may run once; after it, every field is null.
 */
package com.calretor.globalvillage.ui.dorvalix;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVDorvaLixDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null as its already-cleared marker.
   */
  public GVDorvaLixDetailsFragment target;

  public View viewBookService;

  public View viewCloseTicket;

  public View viewViewGallery;

  @UiThread
  public GVDorvaLixDetailsFragment_ViewBinding(final GVDorvaLixDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string only names the handler
    // in that error message.
    view = Utils.findRequiredView(source, R.id.bookService, "method 'bookView'");
    viewBookService = view;
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // pass, so a quick double tap calls bookView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookView();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'close'");
    viewCloseTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewViewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGallery();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBookService.setOnClickListener(null);
    viewBookService = null;
    viewCloseTicket.setOnClickListener(null);
    viewCloseTicket = null;
    viewViewGallery.setOnClickListener(null);
    viewViewGallery = null;
  }
}
