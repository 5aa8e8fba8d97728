/*
 * Wraps a Context to fetch ApplicationInfo and PackageInfo from its PackageManager. It also tells
 * whether the app behind the current Binder call is an instant app.
 */
package app.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageInfoProvider
{
   public final Context appContext;

   public PackageInfoProvider(Context context) {
      this.appContext = context;
   }

   public final ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return appContext.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public final PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return appContext.getPackageManager().getPackageInfo(packageName, flags);
   }

   public final boolean isCallerInstantApp() {
      int callingUid = Binder.getCallingUid();
      int myUid = android.os.Process.myUid();
      Context context = appContext;
      // A call from this process's own UID uses the cached AppSecurityUtils check. Otherwise the
      // calling UID's name is looked up, and a UID with no name counts as not instant.
      if (callingUid == myUid) {
         return AppSecurityUtils.isInstantApp2(context);
      } else {
         String name = context.getPackageManager().getNameForUid(Binder.getCallingUid());
         return name != null ? context.getPackageManager().isInstantApp(name) : false;
      }
   }
}
