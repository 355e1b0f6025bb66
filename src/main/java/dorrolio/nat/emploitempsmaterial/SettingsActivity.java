package dorrolio.nat.emploitempsmaterial;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * Shows the settings, which live in the default SharedPreferences: pairWeek, help, and the
 * reminder with its road time.
 */
public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_main);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("reminder".equals(key) || "roadTime".equals(key)) {
            setReminder(this);
        }
    }

    /**
     * While the reminder is on, sets the alarm that starts NotifService road-time minutes before
     * the next first lesson still ahead, looking at today and the coming two weeks; otherwise, or
     * with no such lesson, the alarm is cancelled.
     */
    static void setReminder(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent notif = PendingIntent.getService(context, 0, new Intent(context, NotifService.class), 0);
        alarmManager.cancel(notif);
        if (!prefs.getBoolean("reminder", false)) {
            return;
        }
        int roadTime = Integer.parseInt(prefs.getString("roadTime", "15"));
        boolean pairWeek = prefs.getBoolean("pairWeek", true);
        Calendar now = Calendar.getInstance();

        for (int offset = 0; offset <= 14; offset++) {
            Calendar leave = Calendar.getInstance();
            leave.add(Calendar.DAY_OF_YEAR, offset);
            // The rows of MainActivity: Monday to Sunday are 0 to 6, plus 7 in an even week.
            int row = (leave.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            if (pairWeek && leave.get(Calendar.WEEK_OF_YEAR) % 2 == 0) {
                row += 7;
            }
            for (int hour = 0; hour < 24; hour++) {
                if (!prefs.getString("array_" + row + " " + hour, "").equals("")) {
                    leave.set(Calendar.HOUR_OF_DAY, hour);
                    leave.set(Calendar.MINUTE, 0);
                    leave.set(Calendar.SECOND, 0);
                    leave.set(Calendar.MILLISECOND, 0);
                    leave.add(Calendar.MINUTE, -roadTime);
                    if (leave.after(now)) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, leave.getTimeInMillis(), notif);
                        return;
                    }
                    break;
                }
            }
        }
    }
}
