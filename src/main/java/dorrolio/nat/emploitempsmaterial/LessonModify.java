package dorrolio.nat.emploitempsmaterial;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Adds and deletes lessons: one action bar tab puts FragmentAdd into the pager, the other
 * FragmentDelete.
 */
public class LessonModify extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_modify);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText(R.string.title_section1).setTabListener(new TabListener(new FragmentAdd())));
        actionBar.addTab(actionBar.newTab().setText(R.string.title_section2).setTabListener(new TabListener(new FragmentDelete())));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lessons may have changed: the reminder looks for the next first lesson again.
        SettingsActivity.setReminder(this);
    }

    /**
     * Shows its fragment in the pager while its tab is selected.
     */
    private static class TabListener implements ActionBar.TabListener {
        private final Fragment fragment;

        TabListener(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            ft.replace(R.id.pager, fragment);
        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }
    }
}
