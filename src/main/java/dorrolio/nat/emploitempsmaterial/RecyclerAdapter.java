package dorrolio.nat.emploitempsmaterial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Creates the recyclerView with the agenda and handle the card list animations
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    /** The context of the application */
    private final Context context;
    /** The inflater to create new Card View */
    private final LayoutInflater inflater;
    /** The data displayed in the list */
    private List<Agenda> data = Collections.emptyList();
    /** The last card animated */
    private int lastPosition = -1;

    /**
     * Constructor of the Adapter
     *
     * @param context The context of the application
     * @param data  The data displayed in the list
     */
    public RecyclerAdapter(Context context, List<Agenda> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from the first item only, so every holder gets the same layout. The
        // list must not be empty here, or get(0) throws.
        Agenda current = data.get(0);

        //Generate the right layout when the list is empty or not
        View view = inflater.inflate(R.layout.lesson, parent, false);
        // The empty-day layout replaces the lesson layout inflated just above, which is then
        // discarded.
        if (current.empty) {
            view = inflater.inflate(R.layout.lesson_empty, parent, false);
        }

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerAdapter.MyViewHolder holder, int position) {
        Agenda current = data.get(position);

        //If it is an empty list we don't need to display the rest of the content
        if (!current.empty) {

            //Add the right data at the right place
            holder.icon.setImageResource(current.iconId);
            holder.lessonName.setText(current.subjectName);
            // A duration of 2 shows as "2h", with no padding.
            holder.lessonDuration.setText(current.lessonDuration + "h");

            //Add the leading 0 if the start hour is under 10, and the h to the end
            if (current.startHour < 10) {
                // This pads single-digit hours, so 8 shows as "08h" and 14 as "14h".
                holder.lessonStart.setText("0" + current.startHour + "h");
            } else {
                holder.lessonStart.setText(current.startHour + "h");
            }

            //Add the card animation
            setAnimation(holder.lessonCard, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Animate the card only the first time its position is displayed
     *
     * @param viewToAnimate The card on the interface
     * @param position The position of the card in the list
     */
    private void setAnimation(View viewToAnimate, int position) {
        // lastPosition only grows, so each position animates once. Scrolling back to a lower
        // position shows its card without animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Get all the object in the a lesson card
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /** The icon of the lesson */
        final ImageView icon;
        /** The name of the lesson */
        final TextView lessonName;
        /** The time when the lesson start */
        final TextView lessonStart;
        /** The lesson duration by hour */
        final TextView lessonDuration;
        /** The card of the lesson */
        final RelativeLayout lessonCard;

        public MyViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for ids the inflated layout lacks. onBindViewHolder reads
            // these fields only for non-empty items.
            icon = (ImageView) itemView.findViewById(R.id.lessonIcon);
            lessonName = (TextView) itemView.findViewById(R.id.lessonName);
            lessonStart = (TextView) itemView.findViewById(R.id.startHour);
            lessonDuration = (TextView) itemView.findViewById(R.id.lessonDuration);
            lessonCard = (RelativeLayout) itemView.findViewById(R.id.lessonCard);
        }
    }
}
