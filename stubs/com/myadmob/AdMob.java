// Stand-in for the AdMob ad library, an ad service that is not rebuilt here: its native view is a
// grey box with the word "Ad", and its full-screen ad is a toast. The ids that the app sets are not used.
package com.myadmob;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AdMob {
    private static Context appContext;
    private final Context context;

    private AdMob(Context context) {
        this.context = context;
    }

    public RelativeLayout getNativeView() {
        RelativeLayout view = new RelativeLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.BLACK);
        view.addView(text);
        return view;
    }

    public void showAdsFull() {
        Toast.makeText(context, "Full-screen ad", Toast.LENGTH_SHORT).show();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            appContext = context.getApplicationContext();
        }

        // Works from the application Context that a Builder(Context) gave.
        public Builder() {
            this.context = appContext;
        }

        public Builder setGoogleAppId(String id) { return this; }
        public Builder setGoogleBannerId(String id) { return this; }
        public Builder setGoogleFullId(String id) { return this; }
        public Builder setFacebookBannerId(String id) { return this; }
        public Builder setFacebookFullId(String id) { return this; }
        public Builder setFacebookNativeId(String id) { return this; }
        public Builder setAppNextBannerId(String id) { return this; }
        public Builder setAppNextFullId(String id) { return this; }
        public Builder setAppNextNativeId(String id) { return this; }

        public AdMob build() {
            return new AdMob(context);
        }
    }
}
