/*
 * Connects SelectLocationActivity to its layout. The constructor looks up the map, the result list
 * and the search field by id and stores them in the activity's public fields. It also wires the
 * search and locate buttons to search() and locationToCurrent() through debounced click listeners.
 * unbind reverses all of this and can run only once.
 */
package com.evtara.fws.mvp.ui.start;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.evtara.fws.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  public SelectLocationActivity target;

  /**
   * Kept so that unbind can detach this button's click listener.
   */
  public View btnSearchView;

  public View locateView;

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.rvSuggestionLAddress =
        Utils.findRequiredViewAsType(source, R.id.rv_suggestion_l_address, "field 'rvSuggestionLAddress'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.locate, "method 'locationToCurrent'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationToCurrent();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    SelectLocationActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rvSuggestionLAddress = null;
    target.etSearch = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    locateView.setOnClickListener(null);
    locateView = null;
  }
}
