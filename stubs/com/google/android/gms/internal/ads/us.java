// Stand-in for the Google Mobile Ads SDK's adapter creator (play-services-ads, obfuscated, not
// served) that ads/RewardedAdFactory.java is given: the type only.
package com.google.android.gms.internal.ads;

public interface us extends xs {
}
