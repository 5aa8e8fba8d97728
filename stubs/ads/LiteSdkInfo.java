// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that the ads/
// classes name: the lite-SDK info interface (ILiteSdkInfo).
package ads;

public interface LiteSdkInfo extends android.os.IInterface {
    com.google.android.gms.internal.ads.xs getAdapterCreator();

    LiteSdkVersionParcel getLiteSdkVersion();
}
