/*
 * Checks MainActivity's day view and holds helpers the other test classes import. Lessons are
 * seeded under "array_<row> <hour>", with the row computed the way SettingsActivity.setReminder
 * computes it. launch then builds the activity from the launcher intent, and title and cardText
 * read the heading and cards. The tests cover merged cards, the empty day, the day and week
 * chooser, and the menu targets.
 */
package dorrolio.nat.emploitempsmaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The day's row as the app reads it, Monday being row 0 and week B adding 7. */
    static int row(Calendar day, boolean pairWeek) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Monday (2) gives row 0 and Sunday
        // (1) gives row 6. Wednesday gives (4 + 5) % 7 = 2, and 9 in an even week.
        int row = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return pairWeek && day.get(Calendar.WEEK_OF_YEAR) % 2 == 0 ? row + 7 : row;
    }

    static int todayRow(boolean pairWeek) {
        return row(Calendar.getInstance(), pairWeek);
    }

    static String currentWeekLabel() {
        // Uses the same even-week test as row, so week B matches rows 7 to 13.
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) % 2 == 0 ? " Week B" : " Week A";
    }

    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early unless the manifest's launcher entry is MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Runs whatever setup posted to the main thread before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.dayText)).getText().toString();
    }

    static String cardText(MainActivity activity, int card, int id) {
        // RecyclerView lays out children in a later pass, so the looper is idled first; card
        // indexes laid-out children.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lessonsList);
        return ((TextView) list.getChildAt(card).findViewById(id)).getText().toString();
    }

    static int cardCount(MainActivity activity) {
        // Does not idle, so it relies on launch having done so.
        return ((RecyclerView) activity.findViewById(R.id.lessonsList)).getChildCount();
    }

    static String dayName(int calendarDay) {
        // Indexed by DAY_OF_WEEK - 1 because Calendar numbers Sunday as 1.
        return new String[] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}[calendarDay - 1];
    }

    @Test
    public void startShowsTodaysLessonsMergedIntoCards() {
        int row = todayRow(true);
        // 8h and 9h share a subject and merge into one 2h card, while 10h Sport gets a 1h card:
        // two cards in all.
        prefs().edit().putString("array_" + row + " 8", "Mathematics").putString("array_" + row + " 9", "Mathematics")
                .putString("array_" + row + " 10", "Sport").apply();

        MainActivity activity = launch();

        assertEquals(dayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) + currentWeekLabel(), title(activity));
        assertEquals(2, cardCount(activity));
        assertEquals("Mathematics", cardText(activity, 0, R.id.lessonName));
        assertEquals("08h", cardText(activity, 0, R.id.startHour));
        assertEquals("2h", cardText(activity, 0, R.id.lessonDuration));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lessonsList);
        ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.lessonIcon);
        assertEquals(R.drawable.math, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Sport", cardText(activity, 1, R.id.lessonName));
        assertEquals("10h", cardText(activity, 1, R.id.startHour));
        assertEquals("1h", cardText(activity, 1, R.id.lessonDuration));
        // This toast shows at launch; the settings test turns help off and expects none.
        assertEquals(activity.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDayShowsTheFreeDayCard() {
        MainActivity activity = launch();

        assertEquals(1, cardCount(activity));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lessonsList);
        // With no lesson stored for today, the list holds only the free day card.
        assertNotNull(list.getChildAt(0).findViewById(R.id.lessonCardEmpty));
    }

    @Test
    public void dayChooserShowsTheChosenDayAndWeek() {
        // Rows 0 and 7 are Monday in weeks A and B at 8h, so the card shows which week is on
        // screen.
        prefs().edit().putString("array_0 8", "Music").putString("array_7 8", "Philosophy").apply();
        boolean weekB = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) % 2 == 0;
        MainActivity activity = launch();
        View dayChooser = activity.findViewById(R.id.dayChooser);

        activity.findViewById(R.id.changeDay).performClick();
        assertEquals(View.VISIBLE, dayChooser.getVisibility());

        activity.findViewById(R.id.monday).performClick();
        // Lets work delayed by up to a second finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Monday" + currentWeekLabel(), title(activity));
        assertEquals(weekB ? "Philosophy" : "Music", cardText(activity, 0, R.id.lessonName));
        assertEquals(View.INVISIBLE, dayChooser.getVisibility());

        activity.findViewById(R.id.changeWeek).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(weekB ? "Monday Week A" : "Monday Week B", title(activity));
        assertEquals(weekB ? "Music" : "Philosophy", cardText(activity, 0, R.id.lessonName));

        activity.findViewById(R.id.changeDay).performClick();
        activity.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, dayChooser.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.changeDay).getVisibility());

        // A long press returns to today in the current week.
        activity.findViewById(R.id.changeDay).performLongClick();
        assertEquals(dayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) + currentWeekLabel(), title(activity));
    }

    @Test
    public void optionsMenuOpensTheOtherScreens() {
        MainActivity activity = launch();

        // Only the target class of each started intent is checked.
        shadowOf(activity).clickMenuItem(R.id.modifyLesson);
        assertEquals(LessonModify.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.infos);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
