package app.eventbus;

import androidx.lifecycle.d0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import app.posting.Poster;

import app.editable.EditableUtils;

public abstract class EventBusComponents {

    public static final EventBusComponents instance;

    public final Poster poster;

    public final EditableUtils backgroundPoster;

    static {
        boolean hasMainLooper;
        EventBusComponents androidComponents = null;

        // Looper is reached by reflection so this class can load without Android; any lookup
        // failure counts as having no main looper.
        try {
            Class cls = Class.forName("android.os.Looper");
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
                // Construction errors are swallowed, which leaves androidComponents null.
                androidComponents = (EventBusComponents) constructor.newInstance();
            } catch (Throwable ignored) {}
        }

        // instance is null off Android or when construction fails, so callers must handle null.
        instance = androidComponents;
    }

    public EventBusComponents(d0_2 poster, EditableUtils backgroundPoster) {
        this.poster = poster;
        this.backgroundPoster = backgroundPoster;
    }
}
