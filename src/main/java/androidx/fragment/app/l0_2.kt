package androidx.fragment.app

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import android.util.DisplayMetrics
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.feedback2.AppState
import com.mivelor.calculator.CalculatorApplication

/**
 * The app's own static helpers that R8 merged under this name; callers use it as it is.
 */
object l0_2 {

    /**
     * Context whose density is the device's stable one, so the system "display size" zoom is
     * undone; that zoom is kept in CalculatorApplication.screenScale (analytics).
     */
    @JvmStatic
    fun g(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        val stableDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
        if (stableDensity > 0) {
            CalculatorApplication.screenScale = configuration.densityDpi.toFloat() / stableDensity
        }
        if (stableDensity <= 0 || configuration.densityDpi == stableDensity) {
            return context
        }
        configuration.densityDpi = stableDensity
        return context.createConfigurationContext(configuration)
    }

    /** Context whose uiMode night bits say [isDark]. */
    @JvmStatic
    fun f(context: Context, isDark: Boolean): Context {
        val configuration = Configuration(context.resources.configuration)
        val night = if (isDark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night
        return context.createConfigurationContext(configuration)
    }

    /** Opens the app's store page in the market app, else in the browser. */
    @JvmStatic
    fun t(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /**
     * Notification of a feedback reply (id 9527 on "channel_feedback_reply") as the feedback
     * config gives it: its texts and icon, and its intent (the conversation) when tapped.
     */
    @JvmStatic
    fun s(context: Context) {
        val config = AppState.instance.config
        val builder = NotificationCompat.Builder(context, "channel_feedback_reply")
            .setSmallIcon(config.notification.icon)
            .setContentTitle(context.getString(config.notification.title))
            .setContentText(context.getString(config.notification.content))
            .setColor(ContextCompat.getColor(context, config.colors.bgNotification))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, 0, config.intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationManagerCompat.from(context).notify(9527, builder.build())
        }
    }

    /** [list] as a read-only list: the shared empty list, a one-element list, or [list] itself. */
    @JvmStatic
    fun <T> u(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }

    /** [from] plus the count of characters in [from, to) that are not grouping commas. */
    @JvmStatic
    fun m(text: CharSequence, from: Int, to: Int): Int {
        var offset = from
        for (index in from until to) {
            if (text[index] != ',') {
                offset++
            }
        }
        return offset
    }

    @JvmStatic
    fun n(context: Context, id: Int): Float = ResourcesCompat.getFloat(context.resources, id)

    /** Shares [text] as plain text through the system chooser. */
    @JvmStatic
    fun v(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // play-services-basement's SafeParcelWriter, merged here by R8 (the ads/ parcels write with these);
    // a null value writes no field, as SafeParcelWriter does with writeNull false.

    /** Opens the object header (callers pass its id, 20293); returns the start for [O]. */
    @JvmStatic
    fun K(parcel: Parcel, id: Int): Int = SafeParcelWriter.beginObjectHeader(parcel)

    @JvmStatic
    fun O(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)

    @JvmStatic
    fun A(parcel: Parcel, id: Int, value: IBinder?) {
        if (value != null) SafeParcelWriter.writeIBinder(parcel, id, value, false)
    }

    @JvmStatic
    fun B(parcel: Parcel, id: Int, value: Int) = SafeParcelWriter.writeInt(parcel, id, value)

    @JvmStatic
    fun C(parcel: Parcel, id: Int, value: Long) = SafeParcelWriter.writeLong(parcel, id, value)

    @JvmStatic
    fun D(parcel: Parcel, id: Int, value: Parcelable?, flags: Int) {
        if (value != null) SafeParcelWriter.writeParcelable(parcel, id, value, flags, false)
    }

    @JvmStatic
    fun E(parcel: Parcel, id: Int, value: String?) {
        if (value != null) SafeParcelWriter.writeString(parcel, id, value, false)
    }

    @JvmStatic
    fun G(parcel: Parcel, id: Int, value: List<String>?) {
        if (value != null) SafeParcelWriter.writeStringList(parcel, id, value, false)
    }

    @JvmStatic
    fun x(parcel: Parcel, id: Int, value: Boolean) = SafeParcelWriter.writeBoolean(parcel, id, value)

    @JvmStatic
    fun y(parcel: Parcel, id: Int, value: Bundle?) {
        if (value != null) SafeParcelWriter.writeBundle(parcel, id, value, false)
    }
}

/** Extension form of [l0_2.v] (ShareRangeAction). */
fun Context.share(text: String) = l0_2.v(this, text)
