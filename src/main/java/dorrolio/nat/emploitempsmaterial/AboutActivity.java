/*
 * Shows the about screen and wires three controls: a button that opens a chooser of mail apps
 * addressed to a fixed recipient, a button that opens the license dialog through the managed
 * dialog mechanism, and an image button that opens a web page in a browser. When no app can handle
 * the mail or browser intent, the ActivityNotFoundException is caught and a toast is shown
 * instead, so the screen stays open.
 */
package dorrolio.nat.emploitempsmaterial;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * About Activity with Mel Box
 *
 */
public class AboutActivity extends Activity {

    /**
     * Dialog id passed to showDialog; onCreateDialog ignores its id, so this value only needs to
     * stay constant between calls.
     */
    private final int MELDIALOG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        final Button sendMail = (Button) findViewById(R.id.sendMail);
        sendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The rfc822 MIME type narrows the chooser to apps that handle mail rather than
                // any app that accepts plain text.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"apps@developer.example"});
                try {
                    startActivity(Intent.createChooser(intent, getString(R.string.sendMail)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(AboutActivity.this, getString(R.string.sendMailImp), Toast.LENGTH_SHORT).show();
                }
            }
        });

        final Button byMel = (Button) findViewById(R.id.FABBy);
        byMel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The managed dialog API calls onCreateDialog only the first time this id is
                // requested and shows the cached Dialog on later clicks.
                showDialog(MELDIALOG);
            }
        });

        final View.OnClickListener OnMediaClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                Uri mUri;

                // Dispatching on the view id lets one listener serve several media buttons; ids
                // other than googlePlus fall through and do nothing.
                switch (id) {
                    case R.id.googlePlus:
                        mUri = Uri.parse("https://social.example/developer/posts");

                        try {
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, mUri);
                            startActivity(launchBrowser);
                        } catch (ActivityNotFoundException nf) {
                            Toast.makeText(AboutActivity.this, getString(R.string.linkImp), Toast.LENGTH_LONG).show();
                            nf.printStackTrace();
                        }
                        break;
                }
            }
        };

        final ImageButton googlePlus = (ImageButton) findViewById(R.id.googlePlus);
        googlePlus.setOnClickListener(OnMediaClickListener);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // The id argument is not checked, so every requested id produces this same license box.
        Dialog box = new Dialog(this);
        box.setTitle("The MIT License (MIT)");
        box.setContentView(R.layout.mel_box);
        return box;
    }
}
