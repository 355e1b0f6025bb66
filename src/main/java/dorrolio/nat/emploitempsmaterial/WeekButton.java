package dorrolio.nat.emploitempsmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Define a button to change the state of the lesson in the week
 */
public class WeekButton extends Button {
    /** The enum to describe the differents state accessible*/
    public enum WeekEnum {A, B, BOTH}
    /** The current state of the button */
    private WeekEnum mState;

    public WeekButton(final Context context, AttributeSet attrs) {
        super(context, attrs);
        //Cycle the state of the button on each click
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state cycles by ordinal: A, B, BOTH, then back to A. Reordering the enum
                // changes this cycle. mState is set before any click can arrive.
                int nextPosition = (mState.ordinal() + 1) % WeekEnum.values().length;
                setState(WeekEnum.values()[nextPosition]);
            }
        });
        //Start with both weeks
        setState(WeekEnum.BOTH);
    }

    /**
     * Set the state of the button and update its text
     * @param state The new state of the button
     */
    private void setState(WeekEnum state) {
        // A null state is ignored, and the previous state and text are kept.
        if (state != null) {
            mState = state;
            createTextState();
        }
    }

    /**
     * Switch the text to the one of the current state
     */
    private void createTextState() {
        // There is no default case, so a new enum value would leave the text unchanged.
        switch (mState)   {
            case A:
                this.setText(R.string.semA);
                break;
            case B:
                this.setText(R.string.semB);
                break;
            case BOTH:
                this.setText(R.string.semBoth);
                break;
        }
    }

    /**
     *
     * @return The current state of the button
     */
    public WeekEnum getState() {
        return mState;
    }

}
