package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeoutException;

/**
 * A function object whose operation and payload type are fixed by the int and object given to the
 * constructor. Kind 0 builds an ad view from a vo0 and returns a k20 result tied to that view.
 * Kind 1 reads the argument InputStream as characters and passes it, with tv.d, into an rc1. Any
 * other kind logs the argument Throwable and turns it into an n81 code. Kinds 1 and above wrap
 * their value with kr1.t.
 */
public final class oo0 implements wq1 {
    public final int a;
    public final Object b;

    public oo0(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final p7.AsyncValue e(Object arg) throws zzcft, zzfbj {
        int kind = this.a;
        Object payload = this.b;
        // The kind chosen at construction selects which operation this function performs.
        switch (kind) {
            case 0: {
                vo0 vo = (vo0) payload;
                ads.ViewSpec spec = ads.ViewSpec.defaultSpec();
                c60 adView = vo.c.a(spec, null, null);
                k20 result = new k20(adView);
                vo.a(adView);
                // The callback holding the result is set on the view before loadUrl starts loading
                // the URL read from flag nj.g3.
                adView.V().B = new o4.Callback(6, result);
                hj urlFlag = nj.g3;
                String url = (String) ads.ClientRegistry.instance.flags.a(urlFlag);
                adView.b.loadUrl(url);
                return result;
            }
            case 1: {
                tv0 tv = (tv0) payload;
                InputStream stream = (InputStream) arg;
                return kr1.t(new rc1(new wa_2(10, tv.d), ro0.a(new InputStreamReader(stream))));
            }
            default: {
                l81 l = (l81) payload;
                Throwable e = (Throwable) arg;
                qw.a(l.b).b("TopicsSignal.fetchTopicsSignal", e);
                // Codes by exception type are SecurityException 2, IllegalStateException 3,
                // IllegalArgumentException 4, TimeoutException 5, and anything else 0. The checks
                // run in that order.
                return kr1.t(e instanceof SecurityException ? new n81(2, "")
                        : e instanceof IllegalStateException ? new n81(3, "")
                        : e instanceof IllegalArgumentException ? new n81(4, "")
                        : e instanceof TimeoutException ? new n81(5, "") : new n81(0, ""));
            }
        }
    }
}
