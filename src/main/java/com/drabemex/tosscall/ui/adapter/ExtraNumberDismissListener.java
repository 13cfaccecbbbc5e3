/*
 * Declares the callback that rows use to close the extra-number popup after a click.
 */
package com.drabemex.tosscall.ui.adapter;

public interface ExtraNumberDismissListener {
    void dismiss();
}
