package dorrolio.nat.emploitempsmaterial;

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
        assertEquals(4, settings.getPreferenceScreen().getPreferenceCount());
        ((CheckBoxPreference) settings.findPreference("pairWeek")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("help")).setChecked(false);
        // Today's week A row is read whatever the week, the week B row never.
        prefs().edit().putString("array_" + todayRow(false) + " 14", "Biology")
                .putString("array_" + (todayRow(false) + 7) + " 8", "Sport").apply();
        ShadowToast.reset();

        MainActivity main = launch();

        assertEquals(dayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), title(main));
        assertEquals("Biology", cardText(main, 0, R.id.lessonName));
        assertEquals(0, ShadowToast.shownToastCount());
        LessonModify modify = Robolectric.buildActivity(LessonModify.class).setup().get();
        assertEquals(View.GONE, modify.findViewById(R.id.weekButton).getVisibility());
        modify.getActionBar().selectTab(modify.getActionBar().getTabAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, modify.findViewById(R.id.weekButtonDelete).getVisibility());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void reminderSetsAnAlarmBeforeTomorrowsFirstLesson() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        int row = row(tomorrow, true);
        // Today's lesson at midnight is already behind, and the other week's row is not read.
        int otherWeekRow = row < 7 ? row + 7 : row - 7;
        prefs().edit().putString("array_" + row + " 8", "Mathematics").putString("array_" + row + " 9", "Music")
                .putString("array_" + otherWeekRow + " 7", "Sport").putString("array_" + todayRow(true) + " 0", "Lunch").apply();
        SettingsActivity settings = openFromMenu();
        ((ListPreference) settings.findPreference("roadTime")).setValue("30");
        assertNull(alarms().getNextScheduledAlarm());

        ((CheckBoxPreference) settings.findPreference("reminder")).setChecked(true);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar leave = (Calendar) tomorrow.clone();
        leave.set(Calendar.HOUR_OF_DAY, 7);
        leave.set(Calendar.MINUTE, 30);
        leave.set(Calendar.SECOND, 0);
        leave.set(Calendar.MILLISECOND, 0);
        assertEquals(leave.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(NotifService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        ((CheckBoxPreference) settings.findPreference("reminder")).setChecked(false);
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        prefs().edit().clear().apply();
        ((CheckBoxPreference) settings.findPreference("reminder")).setChecked(true);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void notifServicePostsTheLeaveNotification() {
        NotifService service = Robolectric.setupService(NotifService.class);

        service.onHandleIntent(new Intent(service, NotifService.class));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("It's time to go to school", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have to leave now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
