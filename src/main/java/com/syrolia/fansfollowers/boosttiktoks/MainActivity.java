package com.syrolia.fansfollowers.boosttiktoks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syrolia.fansfollowers.boosttiktoks.views.BoldTextView;
import com.syrolia.fansfollowers.boosttiktoks.views.NomalEditText;
import com.syrolia.fansfollowers.boosttiktoks.views.NomalTextView;
import com.myadmob.AdMob;

public class MainActivity extends AppCompatActivity {
    private RelativeLayout rltAdsMain;
    private NomalTextView txtGenerate, txtPolicy;
    private NomalEditText edtEnterUsername, edtEnterQuality;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        event();
    }
    // Init View
    private void initView() {
        rltAdsMain = findViewById(R.id.rltAdsMain);
        RelativeLayout relativeLayout = new AdMob.Builder(this)
                .setGoogleAppId(getString(R.string.google_admob_app_id))
                .setGoogleBannerId(getString(R.string.google_ads_banner_id))
                .setGoogleFullId(getString(R.string.google_ads_full_id))
                .setFacebookBannerId(getString(R.string.facebook_ads_banner_id))
                .setFacebookFullId(getString(R.string.facebook_ads_full_id))
                .setFacebookNativeId(getString(R.string.facebook_ads_native_id))
                .setAppNextBannerId("1")
                .setAppNextFullId("1")
                .setAppNextNativeId("1")
                .build().getNativeView();
        rltAdsMain.addView(relativeLayout,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        txtGenerate = findViewById(R.id.txtGenerate);
        txtPolicy = findViewById(R.id.txtPolicy);
        edtEnterUsername = findViewById(R.id.edtEnterUsername);
        edtEnterQuality = findViewById(R.id.edtEnterQuality);
    }
    // Event when onClick
    private void event() {
        txtGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!edtEnterQuality.getText().toString().equals("")
                        && !edtEnterUsername.getText().toString().equals("")) {
                    Intent intent = new Intent(MainActivity.this, ProcessActivity.class);
                    startActivity(intent);
                } else {
                    showDialogErrorQuality(getResources().getString(R.string.suggest_error_notification));
                }
            }
        });
        txtPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.policy)));
                startActivity(browserIntent);
            }
        });
    }
    // Show Dialog when a field is empty
    private void showDialogErrorQuality(String message) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Dialog;
        final BoldTextView txtTitleDialog = dialog.findViewById(R.id.txtTitleDialog);
        final NomalTextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        final BoldTextView txtNoDialog = dialog.findViewById(R.id.txtNoDialog);
        final BoldTextView txtYesDialog = dialog.findViewById(R.id.txtYesDialog);
        txtTitleDialog.setText("Notification");
        txtMessageDialog.setText(message);
        txtNoDialog.setTextColor(getResources().getColor(R.color.colorBackgroundDialog));
        txtYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
