/*
 * Posted against EqualizerFragment to ask its state listener to refresh. The listener is looked up
 * when the runnable runs, not when it is created.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

class RefreshRunnable implements Runnable {

    final EqualizerFragment fragment;

    RefreshRunnable(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null listener at run time makes this a no-op.
        if (fragment.stateListener != null)
            fragment.stateListener.refresh();
    }
}
