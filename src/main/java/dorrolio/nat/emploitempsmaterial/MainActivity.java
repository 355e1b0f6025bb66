/*
 * Shows a two-week school timetable, one day at a time. onCreate loads a 14 by 24 grid of subject
 * names from the default shared preferences. DayPicker turns the chosen weekday and the parity of
 * the week number into a grid row and sets the title. getData merges runs of equal hours in that
 * row into Agenda entries for the list adapter. The fields today and week are shared state: the
 * day-chooser buttons, the week button and a long press on the floating button change them, and
 * each change rebuilds the adapter. The floating button opens the day chooser with a circular
 * reveal, and Hide plays it in reverse.
 */
package dorrolio.nat.emploitempsmaterial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class MainActivity extends Activity {

    /**
     * Rows 0 to 6 hold Monday to Sunday of week A, or of the only week; rows 7 to 13 hold the same
     * days of week B. A column index becomes an entry's startHour, and "" marks a free slot. The
     * grid is static, so all instances share it, and every onCreate fills it again.
     */
    private static final String[][] lessons = new String[14][24];
    /**
     * Calendar.getInstance() fixes the time once, so every later get on this instance returns
     * values from when the activity was created.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Holds a Calendar.DAY_OF_WEEK constant, from SUNDAY (1) to SATURDAY (7). The day buttons
     * overwrite it and DayPicker reads it.
     */
    private int today = calendar.get(Calendar.DAY_OF_WEEK);
    /**
     * Stored as a double so Paire can compare week / 2 with its floor. For example, 15 gives 7.5
     * against 7.0, so the week is odd.
     */
    private double week = calendar.get(Calendar.WEEK_OF_YEAR);

    /**
     * Matches French or English subject names exactly, case included. Any other name, "" included,
     * gets the basic icon.
     */
    private static int getIcon(String lesson)
    {
        int icon;
        switch (lesson)
        {
            case "Anglais": case "D.N.L.": case "Italien": case "Italian":
                icon = R.drawable.language;
                break;
            case "S.V.T.": case "Biology":
                icon = R.drawable.biology;
                break;
            case "Histoire Géographie": case "History Geography":
                icon = R.drawable.geography;
                break;
            case "Physique Chimie": case "Physics and chemistry":
                icon = R.drawable.chemistry;
                break;
            case "Mathématiques": case "Mathematics":
                icon = R.drawable.math;
                break;
            case "Musique": case "Music":
                icon = R.drawable.music;
                break;
            case "Philosophie": case "Philosophy":
                icon = R.drawable.philosophy;
                break;
            case "Repas": case "Lunch":
                icon = R.drawable.food;
                break;
            case "Sport":
                icon = R.drawable.sport;
                break;
            default:
                icon = R.drawable.basic;
                break;
        }
        return icon;
    }

    /**
     * Example row ["", "Maths", "Maths", "Sport", "", ...]. At i=1 the run counts up to duration
     * 2, giving Maths starting at 1 for 2 hours. At i=2 nothing is added because the cell equals
     * the one before it. At i=3 the result is Sport, 1 hour. A row that is entirely empty yields
     * one Agenda flagged empty, so the adapter gets a placeholder item instead of an empty list.
     */
    private List<Agenda> getData(int row) {
        List<Agenda> data = new ArrayList<>();
        String[] lessonOfDay = lessons[row];

        if (!empty(lessonOfDay)) {

            for (int i = 0; i < lessonOfDay.length; i++) {
                int duration = 1;

                // Combiner les heures égales
                for (int j = 1; (i+j) <lessonOfDay.length && lessons[row][i].equals(lessons[row][i+j]); j++) {
                    duration++;
                }

                // Adds only the first cell of each non-empty run. The i == 0 test keeps the code
                // from reading index -1.
                if (!lessonOfDay[i].equals("") && (i == 0 || !lessonOfDay[i].equals(lessonOfDay[i-1]))) {
                    Agenda current = new Agenda();
                    current.subjectName = lessonOfDay[i];
                    current.iconId = getIcon(lessonOfDay[i]);
                    current.startHour = i;
                    current.lessonDuration = duration;
                    data.add(current);
                }
            }
        } else {
            Agenda current = new Agenda();
            current.empty = true;
            data.add(current);
        }
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // This flag is only written in this class, on first launch; nothing here reads it to
        // change behaviour.
        boolean previouslyStarted = prefs.getBoolean(this.getString(R.string.pref_previously_started), false);

        // Marquer que l'application a déjà été lancée
        if(!previouslyStarted) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(this.getString(R.string.pref_previously_started), true);
            edit.apply();
        }

        // Each cell comes from the key "array_<row> <column>", for example "array_7 9". A missing
        // key gives "". This loop must finish before getData runs further down.
        for (int i = 0; i < 14; i++) {
            for (int j = 0; j < 24; j++) {
                lessons[i][j] = prefs.getString("array_" + i + " " + j, "");
            }
        }

        final RecyclerView mRecyclerView;
        RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> mAdapter;
        RecyclerView.LayoutManager mLayoutManager;
        final FloatingActionButton fab;
        final RelativeLayout dayChooser;
        ImageButton close;
        Button monday,tuesday,wednesday,thursday,friday,saturday,sunday,changeWeek;

        mRecyclerView = (RecyclerView) findViewById(R.id.lessonsList);
        fab = (FloatingActionButton) findViewById(R.id.changeDay);
        dayChooser = (RelativeLayout) findViewById(R.id.dayChooser);
        close = (ImageButton) findViewById(R.id.close);
        monday = (Button) findViewById(R.id.monday);
        tuesday = (Button) findViewById(R.id.tuesday);
        wednesday = (Button) findViewById(R.id.wednesday);
        thursday = (Button) findViewById(R.id.thursday);
        friday = (Button) findViewById(R.id.friday);
        saturday = (Button) findViewById(R.id.saturday);
        sunday = (Button) findViewById(R.id.sunday);
        changeWeek = (Button) findViewById(R.id.changeWeek);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // DayPicker looks up the title view, so this call has to come after setContentView.
        mAdapter = new RecyclerAdapter(this, getData(DayPicker(today)));
        mRecyclerView.setAdapter(mAdapter);
        // Links the floating button to the list's scrolling.
        fab.attachToRecyclerView(mRecyclerView);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reveal is centred on the floating button and starts at the button's height.
                // It ends at the panel's diagonal, which is large enough for the circle to cover
                // the whole panel from any centre inside it.
                int dx =( (fab.getLeft() + fab.getRight()) / 2);
                int dy = ((fab.getTop() + fab.getBottom()) /2);
                int startRadius = fab.getHeight();
                int finalRadius = (int) Math.sqrt(Math.pow(dayChooser.getWidth(), 2) + Math.pow(dayChooser.getHeight(), 2));

                Animator anim = ViewAnimationUtils.createCircularReveal(dayChooser, dx, dy, startRadius, finalRadius);
                anim.setDuration(300);

                // The button is hidden while the chooser is shown; Hide makes it visible again
                // when its animation ends.
                fab.setVisibility(View.INVISIBLE);
                dayChooser.setVisibility(View.VISIBLE);

                anim.start();
            }
        });

        fab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Resets day and week from the calendar fixed at creation, which undoes any
                // changes made with the chooser. Returning true consumes the long press so the
                // normal click does not also fire.
                today = calendar.get(Calendar.DAY_OF_WEEK);
                week = calendar.get(Calendar.WEEK_OF_YEAR);
                // A new adapter is built instead of updating the current one's data.
                RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> newAdapter = new RecyclerAdapter(mRecyclerView.getContext(), getData(DayPicker(today)));
                mRecyclerView.setAdapter(newAdapter);
                return true;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hide();
            }
        });

        // Click listener for days
        View.OnClickListener changeDayclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /* Get the id to know on which Button the click was done */
                int dayClicked = v.getId();

                /* Change the default day by the day clicked */
                switch (dayClicked) {
                    // Each day button replaces only the day; the current week parity is kept.
                    case R.id.sunday:
                        today = Calendar.SUNDAY;
                        break;
                    case R.id.monday:
                        today = Calendar.MONDAY;
                        break;
                    case R.id.tuesday:
                        today = Calendar.TUESDAY;
                        break;
                    case R.id.wednesday:
                        today = Calendar.WEDNESDAY;
                        break;
                    case R.id.thursday:
                        today = Calendar.THURSDAY;
                        break;
                    case R.id.friday:
                        today = Calendar.FRIDAY;
                        break;
                    case R.id.saturday:
                        today = Calendar.SATURDAY;
                        break;
                    // Adding one to week flips its parity, so DayPicker switches between the A and
                    // B rows. The day stays the same.
                    case R.id.changeWeek:
                        week++;
                        break;
                }

                // Refresh the recycler view
                RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> newAdapter = new RecyclerAdapter(mRecyclerView.getContext(), getData(DayPicker(today)));
                mRecyclerView.setAdapter(newAdapter);
                Hide();
            }
        };

        // "help" defaults to true and is not written in this class, so the hint toast appears on
        // each launch until something else stores false.
        boolean help = prefs.getBoolean("help", true);
        if(help){
            Toast toast = Toast.makeText(this, this.getString(R.string.toast), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        monday.setOnClickListener(changeDayclick);
        tuesday.setOnClickListener(changeDayclick);
        wednesday.setOnClickListener(changeDayclick);
        thursday.setOnClickListener(changeDayclick);
        friday.setOnClickListener(changeDayclick);
        saturday.setOnClickListener(changeDayclick);
        sunday.setOnClickListener(changeDayclick);
        changeWeek.setOnClickListener(changeDayclick);

    }

    /**
     * True for even week numbers. For example, 14 gives 7.0 == 7.0, which is week B once pairWeek
     * is on.
     */
    private boolean Paire() {
        return (week / 2) == Math.floor(week / 2);
    }

    // Return the row of the given day in week A or B, and show it in the title
    private int DayPicker(int today) {
        int row = 0;
        // With pairWeek off, parity is ignored: every weekday maps to rows 0 to 6 and the title
        // has no week suffix. With it on, an even week adds 7 to the row.
        boolean pairWeek = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext()).getBoolean("pairWeek", true);
        TextView dayText = (TextView) findViewById(R.id.dayText);

        // A value outside 1 to 7 matches no case, which leaves row at 0 and the title unchanged.
        switch (today) {
            // Sunday maps to row 6 in week A, or row 13 in week B.
            case Calendar.SUNDAY:
                if (Paire() && pairWeek){
                    dayText.setText(this.getString(R.string.sunday) + " " + this.getString(R.string.weekB));
                    row = 13;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.sunday) + " " + this.getString(R.string.weekA));
                        row = 6;
                    }
                    else{
                        dayText.setText(this.getString(R.string.sunday));
                        row = 6;
                    }
                }
                break;
            case Calendar.MONDAY:
                // Monday maps to row 0 in week A, or row 7 in week B. The days that follow step by
                // one in the same way.
                if (Paire() && pairWeek){
                    dayText.setText(this.getString(R.string.monday) + " " + this.getString(R.string.weekB));
                    row = 7;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.monday) + " " + this.getString(R.string.weekA));
                        row = 0;
                    }
                    else{
                        dayText.setText(this.getString(R.string.monday));
                        row = 0;
                    }
                }
                break;
            case Calendar.TUESDAY:
                if (Paire() && pairWeek){
                    dayText.setText(this.getString(R.string.tuesday) + " " + this.getString(R.string.weekB));
                    row = 8;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.tuesday) + " " + this.getString(R.string.weekA));
                        row = 1;
                    }
                    else{
                        dayText.setText(this.getString(R.string.tuesday));
                        row = 1;
                    }
                }
                break;
            case Calendar.WEDNESDAY:
                if (Paire() && (pairWeek)){
                    dayText.setText(this.getString(R.string.wednesday) + " " + this.getString(R.string.weekB));
                    row = 9;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.wednesday) + " " + this.getString(R.string.weekA));
                        row = 2;
                    }
                    else{
                        dayText.setText(this.getString(R.string.wednesday));
                        row = 2;
                    }
                }
                break;
            case Calendar.THURSDAY:
                if (Paire() && pairWeek){
                    dayText.setText(this.getString(R.string.thursday) + " " + this.getString(R.string.weekB));
                    row = 10;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.thursday) + " " + this.getString(R.string.weekA));
                        row = 3;
                    }
                    else{
                        dayText.setText(this.getString(R.string.thursday));
                        row = 3;
                    }
                }
                break;
            case Calendar.FRIDAY:
                if (Paire() && pairWeek){
                    dayText.setText(this.getString(R.string.friday) + " " + this.getString(R.string.weekB));
                    row = 11;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.friday) + " " + this.getString(R.string.weekA));
                        row = 4;
                    }
                    else{
                        dayText.setText(this.getString(R.string.friday));
                        row = 4;
                    }
                }
                break;
            case Calendar.SATURDAY:
                if (Paire() && pairWeek){
                    dayText.setText(this.getString(R.string.saturday) + " " + this.getString(R.string.weekB));
                    row = 12;
                }
                else {
                    if (pairWeek){
                        dayText.setText(this.getString(R.string.saturday) + " " + this.getString(R.string.weekA));
                        row = 5;
                    }
                    else{
                        dayText.setText(this.getString(R.string.saturday));
                        row = 5;
                    }
                }
                break;
        }

        return row;
    }

    //method for hide the choosedays menu
    private void Hide(){
        // Both views are looked up again because the views found in onCreate are local to that
        // method.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.changeDay);
        final RelativeLayout dayChooser = (RelativeLayout) findViewById(R.id.dayChooser);

        //get the center for the clipping circle
        int dx =( (fab.getLeft() + fab.getRight()) / 2);
        int dy = ((fab.getTop() + fab.getBottom()) /2);
        int startRadius = fab.getHeight();
        int finalRadius = (int) Math.sqrt(Math.pow(dayChooser.getWidth(), 2) + Math.pow(dayChooser.getHeight(), 2));

        // The radii are swapped compared with the reveal, so the circle shrinks back into the
        // button.
        Animator anim = ViewAnimationUtils.createCircularReveal(dayChooser, dx, dy, finalRadius, startRadius);
        anim.setDuration(300);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The clip is removed once the animation ends, so the panel must be made invisible
                // here or it would show again at full size.
                dayChooser.setVisibility(View.INVISIBLE);
                fab.setVisibility(View.VISIBLE);
            }
        });
        anim.start();
    }

    // Look if the full array is empty
    private boolean empty(String[] lessonOfDay) {
        boolean status = true;

        for (String lesson : lessonOfDay) {
            if (!lesson.equals("")) {
                status = false;
                break;
            }
        }

        return status;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The three known items each start their activity and return true. Any other id is passed
        // to the superclass.
        if (id == R.id.action_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingsIntent);
        } else if (id == R.id.modifyLesson) {
            Intent lessonModifyIntent = new Intent(this, LessonModify.class);
            startActivity(lessonModifyIntent);
        } else if (id == R.id.infos) {
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
