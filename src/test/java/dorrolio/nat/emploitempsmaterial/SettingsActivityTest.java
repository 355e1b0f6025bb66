/*
 * Checks what the settings change on other screens: the pairWeek and help switches, and the alarm
 * that SettingsActivity.setReminder keeps in step with stored lessons. Preferences are changed
 * through the preference objects, so values land in the default SharedPreferences. For reminder
 * and roadTime, the activity's listener reschedules at once. alarms exposes the shadow
 * AlarmManager, and trigger times are compared with times built by at. The last test fires the
 * alarm and runs NotifService directly.
 */
package dorrolio.nat.emploitempsmaterial;

import static dorrolio.nat.emploitempsmaterial.LessonModifyTest.choose;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.cardText;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.dayName;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.launch;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.prefs;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.row;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.title;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.todayRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity openFromMenu() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup resumes the activity, which registers its preference listener.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static ShadowAlarmManager alarms() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @SuppressWarnings("deprecation")
    @Test
    public void pairWeekAndHelpOffChangeTheOtherScreens() {
        SettingsActivity settings = openFromMenu();
        // The four preferences are pairWeek, help, reminder and roadTime.
        assertEquals(4, settings.getPreferenceScreen().getPreferenceCount());
        ((CheckBoxPreference) settings.findPreference("pairWeek")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("help")).setChecked(false);
        // Today's week A row is read whatever the week, the week B row never.
        prefs().edit().putString("array_" + todayRow(false) + " 14", "Biology")
                .putString("array_" + (todayRow(false) + 7) + " 8", "Sport").apply();
        // Drops toasts shown so far, so the count below covers only the launch.
        ShadowToast.reset();

        MainActivity main = launch();

        assertEquals(dayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), title(main));
        // Sport at 8h would come before Biology if the week B row were read.
        assertEquals("Biology", cardText(main, 0, R.id.lessonName));
        assertEquals(0, ShadowToast.shownToastCount());
        LessonModify modify = Robolectric.buildActivity(LessonModify.class).setup().get();
        assertEquals(View.GONE, modify.findViewById(R.id.weekButton).getVisibility());
        modify.getActionBar().selectTab(modify.getActionBar().getTabAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, modify.findViewById(R.id.weekButtonDelete).getVisibility());
    }

    /** The time of day on the given day, in milliseconds. */
    private static long at(Calendar day, int hour, int minute) {
        // Cloned so the caller's Calendar is untouched. A lenient Calendar carries a negative
        // minute back, so at(day, 0, -45) is 23:15 the day before.
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    @SuppressWarnings("deprecation")
    @Test
    public void reminderSetsAnExactAlarmBeforeTheNextFirstLessonAndAgainWhenLessonsChange() {
        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DAY_OF_YEAR, 2);
        int row = row(inTwoDays, true);
        // Today's lesson at midnight is already behind, and the other week's row is not read.
        int otherWeekRow = row < 7 ? row + 7 : row - 7;
        prefs().edit().putString("array_" + row + " 10", "Mathematics").putString("array_" + row + " 11", "Music")
                .putString("array_" + otherWeekRow + " 7", "Sport").putString("array_" + todayRow(true) + " 0", "Lunch").apply();
        SettingsActivity settings = openFromMenu();
        ((ListPreference) settings.findPreference("roadTime")).setValue("45");
        // The roadTime change fires the listener, but with the reminder off setReminder only
        // cancels.
        assertNull(alarms().getNextScheduledAlarm());

        ((CheckBoxPreference) settings.findPreference("reminder")).setChecked(true);

        // One alarm: the day's first lesson, 10h minus 45 minutes, gives 9:15 in two days. Only
        // the first lesson of a day is tried, so 11h Music plays no part.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertEquals(at(inTwoDays, 9, 15), alarm.getTriggerAtMs());
        assertEquals(NotifService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        ((CheckBoxPreference) settings.findPreference("reminder")).setChecked(false);
        // Unchecking cancels the pending intent and schedules nothing new.
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // Clearing removes every lesson and roadTime, so re-enabling finds no lesson in the 15
        // days searched.
        prefs().edit().clear().apply();
        ((CheckBoxPreference) settings.findPreference("reminder")).setChecked(true);
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // A lesson added at 8 tomorrow reaches the alarm when the user leaves LessonModify.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        ActivityController<LessonModify> modify = Robolectric.buildActivity(LessonModify.class).setup();
        // Day position is the row plus one, and hour position 0 is 8h. The week button is
        // untouched, so both week rows get the lesson whatever tomorrow's parity.
        choose(modify.get(), new int[] {R.id.addDay, R.id.addHour, R.id.addLesson}, row(tomorrow, false) + 1, 0, 6);
        modify.get().findViewById(R.id.addButton).performClick();
        // Adding alone does not reschedule; LessonModify.onPause does.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        modify.pause();
        // roadTime was cleared, so the default of 15 applies: 8:00 - 15 minutes = 7:45 tomorrow.
        assertEquals(at(tomorrow, 7, 45), alarms().getNextScheduledAlarm().getTriggerAtMs());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void firedReminderPostsTheLeaveNotificationAndSetsTheNextAlarmUpToTwoWeeksAhead() {
        // With week B on, today's row comes back in 14 days; today's lesson at 0h is behind.
        prefs().edit().putString("array_" + todayRow(true) + " 0", "Lunch").putString("roadTime", "45").apply();
        ((CheckBoxPreference) openFromMenu().findPreference("reminder")).setChecked(true);
        Calendar inTwoWeeks = Calendar.getInstance();
        inTwoWeeks.add(Calendar.DAY_OF_YEAR, 14);
        // Today's 0h lesson less 45 minutes is already past, and no day matches until offset 14,
        // giving 23:15 on day 13. peek leaves the alarm listed for fireAlarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(at(inTwoWeeks, 0, -45), alarm.getTriggerAtMs());

        alarms().fireAlarm(alarm);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        Intent fired = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        NotifService service = Robolectric.buildService(NotifService.class, fired).create().get();
        // Called directly, so the work runs on the test thread.
        service.onHandleIntent(fired);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("It's time to go to school", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have to leave now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Handling the intent set the alarm again; with the clock unchanged, the search lands on
        // the same time.
        assertEquals(at(inTwoWeeks, 0, -45), alarms().getNextScheduledAlarm().getTriggerAtMs());
    }
}
