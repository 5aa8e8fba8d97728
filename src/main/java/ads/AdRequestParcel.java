/*
 * Holds every setting of one ad request in final fields and flattens them into a Parcel as
 * numbered fields. The constructor fills in empty containers for three of the values. equals and
 * hashCode cover all fields but adPolicy. writeToParcel writes all 24 fields under ids 1 to 24,
 * between a header call and a closing call. AdRequestBuilder produces instances with most fields
 * fixed, and AppSecurityUtils reads adUnitId when configuring a recorder.
 */
package ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends i5.a_2 {
   /**
    * The Parcelable machinery uses this to rebuild instances, so it must read the same field ids
    * that writeToParcel writes.
    */
   public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
   public final int versionCode;
   @Deprecated
   public final long timestamp;
   public final Bundle extras;
   @Deprecated
   public final int requestFlags;
   public final List testDeviceIds;
   public final boolean manualImpressions;
   public final int childDirectedFlag;
   public final boolean useLocation;
   public final String contentUrl;
   public final AdSize adSize;
   public final Location location;
   public final String locationHint;
   public final Bundle networkExtras;
   public final Bundle pluginExtras;
   public final List customTargeting;
   public final String adUnitId;
   public final String publisherId;
   @Deprecated
   public final boolean explicitFlag;
   public final AdPolicy adPolicy;
   public final int adType;
   public final String adSlot;
   public final List keywords;
   public final int timeoutMs;
   public final String adTag;

   /**
    * Stores the arguments as given, without copying. Only extras, networkExtras and keywords are
    * replaced by empty containers when null, so testDeviceIds, pluginExtras, customTargeting and
    * all string, size, location and policy fields may still be null.
    */
   public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int requestFlags, List testDeviceIds, boolean manualImpressions, int childDirectedFlag, boolean useLocation, String contentUrl, AdSize adSize, Location location, String locationHint, Bundle networkExtras, Bundle pluginExtras, List customTargeting, String adUnitId, String publisherId, boolean explicitFlag, AdPolicy adPolicy, int adType, String adSlot, List keywords, int timeoutMs, String adTag) {
      this.versionCode = versionCode;
      this.timestamp = timestamp;
      if (extras == null) {
         extras = new Bundle();
      }

      this.extras = extras;
      this.requestFlags = requestFlags;
      this.testDeviceIds = testDeviceIds;
      this.manualImpressions = manualImpressions;
      this.childDirectedFlag = childDirectedFlag;
      this.useLocation = useLocation;
      this.contentUrl = contentUrl;
      this.adSize = adSize;
      this.location = location;
      this.locationHint = locationHint;
      if (networkExtras == null) {
         networkExtras = new Bundle();
      }

      this.networkExtras = networkExtras;
      this.pluginExtras = pluginExtras;
      this.customTargeting = customTargeting;
      this.adUnitId = adUnitId;
      this.publisherId = publisherId;
      this.explicitFlag = explicitFlag;
      this.adPolicy = adPolicy;
      this.adType = adType;
      this.adSlot = adSlot;
      if (keywords == null) {
         keywords = new ArrayList();
      }

      this.keywords = keywords;
      this.timeoutMs = timeoutMs;
      this.adTag = adTag;
   }

   @Override
   public final boolean equals(Object obj) {
      // instanceof also rejects null. Primitives compare with ==, Bundles go through bd.j0_2.n and
      // other object fields through h5.k_2.a. adPolicy is the only field not compared.
      if (!(obj instanceof AdRequestParcel)) {
         return false;
      } else {
         AdRequestParcel other = (AdRequestParcel)obj;
         int otherVersionCode = other.versionCode;
         return this.versionCode == otherVersionCode && this.timestamp == other.timestamp && bd.j0_2.n(this.extras, other.extras) && this.requestFlags == other.requestFlags && h5.k_2.a(this.testDeviceIds, other.testDeviceIds) && this.manualImpressions == other.manualImpressions && this.childDirectedFlag == other.childDirectedFlag && this.useLocation == other.useLocation && h5.k_2.a(this.contentUrl, other.contentUrl) && h5.k_2.a(this.adSize, other.adSize) && h5.k_2.a(this.location, other.location) && h5.k_2.a(this.locationHint, other.locationHint) && bd.j0_2.n(this.networkExtras, other.networkExtras) && bd.j0_2.n(this.pluginExtras, other.pluginExtras) && h5.k_2.a(this.customTargeting, other.customTargeting) && h5.k_2.a(this.adUnitId, other.adUnitId) && h5.k_2.a(this.publisherId, other.publisherId) && this.explicitFlag == other.explicitFlag && this.adType == other.adType && h5.k_2.a(this.adSlot, other.adSlot) && h5.k_2.a(this.keywords, other.keywords) && this.timeoutMs == other.timeoutMs && h5.k_2.a(this.adTag, other.adTag);
      }
   }

   @Override
   public final int hashCode() {
      // Boxes the same 23 fields that equals compares, in declaration order, and likewise leaves
      // out adPolicy.
      Object[] values = new Object[]{this.versionCode, this.timestamp, this.extras, this.requestFlags, this.testDeviceIds, this.manualImpressions, this.childDirectedFlag, this.useLocation, this.contentUrl, this.adSize, this.location, this.locationHint, this.networkExtras, this.pluginExtras, this.customTargeting, this.adUnitId, this.publisherId, this.explicitFlag, this.adType, this.adSlot, this.keywords, this.timeoutMs, this.adTag};
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The field ids are the wire format, so renumbering or reusing an id breaks reading of data
      // already written. The value returned here must be passed to O once the last field is
      // written.
      int header = androidx.fragment.app.l0_2.K(parcel, 20293);
      // The writer is chosen by field type: B for ints, C for the long, x for booleans, E for
      // Strings, y for Bundles, G for lists, and D with the flags for nested parcelables.
      androidx.fragment.app.l0_2.B(parcel, 1, this.versionCode);
      androidx.fragment.app.l0_2.C(parcel, 2, this.timestamp);
      androidx.fragment.app.l0_2.y(parcel, 3, this.extras);
      androidx.fragment.app.l0_2.B(parcel, 4, this.requestFlags);
      androidx.fragment.app.l0_2.G(parcel, 5, this.testDeviceIds);
      androidx.fragment.app.l0_2.x(parcel, 6, this.manualImpressions);
      androidx.fragment.app.l0_2.B(parcel, 7, this.childDirectedFlag);
      androidx.fragment.app.l0_2.x(parcel, 8, this.useLocation);
      androidx.fragment.app.l0_2.E(parcel, 9, this.contentUrl);
      androidx.fragment.app.l0_2.D(parcel, 10, this.adSize, flags);
      androidx.fragment.app.l0_2.D(parcel, 11, this.location, flags);
      androidx.fragment.app.l0_2.E(parcel, 12, this.locationHint);
      androidx.fragment.app.l0_2.y(parcel, 13, this.networkExtras);
      androidx.fragment.app.l0_2.y(parcel, 14, this.pluginExtras);
      androidx.fragment.app.l0_2.G(parcel, 15, this.customTargeting);
      androidx.fragment.app.l0_2.E(parcel, 16, this.adUnitId);
      androidx.fragment.app.l0_2.E(parcel, 17, this.publisherId);
      androidx.fragment.app.l0_2.x(parcel, 18, this.explicitFlag);
      // adPolicy is written as id 19 even though equals and hashCode ignore it.
      androidx.fragment.app.l0_2.D(parcel, 19, this.adPolicy, flags);
      androidx.fragment.app.l0_2.B(parcel, 20, this.adType);
      androidx.fragment.app.l0_2.E(parcel, 21, this.adSlot);
      androidx.fragment.app.l0_2.G(parcel, 22, this.keywords);
      androidx.fragment.app.l0_2.B(parcel, 23, this.timeoutMs);
      androidx.fragment.app.l0_2.E(parcel, 24, this.adTag);
      androidx.fragment.app.l0_2.O(parcel, header);
   }
}
