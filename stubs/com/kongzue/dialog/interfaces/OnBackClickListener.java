// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.interfaces.OnBackClickListener): called when back is pressed on a dialog.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    boolean onBackClick();
}
