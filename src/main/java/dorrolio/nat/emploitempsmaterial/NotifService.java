package dorrolio.nat.emploitempsmaterial;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Runs onHandleIntent on a worker thread, one intent at a time.
 */
public class NotifService extends IntentService{
    public NotifService(){
        super("tag");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //get the car drawable
        Drawable car = getDrawable(R.drawable.car);
        //create an empty bitmap
        Bitmap carBitm = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        // On the 480 pixel bitmap, the car covers 120 to 360 on each axis. The circle, centred at
        // 240 with radius 240, fills the whole bitmap.
        Canvas canvas = new Canvas(carBitm);
        assert car != null;
        //Draw the icon in the middle half of the bitmap
        car.setBounds(carBitm.getWidth()/4, carBitm.getHeight()/4, carBitm.getWidth()/4*3, carBitm.getHeight()/4*3);

        //Draw the circle
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.primary));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(carBitm.getWidth()/2, carBitm.getHeight()/2, carBitm.getWidth()/2, paint);

        // The car is drawn after the circle so that it sits on top.
        car.draw(canvas);


        Notification.Builder mBuilder =
                new Notification.Builder(this)
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setContentTitle("It's time to go to school")
                        .setAutoCancel(true)
                        .setContentText("You have to leave now")
                        .setColor(getResources().getColor(R.color.accent))
                        .setLargeIcon(carBitm)
                        .setDefaults(Notification.DEFAULT_SOUND);
        // Creates an explicit intent for an Activity in your app
        Intent mainAct = new Intent(this, MainActivity.class);

        // Request code 0 and no flags; tapping the notification opens MainActivity.
        PendingIntent mainActInt = PendingIntent.getActivity(this, 0, mainAct, 0);
        mBuilder.setContentIntent(mainActInt);
        // Uses the fixed id 1, so each new notification replaces the previous one instead of
        // stacking.
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotifyMgr.notify(1, mBuilder.build());
        // Sets the alarm for the next school day.
        SettingsActivity.setReminder(this);

        Log.d("tag", "ca");
    }
}
