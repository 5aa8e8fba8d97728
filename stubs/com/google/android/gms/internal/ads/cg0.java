// Stand-in for the Google Mobile Ads SDK's response-info object (play-services-ads, obfuscated,
// not served): the fields and the getter that ads/ResponseInfoStub.java reads.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

public abstract class cg0 extends ads.ResponseInfoStub {
    public String b;
    public String v;
    public String w;
    public List y;
    public Bundle C;

    public abstract ads.AdErrorParcel e();
}
