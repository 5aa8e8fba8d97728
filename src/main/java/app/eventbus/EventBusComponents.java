/*
 * Checks once, when the class loads, whether Android's Looper class exists and reports a non-null
 * main looper. Only then does it build an AndroidComponentsImpl into the shared static instance.
 * Each subclass object also carries a logger and a main-thread support object, both passed in
 * through the constructor.
 */
package app.eventbus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusComponents {

    /**
     * Stays null off Android, or when constructing the implementation throws, so readers must
     * handle null.
     */
    public static final AndroidComponents instance;

    public final Logger poster;

    public final MainThreadSupport backgroundPoster;

    static {
        boolean hasMainLooper;
        AndroidComponents androidComponents = null;

        try {
            Class cls = Class.forName("android.os.Looper");
            // The static method is invoked with a null receiver, and a null return counts the same
            // as having no main looper.
            hasMainLooper = cls.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException e) {
            hasMainLooper = false;
        } catch (NoSuchMethodException e) {
            hasMainLooper = false;
        } catch (IllegalAccessException e) {
            hasMainLooper = false;
        } catch (InvocationTargetException e) {
            hasMainLooper = false;
        }

        // The Android implementation is only created when a main looper exists.
        if (hasMainLooper) {
            try {
                Constructor constructor = AndroidComponentsImpl.class.getConstructor();
                // Any throwable here is swallowed, so a failed construction leaves instance null
                // rather than aborting class loading.
                androidComponents = (AndroidComponents) constructor.newInstance();
            } catch (Throwable ignored) {}
        }

        instance = androidComponents;
    }

    public EventBusComponents(Logger poster, MainThreadSupport backgroundPoster) {
        this.poster = poster;
        this.backgroundPoster = backgroundPoster;
    }
}
