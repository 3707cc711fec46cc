/*
 * Popup menu listener for the playing fragment that opens SleepTimerDialog for the time item and
 * wires it to a SleepTimerSelectionListener that schedules the timer.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.PopupMenu.OnMenuItemClickListener;
import android.view.MenuItem;

import com.pelnotra.galaxy.samsungplayer.R;

class SleepTimerMenuListener implements OnMenuItemClickListener {
   final PlayingFragment owner ;
    SleepTimerMenuListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_time:
               FragmentManager fm =  owner.getFragmentManager();
                SleepTimerDialog dialog = new SleepTimerDialog();
                dialog.setListener(new SleepTimerSelectionListener(this,dialog));
                // Without a fragment manager the dialog is not shown, yet the item still counts as
                // handled.
                if (fm != null) {
                    dialog.show(fm, "Sample Fragment");
                }
                return true;
        }
        // Other items return false so they are left to other handlers.
        return false;
    }
}
