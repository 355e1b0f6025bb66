/*
 * Exercises LessonModify's add and delete tabs and checks what they write to the default
 * SharedPreferences, where a lesson is a string stored under "array_<row> <hour>". open selects a
 * tab and idles the main looper so the fragment replace commits before views are looked up. choose
 * sets spinner positions and idles again so the spinners report their selections. The tests then
 * read back the stored entries and the toasts, and in the first test the card MainActivity builds
 * from the entry.
 */
package dorrolio.nat.emploitempsmaterial;

import static dorrolio.nat.emploitempsmaterial.MainActivityTest.cardText;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.launch;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.prefs;
import static dorrolio.nat.emploitempsmaterial.MainActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonModifyTest {

    private static LessonModify open(int tab) {
        LessonModify activity = Robolectric.buildActivity(LessonModify.class).setup().get();
        // Selecting the tab runs TabListener.onTabSelected, which swaps that tab's fragment into
        // the pager.
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(tab));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the items at the given positions, then lets the spinners report them. */
    static void choose(LessonModify activity, int[] spinners, int... positions) {
        for (int i = 0; i < spinners.length; i++) {
            ((Spinner) activity.findViewById(spinners[i])).setSelection(positions[i]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addStoresTheLessonInTheChosenWeek() {
        LessonModify activity = open(0);
        // Per the assertions, day position 3 is row 2 (Wednesday), hour position 1 is 9h and
        // lesson position 6 is Music.
        choose(activity, new int[] {R.id.addDay, R.id.addHour, R.id.addLesson}, 3, 1, 6);
        View weekButton = activity.findViewById(R.id.weekButton);
        // After two clicks the button reads week B, so only row 2 + 7 = 9 is written.
        weekButton.performClick();
        weekButton.performClick();
        assertEquals(activity.getString(R.string.semB), ((WeekButton) weekButton).getText().toString());

        activity.findViewById(R.id.addButton).performClick();

        assertEquals("Music", prefs().getString("array_9 9", ""));
        assertFalse(prefs().contains("array_2 9"));
        assertEquals(activity.getString(R.string.lessonAdded), ShadowToast.getTextOfLatestToast());

        MainActivity main = launch();
        main.findViewById(R.id.wednesday).performClick();
        // Picking a day keeps the current week, so the week is flipped only when today is in week
        // A.
        if (!title(main).endsWith("Week B")) {
            main.findViewById(R.id.changeWeek).performClick();
        }
        assertEquals("Wednesday Week B", title(main));
        assertEquals("Music", cardText(main, 0, R.id.lessonName));
        assertEquals("09h", cardText(main, 0, R.id.startHour));
    }

    @Test
    public void addWithBothWeeksStoresBothRowsAndNeedsADayAndASubject() {
        LessonModify activity = open(0);
        int[] spinners = {R.id.addDay, R.id.addHour, R.id.addLesson};

        // A missing subject, then a missing day, are each refused with a toast and store nothing,
        // giving two toasts.
        choose(activity, spinners, 3, 1, 0);
        activity.findViewById(R.id.addButton).performClick();
        choose(activity, spinners, 0, 1, 6);
        activity.findViewById(R.id.addButton).performClick();
        assertEquals(activity.getString(R.string.selectSubject), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(prefs().contains("array_2 9"));

        // With the week button never clicked, the add writes both rows, 2 and 9.
        choose(activity, spinners, 3, 1, 6);
        activity.findViewById(R.id.addButton).performClick();
        assertEquals("Music", prefs().getString("array_2 9", ""));
        assertEquals("Music", prefs().getString("array_9 9", ""));
    }

    @Test
    public void deleteRemovesTheChosenSlotAndLongPressClearsAll() {
        // Row 1 and row 8 are Tuesday 10h in weeks A and B; row 3 at 8h is left for the long press
        // to clear.
        prefs().edit().putString("array_1 10", "Sport").putString("array_8 10", "Sport").putString("array_3 8", "Lunch").apply();
        LessonModify activity = open(1);
        View delete = activity.findViewById(R.id.deleteButton);

        delete.performClick();
        assertEquals(activity.getString(R.string.pleaseSelect), ShadowToast.getTextOfLatestToast());
        assertEquals("Sport", prefs().getString("array_1 10", ""));

        // Day position 2 and hour position 2 give row 1 at 10h, and one week click limits the
        // delete to week A, so row 8 survives.
        choose(activity, new int[] {R.id.deleteDay, R.id.deleteHour}, 2, 2);
        activity.findViewById(R.id.weekButtonDelete).performClick();
        delete.performClick();
        assertFalse(prefs().contains("array_1 10"));
        assertEquals("Sport", prefs().getString("array_8 10", ""));
        assertEquals(activity.getString(R.string.lessonDeleted), ShadowToast.getTextOfLatestToast());

        // Reading with a default of "" covers an entry either removed or emptied.
        delete.performLongClick();
        assertEquals("", prefs().getString("array_8 10", ""));
        assertEquals("", prefs().getString("array_3 8", ""));
        assertEquals(activity.getString(R.string.allDeleted), ShadowToast.getTextOfLatestToast());
    }
}
