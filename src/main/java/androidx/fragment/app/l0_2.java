package androidx.fragment.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.feedback2.AppState;

/**
 * App helpers merged by R8 under this name (only the members the start-up path calls).
 */
public final class l0_2 {

    /** The context the app runs in: the base context with its own copy of the configuration. */
    public static Context g(Context context) {
        return context.createConfigurationContext(new Configuration(context.getResources().getConfiguration()));
    }

    /** A context whose night-mode bits say dark or light. */
    public static Context f(Context context, boolean isDark) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (isDark ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        return context.createConfigurationContext(configuration);
    }

    /** A float dimension resource. */
    public static float n(Context context, int id) {
        return ResourcesCompat.getFloat(context.getResources(), id);
    }

    /** Posts the feedback-reply notification (id 9527), opening the conversation on tap. */
    public static void s(Context context) {
        AppState.Config config = AppState.instance.config;
        AppState.NotificationElements elements = config.getNotification();
        PendingIntent intent = PendingIntent.getActivity(context, 0, config.getIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.notify(9527, new NotificationCompat.Builder(context, "channel_feedback_reply")
                .setSmallIcon(elements.getIcon())
                .setColor(ContextCompat.getColor(context, config.getColors().getBgNotification()))
                .setContentTitle(context.getString(elements.getTitle()))
                .setContentText(context.getString(elements.getContent()))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }

    /** Opens the app's page in the Play Store app, else on the web. */
    public static void t(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
