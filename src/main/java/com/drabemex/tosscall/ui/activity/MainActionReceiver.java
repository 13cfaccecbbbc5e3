/*
 * Dispatches local broadcasts for the main screen by their action string. Depending on the action,
 * it refreshes or reloads the contacts page, refreshes the recent-call page, updates the alert
 * badge, or shows the main popup. One action instead schedules the main activity to start again
 * and ends the process. Pages are looked up through the activity's TabPagerAdapter, which only
 * holds pages that are currently instantiated, so each page call is skipped when the lookup gives
 * null. Actions matching none of the strings are logged and otherwise ignored.
 */
package com.drabemex.tosscall.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.ui.fragment.ContactsFragment;
import com.drabemex.tosscall.ui.fragment.RecentCallFragment;

class MainActionReceiver extends BroadcastReceiver {

    final MainActivity mainActivity;

    MainActionReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug("-----------------------------------");
        Logger.debug("local action: " + intent.getAction());
        if ("com.drabemex.tosscall.UPDATE_CONTACTS_LIST".equals(action)) {
            // Page 0 is the contacts page in TabPagerAdapter.getItem. The cast assumes the view
            // pager's adapter is a TabPagerAdapter.
            ContactsFragment contactsFragment = (ContactsFragment) ((TabPagerAdapter) (mainActivity.viewPager.getAdapter())).getFragment(0);
            if (contactsFragment != null) contactsFragment.refresh();
        } else if ("com.drabemex.tosscall.UPDATE_ALERT_BULLET".equals(action)) {
            mainActivity.updateAlertBadge();
        } else if ("com.drabemex.tosscall.REQUEST_RELATIONSHIP".equals(action)) {
            ContactsFragment contactsFragment = (ContactsFragment) ((TabPagerAdapter) (mainActivity.viewPager.getAdapter())).getFragment(0);
            if (contactsFragment != null) contactsFragment.loadContacts(false);
        } else if("com.drabemex.tosscall.KILL_SERVICE".equals(action)) {
            // Schedule a restart of the main screen, then kill the process
            Intent restartIntent = new Intent(context, MainActivity.class);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int pendingIntentId = 123456;
            // FLAG_CANCEL_CURRENT replaces any pending intent already registered with the same
            // request code, so repeated kills leave a single scheduled start.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, pendingIntentId, restartIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The alarm fires 100 ms after the current wall-clock time. It has to be set before
            // killProcess, because nothing after that call runs.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if ("com.drabemex.tosscall.UPDATE_CALL_LOG_LIST".equals(action)) {
            // Page 1 is the recent-call page in TabPagerAdapter.getItem.
            RecentCallFragment recentCallFragment = (RecentCallFragment) ((TabPagerAdapter) (mainActivity.viewPager.getAdapter())).getFragment(1);
            if (recentCallFragment != null) recentCallFragment.refresh();
        } else if ("com.drabemex.tosscall.PROCESS_MAIN_POPUP".equals(action)) {
            mainActivity.showPopupIfNeeded();
        }
    }
}
