/*
 * Uses Robolectric to check the main screen. On start it shows its input fields, its generate and
 * policy controls and an ad. Generating with both fields filled starts ProcessActivity, while
 * leaving either field empty shows a notification dialog instead. The policy control opens a view
 * intent. The static helpers generate and text are shared with ProcessActivityTest, which reaches
 * the process screen through generate.
 */
package com.syrolia.fansfollowers.boosttiktoks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolia.fansfollowers.boosttiktoks.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so views are attached and
        // isShown can be true; each test gets a fresh activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fills the username and quantity fields, then clicks generate, so the activity's own
     * validation decides what happens next.
     */
    static void generate(MainActivity activity, String username, String quantity) {
        ((EditText) activity.findViewById(R.id.edtEnterUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.edtEnterQuality)).setText(quantity);
        activity.findViewById(R.id.txtGenerate).performClick();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String font(TextView view) {
        // Reads the family name that Robolectric's shadow typeface recorded, which lets the test
        // compare fonts by the Constants names.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void startShowsFieldsButtonsAndAdInCustomFonts() {
        RelativeLayout ads = activity.findViewById(R.id.rltAdsMain);
        // The ad container's first child is the native ad view, and that view's first child is its
        // text label.
        TextView ad = (TextView) ((RelativeLayout) ads.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        assertTrue(ad.isShown());
        // Each listed control must be visible and use the regular font.
        for (int id : new int[]{R.id.edtEnterUsername, R.id.edtEnterQuality, R.id.txtGenerate, R.id.txtPolicy}) {
            TextView view = activity.findViewById(id);
            assertTrue(view.isShown());
            assertEquals(Constants.TAG_FONTS_regular, font(view));
        }
    }

    @Test
    public void generateWithBothFieldsOpensProcess() {
        generate(activity, "someone", "100");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void generateWithAnEmptyFieldShowsNotification() {
        // Covers two cases on the same activity: an empty username, then an empty quantity.
        for (String[] fields : new String[][]{{"", "100"}, {"someone", ""}}) {
            generate(activity, fields[0], fields[1]);
            // Returns the most recently created dialog, so the second pass checks the new dialog
            // and not the one already dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Notification", text(dialog, R.id.txtTitleDialog));
            assertEquals(Constants.TAG_FONTS_Mediaum, font(dialog.findViewById(R.id.txtTitleDialog)));
            assertEquals(activity.getString(R.string.suggest_error_notification), text(dialog, R.id.txtMessageDialog));
            dialog.findViewById(R.id.txtYesDialog).performClick();
            assertFalse(dialog.isShowing());
            // Popping the started-activity queue gives null only if neither attempt started any
            // activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void policyOpensThePolicyAddress() {
        activity.findViewById(R.id.txtPolicy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The target address comes from a string resource, so the test follows whatever the
        // resource holds.
        assertEquals(activity.getString(R.string.policy), next.getDataString());
    }
}
