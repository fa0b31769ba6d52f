// Replacement of the rate library company.librate, outside code that no registry serves: it asks the
// user to rate the app, opens the app's store page on Rate and remembers that in SharedPreferences.
package company.librate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateDialog {
    private static final String PREFS = "company.librate", KEY_RATED = "rated";
    private final Context context;

    // The String and boolean have no use that the callers show.
    public RateDialog(Context context, String unused, boolean unusedFlag) {
        this.context = context;
    }

    public boolean isRate() {
        return prefs().getBoolean(KEY_RATED, false);
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("Do you like this app? Please rate it on the store.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs().edit().putBoolean(KEY_RATED, true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
