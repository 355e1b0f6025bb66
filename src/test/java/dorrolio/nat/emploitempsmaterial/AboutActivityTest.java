/*
 * Drives the about screen through MainActivity's menu and checks what its three buttons produce.
 * The first test checks the mail chooser, the link intent and the licence dialog. The second makes
 * activity resolution strict, so the same clicks find no app and show toasts instead.
 */
package dorrolio.nat.emploitempsmaterial;

import static dorrolio.nat.emploitempsmaterial.MainActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static AboutActivity openFromMenu() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.infos);
        // The intent recorded by the menu click is used to build AboutActivity, so the screen is
        // reached as a user would reach it.
        return Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aboutSendsMailOpensLinkAndShowsLicence() {
        AboutActivity about = openFromMenu();

        about.findViewById(R.id.sendMail).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the mail details are read
        // from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"apps@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        about.findViewById(R.id.googlePlus).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://social.example/developer/posts"), link.getData());

        about.findViewById(R.id.FABBy).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("The MIT License (MIT)", shadowOf(box).getTitle().toString());
        // The content frame holds one layout whose first child is the text view naming the first
        // credited library.
        ViewGroup melBox = (ViewGroup) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("FloatingActionButton", ((TextView) melBox.getChildAt(0)).getText().toString());
        // After dismiss, a second click is expected to show the same dialog object again rather
        // than build a new one.
        box.dismiss();
        about.findViewById(R.id.FABBy).performClick();
        assertSame(box, ShadowDialog.getLatestDialog());
        assertTrue(box.isShowing());
    }

    @Test
    public void aboutShowsToastsWhenNoAppCanTakeTheIntents() {
        AboutActivity about = openFromMenu();
        // With checkActivities on, startActivity throws when nothing resolves the intent, and each
        // click must end in its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        about.findViewById(R.id.sendMail).performClick();
        assertEquals(about.getString(R.string.sendMailImp), ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.googlePlus).performClick();
        assertEquals(about.getString(R.string.linkImp), ShadowToast.getTextOfLatestToast());
    }
}
