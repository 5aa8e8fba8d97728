/*
 * Collects the changeable settings of an ad request and turns them into an AdRequestParcel. build
 * fills every field the builder lacks with a fixed value: version 8, timestamp and request flags
 * -1, the three other booleans false, and strings, size, location and policy null.
 */
package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
   public String adRequestType;
   public int childDirectedFlag;
   public final ArrayList customTargeting;
   public Bundle extras;
   public final ArrayList keywords;
   public final Bundle networkExtras;
   public final Bundle pluginExtras;
   public int requestAgent;
   public int timeoutMs;
   public List testDeviceIds;
   public boolean manualImpressionsEnabled;

    public AdRequestBuilder() {
      this.extras = new Bundle();
       this.testDeviceIds = new ArrayList();
       this.manualImpressionsEnabled = false;
         this.childDirectedFlag = -1;
         this.networkExtras = new Bundle();
         this.pluginExtras = new Bundle();
         this.customTargeting = new ArrayList();
         this.requestAgent = -1;
         this.adRequestType = null;
         this.keywords = new ArrayList();
         this.timeoutMs = 60000;
   }

   public final AdRequestParcel build() {
      // The parcel receives the builder's own Bundle and list objects, not copies, so changes made
      // to the builder after build show through. requestAgent fills the adType argument and
      // adRequestType fills the adSlot argument.
      return new AdRequestParcel(
              8,
              -1L,
              this.extras,
              -1,
              this.testDeviceIds,
              this.manualImpressionsEnabled,
              this.childDirectedFlag,
              false,
              null,
              null,
              null,
              null,
              this.networkExtras,
              this.pluginExtras,
              this.customTargeting,
              null,
              null,
              false,
              null,
              this.requestAgent,
              this.adRequestType,
              this.keywords,
              this.timeoutMs,
              null
      );
   }
}
