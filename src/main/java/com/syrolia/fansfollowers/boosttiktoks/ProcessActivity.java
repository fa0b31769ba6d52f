package com.syrolia.fansfollowers.boosttiktoks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.syrolia.fansfollowers.boosttiktoks.views.BoldTextView;
import com.syrolia.fansfollowers.boosttiktoks.views.NomalTextView;
import com.myadmob.AdMob;

import company.librate.RateDialog;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ProcessActivity extends AppCompatActivity {
    private RelativeLayout rltAdsPro;
    private NomalTextView imgStartProcess;
    private RateDialog rateDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        rateDialog = new RateDialog(this, "", true);
        initView();
    }
    // Init View
    private void initView() {
        rltAdsPro = findViewById(R.id.rltAdsPro);
        RelativeLayout relativeLayout = new AdMob.Builder()
                .build().getNativeView();
        rltAdsPro.addView(relativeLayout,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imgStartProcess = findViewById(R.id.imgStartProcess);
        imgStartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogQuestion();
            }
        });
    }
    // Ask before starting the process
    private void showDialogQuestion() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Dialog;
        BoldTextView txtTitleDialog = dialog.findViewById(R.id.txtTitleDialog);
        NomalTextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        BoldTextView txtNoDialog = dialog.findViewById(R.id.txtNoDialog);
        BoldTextView txtYesDialog = dialog.findViewById(R.id.txtYesDialog);
        txtTitleDialog.setText("Notification");
        txtMessageDialog.setText(getResources().getString(R.string.noti_question_start));
        txtNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showDialogStart();
            }
        });
        dialog.show();
    }

    // Show Dialog while the process runs
    private void showDialogStart() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_processbar);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Dialog;
        final NomalTextView txtTitleProcessDialog = dialog.findViewById(R.id.txtTitleProcessDialog);
        final NumberProgressBar numberProgressBar = dialog.findViewById(R.id.numberProgressBar);
        dialog.setCancelable(false);
        numberProgressBar.setMax(100);
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            timer.cancel();
                            return;
                        }
                        int number = new Random().nextInt((2 - 1) + 1) + 1;
                        numberProgressBar.incrementProgressBy(number);
                        if (numberProgressBar.getProgress()<50) {
                            txtTitleProcessDialog.setText(getResources().getString(R.string.message_process_dialog_1));
                        } else {
                            txtTitleProcessDialog.setText(getResources().getString(R.string.message_process_dialog_2));
                        }
                        if (numberProgressBar.getProgress()==100) {
                            timer.cancel();
                            dialog.setCancelable(true);
                            dialog.dismiss();
                            showDialogVerification();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 500, 1000);
        dialog.show();
    }
    // Show verification Dialog
    private void showDialogVerification() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Dialog;
        BoldTextView txtTitleDialog = dialog.findViewById(R.id.txtTitleDialog);
        NomalTextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        BoldTextView txtNoDialog = dialog.findViewById(R.id.txtNoDialog);
        BoldTextView txtYesDialog = dialog.findViewById(R.id.txtYesDialog);
        txtTitleDialog.setText(getResources().getString(R.string.message_title_verification_dialog));
        txtMessageDialog.setText(getResources().getString(R.string.message_verification_dialog));
        txtNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showDialogFail();
            }
        });
        txtYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new AdMob.Builder().build().showAdsFull();
                if (!(rateDialog.isRate())) {
                    rateDialog.show();
                } else {
                    showDialogSuccess();
                }
            }
        });
        dialog.show();
    }
    // Show Dialog when verification is declined
    private void showDialogFail() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Dialog;
        BoldTextView txtTitleDialog = dialog.findViewById(R.id.txtTitleDialog);
        NomalTextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        BoldTextView txtNoDialog = dialog.findViewById(R.id.txtNoDialog);
        BoldTextView txtYesDialog = dialog.findViewById(R.id.txtYesDialog);
        txtTitleDialog.setText("Fail");
        txtMessageDialog.setText(getResources().getString(R.string.message_fail));
        txtNoDialog.setTextColor(getResources().getColor(R.color.colorBackgroundDialog));
        txtYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    // Show Dialog when it was done
    private void showDialogSuccess() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Dialog;
        BoldTextView txtTitleDialog = dialog.findViewById(R.id.txtTitleDialog);
        NomalTextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        BoldTextView txtNoDialog = dialog.findViewById(R.id.txtNoDialog);
        BoldTextView txtYesDialog = dialog.findViewById(R.id.txtYesDialog);
        txtTitleDialog.setText("Process completed!");
        txtMessageDialog.setText(getResources().getString(R.string.message_success));
        txtYesDialog.setText("Cancel");
        txtNoDialog.setTextColor(getResources().getColor(R.color.colorBackgroundDialog));
        txtYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
