// Stand-in for the Google Mobile Ads SDK's adapter-creator interface (play-services-ads,
// obfuscated, not served): the type only.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface xs extends IInterface {
}
