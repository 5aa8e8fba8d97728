// Stand-in for greenDAO's IdentityScope (org.greenrobot.greendao.identityscope, served) under the
// renamed name and members that app/sync/MessengerClient.java (kind 9, a weak-value scope)
// implements: the served interface, its getNoLock, putNoLock, detach and remove(keys) handed on to
// the renamed members. The feedback database uses the served IdentityScopeObject (DaoSession).
package app.cache;

import java.util.ArrayList;

import org.greenrobot.greendao.identityscope.IdentityScope;

public interface EntityCache extends IdentityScope<Object, Object> {
    Object getValue(Object key);

    void addEntryAndEvict(Object key, Object value);

    boolean removeIfEquals(Object key, Object value);

    void removeAll(ArrayList keys);

    @Override
    default Object getNoLock(Object key) {
        return getValue(key);
    }

    @Override
    default void putNoLock(Object key, Object value) {
        addEntryAndEvict(key, value);
    }

    @Override
    default boolean detach(Object key, Object value) {
        return removeIfEquals(key, value);
    }

    @Override
    default void remove(Iterable<Object> keys) {
        ArrayList<Object> list = new ArrayList<>();
        keys.forEach(list::add);
        removeAll(list);
    }

    @Override
    default void reserveRoom(int count) {
    }
}
