/*
 * Builds a rewarded ad object for one context and ad unit id in one of three ways: a
 * RewardedAdStub after reporting the fallback, a call through a supplied AdClientApi, or a creator
 * binder fetched by its implementation class name. The context, ad unit id and adCreator are fixed
 * at construction and shared by all three paths.
 */
package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.z10;
import com.google.android.gms.internal.ads.zzcad;

import wrappers.ObjectHolder;

/**
 * Creates rewarded ads through a remote creator, with {@link RewardedAdStub} as the fallback.
 */
public final class RewardedAdFactory extends AdCreatorTask {
    public final String adUnitId;
    public final xs adCreator;
    public final Context context;

    public RewardedAdFactory(
            Context context,
            String adUnitId,
            us adCreator) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adCreator = adCreator;
    }

    @Override
    public final Object createAdManager() {
        // The fallback is reported under the "rewarded" label before the stub is returned.
        FallbackReporter.report(context, "rewarded");
        return new RewardedAdStub();
    }

    @Override
    public final Object createAdFromCreator(AdClientApi creator) {
        // The context is passed on wrapped in an ObjectHolder rather than as a raw Context.
        ObjectHolder<Context> contextWrapper = new ObjectHolder<>(context);
        return creator.newRewardedAd(contextWrapper, adUnitId, adCreator, 233012000);
    }

    @Override
    public final Object createRewardedAd() {
        Context contextWrapper = context;
        ObjectHolder<Context> adCreatorWrapper = new ObjectHolder<>(contextWrapper);
        // Stays null throughout, so every early return and the failure path hand back null.
        xy rewardedAd = null;

        try {
            cz creator;
            try {
                IBinder creatorBinder = a20.a(contextWrapper)
                        .b("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");

                // No creator binder means no ad: the method returns null without logging.
                if (creatorBinder == null) {
                    return rewardedAd;
                } else {
                    IInterface creatorIInterface = creatorBinder
                            .queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");

                    // A creator in the same process is used as is; a binder from another process
                    // is wrapped in a new cz.
                    if (creatorIInterface instanceof cz) {
                        creator = (cz) creatorIInterface;
                    } else {
                        creator = new cz(creatorBinder);
                    }
                }
            } catch (Exception e) {
                // any failure while loading the creator is reported like a failed remote call
                throw new zzcad(e);
            }

            var rewardedAdBinder = creator.X2(adCreatorWrapper,
                    adUnitId,
                    adCreator);

            // A null binder from the creator also ends in a null result.
            if (rewardedAdBinder == null) {
                return rewardedAd;
            }

            var rewardedAdIInterface = rewardedAdBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            // The returned ad is cast when it is local, and otherwise wrapped in a new vy around
            // the binder.
            return rewardedAdIInterface instanceof xy ? (xy) rewardedAdIInterface : new vy(rewardedAdBinder);

        } catch (zzcad | RemoteException remoteException) {
            // Lookup failures arrive here wrapped in zzcad, alongside RemoteException from the
            // creator call; both are logged and give a null result.
            z10.i("#007 Could not call remote method.", remoteException);
            return rewardedAd;
        }
    }
}
