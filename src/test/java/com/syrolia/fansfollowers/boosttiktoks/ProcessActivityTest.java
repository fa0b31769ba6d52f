/*
 * Drives the process screen end to end. It opens the screen with the intent the main screen starts
 * and answers its start question. It then waits in real time while several progress dialogs count
 * to 100, and finally answers the four verification dialogs differently to reach the fail,
 * rate-later, rate and completed outcomes. Strings, the rated flag and started activities are all
 * read through the one main activity created before the test.
 */
package com.syrolia.fansfollowers.boosttiktoks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syrolia.fansfollowers.boosttiktoks.MainActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;

import company.librate.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Opens ProcessActivity the way the main screen does.
    private ActivityController<ProcessActivity> openProcess() {
        // Generating queues an intent for ProcessActivity. Popping it right away means each call
        // takes its own intent, so one main activity can open several process screens.
        MainActivityTest.generate(main, "someone", "100");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The controller is returned rather than the activity so that a caller can recreate the
        // screen.
        return Robolectric.buildActivity(ProcessActivity.class, intent).setup();
    }

    // Clicks the start control and answers the question; returns the dialog shown next.
    private static Dialog startAndAnswer(ProcessActivity process, int answer) {
        process.findViewById(R.id.imgStartProcess).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(process.getString(R.string.noti_question_start), text(question, R.id.txtMessageDialog));
        // Either answer must dismiss the question. After No, no new dialog is expected, so the
        // caller ignores the returned dialog.
        question.findViewById(answer).performClick();
        assertFalse(question.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // Four processes run side by side, as the progress takes real time; each ends in another answer.
    // One test holds them all: a progress left running would go on into the next test.
    @Test
    public void askThenProgressThenVerificationFailsOrRatesOrCompletes() throws InterruptedException {
        ProcessActivity first = openProcess().get();
        assertTrue(((RelativeLayout) first.findViewById(R.id.rltAdsPro)).getChildAt(0).isShown());
        assertTrue(first.findViewById(R.id.imgStartProcess).isShown());
        // Answering No first shows that the start control can still be used afterwards.
        startAndAnswer(first, R.id.txtNoDialog);
        List<Dialog> progress = new ArrayList<>();
        progress.add(startAndAnswer(first, R.id.txtYesDialog));
        // Watched before the others open, as opening them lets ticks run.
        Dialog watched = progress.get(0);
        final List<Integer> ticks = new ArrayList<>();
        ((NumberProgressBar) watched.findViewById(R.id.numberProgressBar)).setOnProgressBarListener(
                new OnProgressBarListener() {
                    @Override
                    public void onProgressChange(int current, int max) {
                        ticks.add(current);
                    }
                });
        // Opens three more screens, so progress holds four dialogs in the order they were started.
        for (int i = 1; i < 4; i++) {
            progress.add(startAndAnswer(openProcess().get(), R.id.txtYesDialog));
        }
        // A screen turned during the progress: the destroyed one's progress stops, so no dialog opens on it.
        ActivityController<ProcessActivity> turned = openProcess();
        Dialog turnedProgress = startAndAnswer(turned.get(), R.id.txtYesDialog);
        NumberProgressBar turnedBar = turnedProgress.findViewById(R.id.numberProgressBar);
        // The ticks value is read only after recreate, and it must still equal turnedBar's
        // progress at the end, showing the destroyed screen's bar never moved.
        turned.recreate();
        int turnedAt = turnedBar.getProgress();
        // Allows 240 seconds of wall-clock time for all four progress dialogs to close.
        long end = System.currentTimeMillis() + 240_000;
        while (progress.get(0).isShowing() || progress.get(1).isShowing()
                || progress.get(2).isShowing() || progress.get(3).isShowing()) {
            assertTrue("progress did not reach 100", System.currentTimeMillis() < end);
            // The real sleep gives the time-based progress time to advance between looper steps.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the clock moves on, so that frames are drawn
            if (watched.isShowing() && !ticks.isEmpty()) {
                int last = ticks.get(ticks.size() - 1);
                // The title depends on the last tick seen: at 49 the first message, at 50 or more
                // the second.
                assertEquals(main.getString(last < 50 ? R.string.message_process_dialog_1 : R.string.message_process_dialog_2),
                        text(watched, R.id.txtTitleProcessDialog));
            }
        }
        int previous = 0;
        for (int tick : ticks) {
            int step = tick - previous;
            // Steps must be 1 or 2, except a repeat of 99 (a step of 0 after 99). For example, 97,
            // 99, 99, 100 passes, but a jump from 96 to 99 fails.
            assertTrue("step " + step + " after " + previous, step == 1 || step == 2 || (previous == 99 && step == 0));
            previous = tick;
        }
        // The last tick recorded must be exactly 100.
        assertEquals(100, previous);
        assertEquals(turnedAt, turnedBar.getProgress());

        List<Dialog> verifications = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // After the wait, the only dialogs still showing besides the turned screen's progress
            // dialog must be verification dialogs.
            if (dialog.isShowing() && dialog != turnedProgress) {
                assertEquals(main.getString(R.string.message_title_verification_dialog), text(dialog, R.id.txtTitleDialog));
                verifications.add(dialog);
            }
        }
        // Exactly four: one for each finished process and none from the recreated screen.
        assertEquals(4, verifications.size());

        // No on a verification leads to the Fail dialog, which Yes then dismisses.
        verifications.get(0).findViewById(R.id.txtNoDialog).performClick();
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("Fail", text(fail, R.id.txtTitleDialog));
        assertEquals(main.getString(R.string.message_fail), text(fail, R.id.txtMessageDialog));
        fail.findViewById(R.id.txtYesDialog).performClick();
        assertFalse(fail.isShowing());

        // Yes here first shows the full-screen ad toast and then the rate dialog.
        verifications.get(1).findViewById(R.id.txtYesDialog).performClick();
        assertEquals("Full-screen ad", ShadowToast.getTextOfLatestToast());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted work from the button click so that the dismissal has taken effect before
        // it is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(rate.isShowing());
        // A fresh RateDialog reads the same preferences, so Later must have left the rated flag
        // false and started nothing.
        assertFalse(new RateDialog(main, "", true).isRate());
        assertNull(shadowOf(main).getNextStartedActivity());

        verifications.get(2).findViewById(R.id.txtYesDialog).performClick();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rate stores the flag and starts a view intent for this package's store page.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(new RateDialog(main, "", true).isRate());

        // This runs after the rated flag was stored; with it set, Yes is expected to end in the
        // completion dialog rather than the rate dialog.
        verifications.get(3).findViewById(R.id.txtYesDialog).performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Process completed!", text(success, R.id.txtTitleDialog));
        assertEquals(main.getString(R.string.message_success), text(success, R.id.txtMessageDialog));
    }
}
