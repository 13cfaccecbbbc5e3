/*
 * Re-enables the boomerang button; posted one second after each tap to debounce it.
 */
package com.drabemex.tosscall.ui.view;

class EnableButtonTask implements Runnable {
    private final CallOverlay view;

    EnableButtonTask(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.ivBoomerangCall.setEnabled(true);
    }
}
