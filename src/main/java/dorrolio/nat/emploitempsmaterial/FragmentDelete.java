/*
 * Removes stored lessons using the same key scheme as the add screen: the day and hour spinners
 * feed the fields through an inner listener, and a click on the delete button removes the key for
 * week A, week B or both, depending on the week selector. A long press instead overwrites all 336
 * slots (14 day indices by 24 hours) with an empty string. After a long press the keys still exist
 * but hold empty values, whereas a normal delete removes the key itself. The week selector is
 * hidden when "pairWeek" is false, but its state is still read.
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
 * Delete Lessons
 *
 */
public class FragmentDelete extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Raw day text, compared with the spinner's placeholder before anything is removed.
     */
    private String daySelected = "";
    private int hourSelected = 0;
    /**
     * Week A day index 0 to 6 from toDay; it stays 0 until a known name is selected.
     */
    private int daySelectedInt;
    private int daySelectedIntB;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lesson_delete, container, false);

        final Spinner lessonDeleteDaySpinner = (Spinner) v.findViewById(R.id.deleteDay);
        final Spinner lessonDeleteHourSpinner = (Spinner) v.findViewById(R.id.deleteHour);

        final WeekButton weekButtonDelete = (WeekButton) v.findViewById(R.id.weekButtonDelete);

        // Used here only for the "pairWeek" check; the click handlers fetch the default
        // preferences again.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        if (!preferences.getBoolean("pairWeek", true))
            weekButtonDelete.setVisibility(View.GONE);

        lessonDeleteDaySpinner.setOnItemSelectedListener(new MyOnItemListener());
        lessonDeleteHourSpinner.setOnItemSelectedListener(new MyOnItemListener());

        Button deleteButton = (Button) v.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check day
                if (daySelected.equals(getString(R.string.spinnerDay))) {
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.pleaseSelect), Toast.LENGTH_SHORT).show();
                } else {
                    // Same default preferences file as the outer variable, so either one could
                    // supply the editor.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                    SharedPreferences.Editor editor = preferences.edit();

                    // Check WeekButton State
                    daySelectedIntB = daySelectedInt + 7;
                    // Example: Friday is index 4, so week B removes index 11 at the selected hour.
                    WeekButton.WeekEnum weekState = weekButtonDelete.getState();
                    if (weekState == WeekButton.WeekEnum.A) {
                        editor.remove("array_" + daySelectedInt + " " + hourSelected);
                    } else if (weekState == WeekButton.WeekEnum.B) {
                        editor.remove("array_" + daySelectedIntB + " " + hourSelected);
                    } else {
                        // Any state other than A or B clears the slot in both weeks.
                        editor.remove("array_" + daySelectedInt + " " + hourSelected);
                        editor.remove("array_" + daySelectedIntB + " " + hourSelected);
                    }
                    // Removing a key that does not exist is harmless, so deleting an empty slot
                    // still shows the success toast.
                    editor.apply();

                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.lessonDeleted), Toast.LENGTH_SHORT).show();
                }
            }
        });

        deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The base context and the application context resolve to the same default
                // preferences file.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
                SharedPreferences.Editor editor = prefs.edit();
                // i runs over both weeks (0 to 13) and j over the hours 0 to 23.
                for (int i = 0; i < 14; ++i)
                    for (int j = 0; j < 24; ++j)
                        editor.putString("array_" + i + " " + j, "");
                editor.apply();
                Toast.makeText(getActivity().getApplicationContext(), R.string.allDeleted, Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the ordinary click handler does not
                // also run a single-slot delete.
                return true;
            }
        });

        return v;
    }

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
        // Same mapping as on the add screen; both must stay in step, or added and deleted keys
        // will not match.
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
            // Only the day and hour spinners are handled here; this screen has no subject spinner.
            switch (parent.getId()) {
                case R.id.deleteDay:
                    daySelected = parent.getItemAtPosition(position).toString();
                    toDay(daySelected);
                    break;
                case R.id.deleteHour:
                    try {
                        // Example: an item "14" sets hourSelected to 14, which forms the key
                        // suffix " 14".
                        hourSelected = Integer.valueOf(parent.getItemAtPosition(position).toString());
                    } catch (NumberFormatException nfe) {
                        // Non-numeric entries keep the previous hour
                    }
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
