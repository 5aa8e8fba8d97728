/*
 * Carries several roles on two Object slots, first and second, with kind recording which
 * constructor built the instance. Methods that use the slots cast them to the types their own role
 * needs, so a method meant for another role fails its casts. The no-argument form is a
 * lock-guarded cache holding values through WeakReference. The IBinder form wraps a messenger
 * chosen by interface descriptor. The timestampAdjuster form searches a window of input for the
 * offset that matches a target timestamp.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.c41;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.db1;
import com.google.android.gms.internal.ads.gm1;
import com.google.android.gms.internal.ads.ic1;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.mh1;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.yx0;
import com.google.android.gms.internal.ads.zb2;
import com.google.android.gms.internal.ads.zf1;
import com.google.android.gms.internal.ads.zx0;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.adsclient.EventReceiver;
import app.adsinternal.AdServices;
import app.adsutil.AdLog;
import app.adsutil.AdUtils;
import app.adsutil.OfflineSender;
import app.cache.EntityCache;
import app.dynamic.Wrapper;
import app.iid.CompatMessenger;

public final class MessengerClient implements com.google.android.gms.internal.ads.h_2, gm1, me1, db1, c41, EntityCache {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Exactly one of first and second is set: a plain Messenger for the platform descriptor, or a
     * CompatMessenger for the compat one; any other descriptor is logged and rejected with
     * RemoteException.
     */
    public MessengerClient(IBinder iBinder) throws RemoteException {
        this.kind = 2;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.first = new Messenger(iBinder);
            this.second = null;
        } else {
            if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                String valueOf = String.valueOf(interfaceDescriptor);
                Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
                throw new RemoteException();
            }
            this.second = new CompatMessenger(iBinder);
            this.first = null;
        }
    }

    public MessengerClient(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public MessengerClient(zf1 timestampAdjuster) {
        this.kind = 3;
        this.first = timestampAdjuster;
        this.second = new ic1();
    }

    /**
     * first maps keys to WeakReference values and second is the ReentrantLock that guards it; both
     * are created here and never replaced.
     */
    public MessengerClient() {
        this.kind = 9;
        this.first = new HashMap<>();
        this.second = new ReentrantLock();
    }

    @Override
    public final Object a_6() {
        mj source = (mj) this.first;
        return ((ij) this.second).c(source.e);
    }

    @Override
    public final void b() {
        ic1 buffer = (ic1) this.second;
        buffer.c(mh1.f, 0);
    }

    /**
     * Writes the same way put does but without taking the lock; lock() and unlock() let a caller
     * hold it around this call.
     */
    @Override
    public final void addEntryAndEvict(Object key, Object value) {
        ((HashMap) this.first).put(key, new WeakReference<>(value));
    }

    @Override
    public final void clear() {
        ((ReentrantLock) this.second).lock();
        try {
            ((HashMap) this.first).clear();
        } finally {
            ((ReentrantLock) this.second).unlock();
        }
    }

    @Override
    public final Object getValue(Object key) {
        // Reads without the lock. A missing key and a collected referent both give null, so null
        // does not tell which happened.
        Reference reference = (Reference) ((HashMap) this.first).get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public final void e_4(Object target) {
        switch (this.kind) {
            // kind 6 forwards first and second as the name and info strings of
            // EventReceiver.onEvent.
            case 6: {
                String name = (String) this.first;
                String info = (String) this.second;
                ((EventReceiver) target).onEvent(name, info);
                return;
            }
            default: {
                // Only checks the argument's type.
                zb2 ignored = (zb2) target;
                return;
            }
        }
    }

    @Override
    public final com.google.android.gms.internal.ads.g_2 f(com.google.android.gms.internal.ads.j_2 input, long targetTimestamp) {
        // At most 20000 bytes from position onward are read into buffer, so the scan sees only
        // that window and every returned offset is position plus an index into it.
        long position = input.d;
        int bytesToSearch = (int) Math.min(20000L, input.c - position);
        ic1 buffer = (ic1) this.second;
        buffer.b(bytesToSearch);
        input.B(buffer.a, 0, bytesToSearch, false);
        // lastPackStart and lastPackEnd stay -1 until set, and the long value marks that no
        // timestamp has been accepted yet.
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastTimestamp = -9223372036854775807L;
        while (true) {
            int limit = buffer.c;
            int start = buffer.b;
            if (limit - start < 4) {
                // With fewer than 4 bytes between start and limit no start code fits. If a
                // timestamp was accepted, the result has type -2, lastTimestamp and the end of the
                // last walked pack; otherwise it is g_2.d.
                return lastTimestamp != -9223372036854775807L
                        ? new com.google.android.gms.internal.ads.g_2(-2, lastTimestamp, position + lastPackEnd)
                        : com.google.android.gms.internal.ads.g_2.d;
            }
            // Advance byte by byte until a pack header start code is found.
            if (c6_2.e(buffer.a, start) != 442) {
                buffer.f(1);
                continue;
            }
            buffer.f(4);
            long rawTimestamp = d6_2.a(buffer);
            // Only packs whose raw timestamp differs from the sentinel take part, and the value
            // passes through timestampAdjuster before it is compared with targetTimestamp.
            if (rawTimestamp != -9223372036854775807L) {
                long timestamp = ((zf1) this.first).b(rawTimestamp);
                long offset;
                // Example with a target of 500000: a pack at 400000 is recorded because 400000
                // plus 100000 is not above the target, and a later pack at 700000 then returns the
                // recorded pack's offset. If the very first timestamp is already past the target,
                // the result has type -1, that timestamp and the window start.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new com.google.android.gms.internal.ads.g_2(-1, timestamp, position);
                    }
                    offset = lastPackStart;
                    return com.google.android.gms.internal.ads.g_2.b(position + offset);
                }
                // A timestamp at or below the target but within 100000 of it, such as 450000
                // against 500000, ends the scan at the current buffer.b.
                if (100000L + timestamp > targetTimestamp) {
                    offset = buffer.b;
                    return com.google.android.gms.internal.ads.g_2.b(position + offset);
                }
                lastPackStart = buffer.b;
                lastTimestamp = timestamp;
            }
            // Walks past the rest of the pack; on any shortfall the walk calls buffer.e(end),
            // where end is the limit read before the walk.
            int end = buffer.c;
            skipPack:
            {
                if (end - buffer.b < 10) {
                    buffer.e(end);
                } else {
                    buffer.f(9);
                    // Only the low three bits of buffer.l() count, so stuffingLength is 0 to 7,
                    // and that many bytes are skipped when enough remain.
                    int stuffingLength = buffer.l() & 7;
                    if (buffer.c - buffer.b < stuffingLength) {
                        buffer.e(end);
                    } else {
                        buffer.f(stuffingLength);
                        int headerLimit = buffer.c;
                        int headerStart = buffer.b;
                        if (headerLimit - headerStart >= 4) {
                            // A 443 code right after the stuffing is followed by a length from
                            // buffer.o(), and that many bytes are skipped.
                            if (c6_2.e(buffer.a, headerStart) == 443) {
                                buffer.f(4);
                                int headerLength = buffer.o();
                                if (buffer.c - buffer.b < headerLength) {
                                    buffer.e(end);
                                    break skipPack;
                                }
                                buffer.f(headerLength);
                            }
                            while (true) {
                                int nextLimit = buffer.c;
                                int nextStart = buffer.b;
                                if (nextLimit - nextStart < 4) {
                                    break;
                                }
                                int startCode = c6_2.e(buffer.a, nextStart);
                                // The inner loop stops at 442, at 441, or at any word whose top 24
                                // bits are not 1, that is, one not of the form 0x000001xx.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.f(4);
                                if (buffer.c - buffer.b < 2) {
                                    buffer.e(end);
                                    break;
                                }
                                int packetLength = buffer.o();
                                // Each such unit is skipped by the length from buffer.o(), clamped
                                // with Math.min so that it never passes the limit.
                                buffer.e(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.e(end);
                        }
                    }
                }
            }
            // Recorded after each walked pack so that the -2 result points just past the last full
            // pack.
            lastPackEnd = buffer.b;
        }
    }

    @Override
    public final void onStatus(int i) {
    }

    @Override
    public final Object get(Object key) {
        ((ReentrantLock) this.second).lock();
        try {
            // The lock covers only the map lookup; the referent is read after unlock, and a
            // collected value returns null.
            Reference reference = (Reference) ((HashMap) this.first).get(key);
            ((ReentrantLock) this.second).unlock();
            if (reference != null) {
                return reference.get();
            }
            return null;
        } catch (Throwable th) {
            ((ReentrantLock) this.second).unlock();
            throw th;
        }
    }

    @Override
    public final boolean removeIfEquals(Object key, Object value) {
        ReentrantLock reentrantLock = (ReentrantLock) this.second;
        reentrantLock.lock();
        try {
            // Identity comparison: the entry is removed only when get returns the very same
            // non-null object. get and remove take the same lock again, which succeeds because a
            // ReentrantLock lets the holding thread lock it again.
            if (get(key) != value || value == null) {
                return false;
            }
            remove(key);
            return true;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void removeAll(ArrayList arrayList) {
        // Removes every listed key under a single lock hold, so no other locked operation sees a
        // partial removal.
        ReentrantLock reentrantLock = (ReentrantLock) this.second;
        reentrantLock.lock();
        try {
            int i = 0;
            int size = arrayList.size();
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((HashMap) this.first).remove(obj);
            }
            reentrantLock.unlock();
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    @Override
    public final void lock() {
        ((ReentrantLock) this.second).lock();
    }

    @Override
    public final void put(Object key, Object value) {
        ((ReentrantLock) this.second).lock();
        try {
            ((HashMap) this.first).put(key, new WeakReference<>(value));
        } finally {
            ((ReentrantLock) this.second).unlock();
        }
    }

    @Override
    public final void remove(Object key) {
        ((ReentrantLock) this.second).lock();
        try {
            ((HashMap) this.first).remove(key);
        } finally {
            ((ReentrantLock) this.second).unlock();
        }
    }

    @Override
    public final void unlock() {
        ((ReentrantLock) this.second).unlock();
    }

    @Override
    public final Object e(Object obj) {
        // Here first must be a yx0, second a zx0, and the argument an open SQLiteDatabase.
        yx0 store = (yx0) this.first;
        zx0 ping = (zx0) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        store.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.a));
        contentValues.put("gws_query_id", ping.b);
        contentValues.put("url", ping.c);
        contentValues.put("event_state", Integer.valueOf(ping.d - 1));
        // The row is written first, then a sender is scheduled if AdUtils supplies one; with no
        // sender the row simply stays stored.
        sQLiteDatabase.insert("offline_buffered_pings", null, contentValues);
        AdUtils utils = AdServices.INSTANCE.utils;
        Context context = store.b;
        OfflineSender sender = AdUtils.getOfflineSender(context);
        if (sender != null) {
            try {
                // Keeps the RemoteException handler reachable.
                if (false) {
                    throw (RemoteException) null;
                }
                sender.schedule(new Wrapper<>(context));
            } catch (RemoteException e) {
                AdLog.warn("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }
}
