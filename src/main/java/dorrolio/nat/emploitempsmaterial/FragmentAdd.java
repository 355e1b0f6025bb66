/*
 * Lets the user pick a day, hour and subject from three spinners and saves that subject into the
 * default shared preferences under a key built from a day index and the hour. A shared inner
 * listener copies each spinner's selection into the fields, and the add button reads those fields
 * when clicked. Week A uses day indices 0 to 6 and week B uses 7 to 13, so Wednesday of week B at
 * hour 14 becomes the key "array_9 14". When the "pairWeek" preference is false the week selector
 * is hidden, but its current state still decides which keys are written.
 */
package dorrolio.nat.emploitempsmaterial;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

/**
 *
 * Add Lessons
 *
 */
public class FragmentAdd extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private String lessonSelected = "";
    private String daySelected = "";
    /**
     * Stays 0 until the hour spinner reports a numeric item.
     */
    private int hourSelected = 0;
    /**
     * Set by toDay to 0 to 6; it stays 0 until a known day name is selected.
     */
    private int daySelectedInt;
    /**
     * Week B index, recomputed as daySelectedInt + 7 on each add click.
     */
    private int daySelectedIntB;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lesson_add, container, false);

        final Spinner lessonAddDaySpinner = (Spinner) v.findViewById(R.id.addDay);
        final Spinner lessonAddHourSpinner = (Spinner) v.findViewById(R.id.addHour);
        final Spinner lessonSubjectSpinner = (Spinner) v.findViewById(R.id.addLesson);

        final WeekButton weekButton = (WeekButton) v.findViewById(R.id.weekButton);

        // Separate listener instances, but all write to this fragment's fields and tell the
        // spinners apart by view id.
        lessonAddDaySpinner.setOnItemSelectedListener(new MyOnItemListener());
        lessonAddHourSpinner.setOnItemSelectedListener(new MyOnItemListener());
        lessonSubjectSpinner.setOnItemSelectedListener(new MyOnItemListener());

        // The delete screen reads and writes the same default preferences file, so keys written
        // here are the ones it removes.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        // The default of true keeps the week selector visible unless the preference was explicitly
        // set to false.
        if (!preferences.getBoolean("pairWeek", true))
            weekButton.setVisibility(View.GONE);

        Button addButton = (Button) v.findViewById(R.id.addButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if all fields are selected
                if (lessonSelected.equals(getString(R.string.spinnerLesson)) || daySelected.equals(getString(R.string.spinnerDay))) {
                    // The hour is not part of this check, because hourSelected always holds a
                    // number.
                    Toast.makeText(getActivity().getApplicationContext(), R.string.selectSubject, Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = preferences.edit();

                    // Check Week Button State
                    daySelectedIntB = daySelectedInt + 7;
                    // Example: Thursday is index 3, so week B stores it under index 10.
                    WeekButton.WeekEnum weekState = weekButton.getState();
                    if (weekState == WeekButton.WeekEnum.A) {
                        editor.putString("array_" + daySelectedInt + " " + hourSelected, lessonSelected);
                    } else if (weekState == WeekButton.WeekEnum.B) {
                        editor.putString("array_" + daySelectedIntB + " " + hourSelected, lessonSelected);
                    } else {
                        // Any state other than A or B saves the lesson in both weeks at the same
                        // hour.
                        editor.putString("array_" + daySelectedInt + " " + hourSelected, lessonSelected);
                        editor.putString("array_" + daySelectedIntB + " " + hourSelected, lessonSelected);
                    }
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();

                    Toast.makeText(getActivity().getApplicationContext(), R.string.lessonAdded, Toast.LENGTH_SHORT).show();
                }
            }
        });

        return v;
    }

    /**
     * These interface methods are empty; selections and clicks are handled by MyOnItemListener and
     * the anonymous button listener.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * @param day Day selected from the spinner
     */
    private void toDay(String day) {
        // Matches English and French day names to the same index; any other text, such as the
        // spinner's placeholder, leaves daySelectedInt unchanged.
        switch (day) {
            case "Monday":
            case "Lundi":
                daySelectedInt = 0;
                break;
            case "Tuesday":
            case "Mardi":
                daySelectedInt = 1;
                break;
            case "Wednesday":
            case "Mercredi":
                daySelectedInt = 2;
                break;
            case "Thursday":
            case "Jeudi":
                daySelectedInt = 3;
                break;
            case "Friday":
            case "Vendredi":
                daySelectedInt = 4;
                break;
            case "Saturday":
            case "Samedi":
                daySelectedInt = 5;
                break;
            case "Sunday":
            case "Dimanche":
                daySelectedInt = 6;
                break;
        }
    }

    private class MyOnItemListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.addDay:
                    // The raw text is kept so the add button can compare it with the placeholder
                    // string.
                    daySelected = parent.getItemAtPosition(position).toString();
                    toDay(daySelected);
                    break;
                case R.id.addHour:
                    try {
                        // Example: an item "8" sets hourSelected to 8.
                        hourSelected = Integer.valueOf(parent.getItemAtPosition(position).toString());
                    } catch (NumberFormatException nfe) {
                        // Non-numeric entries keep the previous hour
                    }
                    break;
                case R.id.addLesson:
                    lessonSelected = parent.getItemAtPosition(position).toString();
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
