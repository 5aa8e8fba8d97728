// Stand-in for the Google Mobile Ads SDK's rewarded-ad interface (IRewardedAd, play-services-ads,
// obfuscated, not served): the type only.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface xy extends IInterface {
}
