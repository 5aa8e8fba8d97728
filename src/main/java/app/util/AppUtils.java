/*
 * Gathers unrelated static helpers and constants: view visibility, layout-weight animation and
 * typeface helpers, bitmap scaling and WebP saving, a signing-certificate check on an APK file, a
 * frame-length lookup over small integer tables, and paired reserved parameter names with short
 * aliases. The class also implements several callback interfaces, and static fields hold
 * ready-made instances of it. The two layout-weight helpers cooperate through view tags: fixed ids
 * hold the last weight, an enabled flag, an optional extra listener and the running animator.
 */
package app.util;

import adevents.AdEventListener;

import adlog.AdLogger;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.TagClearingAnimatorListener;
import app.ui.WeightAnimatorListener;

import com.google.android.gms.internal.ads.a02;
import com.google.android.gms.internal.ads.ax1;
import com.google.android.gms.internal.ads.ay1;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.c32;
import com.google.android.gms.internal.ads.d02;
import com.google.android.gms.internal.ads.e02;
import com.google.android.gms.internal.ads.ee_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.h20;
import com.google.android.gms.internal.ads.iy1;
import com.google.android.gms.internal.ads.j_2;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.ow1;
import com.google.android.gms.internal.ads.pw1;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.tr0;
import com.google.android.gms.internal.ads.x70;
import com.google.android.gms.internal.ads.xi0;
import com.google.android.gms.internal.ads.yb0;
import com.google.android.gms.internal.ads.yj0;
import com.google.android.gms.internal.ads.yx1;
import com.google.android.gms.internal.ads.yz1;
import com.google.android.gms.internal.ads.z4_2;
import com.google.android.gms.internal.ads.zx1;
import com.google.android.gms.internal.ads.zzaks;
import com.google.android.gms.internal.measurement.r9_2;
import com.mivelor.calculator.R;

import analytics.Experiments;

import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import measurement.MeasurementFlags;
import com.google.common.base.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlinx.coroutines.internal.Symbol;

/**
 * None of the instance methods reads an instance field, so every AppUtils instance behaves the
 * same.
 */
public class AppUtils
  implements z4_2, xi0, me1, pw1, Continuation, SuccessContinuation, ObjectConstructor, Supplier
{
  public static AppUtils instance;
  public static ClipboardManager clipboardManager;

  // Breathing view styles

  public static final int[] breathingAttrs = new int[] {
    R.attr.breathingColor,
    R.attr.breathingDuration,
    R.attr.breathingInnerRadius,
    R.attr.breathingOuterRadius
  };

  public static final int[] maxHeightAttrs = new int[] {
    R.attr.maxHeight
  };

  public static final int[] versionIds = { 1, 2, 3, 6};

  public static final int[] sampleRates = { 48000, 44100, 32000 };

  public static final int[] sampleRatesLowRate = { 24000, 22050, 16000 };

  public static final int[] channelTable = { 2, 1, 2, 3, 3, 4, 4, 5 };

  /**
   * Both bitrate tables have 19 entries; getFrameLength checks its index against this table's
   * length and then uses it for either table.
   */
  public static final int[] bitrateTableMpeg1 = {
    32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
  };

  public static final int[] bitrateTableMpeg2 = {
    69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393
  };

  public static final ee_2 pairSetA = new ee_2(2);
  public static final q90 pairSetB = new q90(1);
  public static final AppUtils defaultInstance = new AppUtils();

  public static final yb0 valueSetA = new yb0(1);
  public static final t70 valueSetB = new t70(3);
  public static final AppUtils nullInstance = new AppUtils();

  public static final x70 valueSetC = new x70(3);
  public static final byte[] signatureHashA =
  { 61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5,
    79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74 };
  public static final byte[] signatureHashB =
  { -110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7, 17,
    102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83 };

  public static final AppUtils helperMain = new AppUtils();
  public static final AppUtils helperNull = new AppUtils();

  public static final Symbol STATE_REG = new Symbol("STATE_REG");
  public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED");
  public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED");

  public static final AppUtils helperS = new AppUtils();

  /**
   * Both arrays have 15 entries, so entry i of one lines up with entry i of the other. "_sno" and
   * "_sid" each occur twice, opposite ga_session_number and session_number, and opposite
   * ga_session_id and session_id.
   */
  public static final String[] reservedParamNames =
  { "firebase_last_notification", "first_open_time", "first_visit_time", 
    "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", 
    "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", 
    "session_id" };
  public static final String[] reservedParamAliases =
  { "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", 
    "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid" };

  public AppUtils() {}

  public static final void setVisibleOrGone(final View view, final boolean visible) {
    Intrinsics.checkNotNullParameter(view, "view");
    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no layout space.
    view.setVisibility(visible ? 0 : 8);
  }

  public static final void setVisibleOrInvisible(final View view, final boolean visible) {
    Intrinsics.checkNotNullParameter(view, "view");
    // 4 is View.INVISIBLE, so a hidden view still occupies its space.
    view.setVisibility(visible ? 0 : 4);
  }

  public static boolean saveBitmapAsWebp(Bitmap bitmap, File outputFile) {
    Object result;
    try {
      // API 30 and later use WEBP_LOSSY and older versions the plain WEBP format, both at quality
      // 75; try-with-resources closes the file either way.
      if (Build.VERSION.SDK_INT >= 30) {
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
          result = bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 75, out);
        }
      } else {
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
          result = bitmap.compress(Bitmap.CompressFormat.WEBP, 75, out);
        }
      }
    } catch (Throwable e) {
      // Any error, including failing to open the file, goes to s_2.t. When that result is a kotlin
      // Result.Failure the method returns false; otherwise it returns the Boolean from compress.
      result = s_2.t(e);
    }
    if (!(result instanceof kotlin.Result.Failure)) {
      return ((Boolean) result).booleanValue();
    }
    return false;
  }

  public static Bitmap scaleBitmapDown(Bitmap bitmap) {
    try {
      int minSideLength = Math.min(bitmap.getHeight(), bitmap.getWidth());
      int maxSideLength = 1080;
      // Only bitmaps whose shorter side exceeds 1080 are scaled, keeping the aspect ratio. For
      // example, 4000x3000 gives a scale of 1080/3000 = 0.36 and a 1440x1080 result. Smaller
      // bitmaps, and any whose scaling throws, come back as the same object.
      if (minSideLength != 0 && minSideLength > maxSideLength) {
        float scale = (float) maxSideLength / Math.min(bitmap.getHeight(), bitmap.getWidth());

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createBitmap(bitmap, 0, \u2026ap.height, matrix, false)");
        return scaledBitmap;
      }
      return bitmap;
    } catch (Throwable e) {
      s_2.t(e);
      return bitmap;
    }
  }

  public static final void setImageDrawableByName(final ImageView view,final String str) {
    Intrinsics.checkNotNullParameter(view, "view");
    if (str != null) {
      final Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      // getIdentifier returns 0 when no drawable has that name in the app package. The image is
      // then left unchanged, as it is for a null name or a failed load.
      final int identifier = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
      Drawable drawable = null;
      if (identifier != 0) {
        try {
          final Resources appres = context.getResources();
          final Resources.Theme theme = context.getTheme();
          drawable = ResourcesCompat.getDrawable(appres,identifier,theme);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (drawable != null) {
        view.setImageDrawable(drawable);
      }
    }
  }

  public static final void setLayoutWeightAnimated(final TextView view, final float f) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The last requested weight is kept in a tag, so asking for the same weight again returns
    // before any animation or layout change.
    final Object tag = view.getTag(R.id.tag_last_layout_weight);
    Float value = tag instanceof Float ? (Float)tag : null;

    if (value != null && f == value.floatValue()) {
      return;
    }

    view.setTag(R.id.tag_last_layout_weight,Float.valueOf(f));


    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    LinearLayout.LayoutParams layoutParamsLinear = null;
    // A view whose params are not LinearLayout params still gets the tag updated, but its weight
    // is untouched.
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      layoutParamsLinear = (LinearLayout.LayoutParams)layoutParams;
    }

    if (layoutParamsLinear != null) {

      final Experiments.KeyShapeVariantExperiment experiment = Experiments.keyShapeVariantExperiment;
      // The experiment must be initialised before this runs; otherwise an uninitialised-property
      // exception is thrown.
      if (experiment == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editorAnimationExperiment");
        throw null;
      }

      boolean enabled = false;
      // Animation needs the experiment not to report excluded-or-round and the view's enabled tag
      // to be true; a missing tag counts as false.
      if (!experiment.isExcludedOrRound()) {
        final Object tagEnabled = view.getTag(R.id.tag_layout_weight_animator_enabled);
        final Boolean enabledValue = (tagEnabled instanceof Boolean) ? (Boolean)tagEnabled : null;
        enabled = enabledValue != null ? enabledValue.booleanValue() : false;
      }

      if (enabled) {
        // Animates from the current weight to the target. The optional listener stored under the
        // listener tag is attached, and the animator is kept in a tag so
        // setLayoutWeightAnimatorEnabled can cancel it.
        final ValueAnimator animator = ValueAnimator.ofFloat(layoutParamsLinear.weight, f);
        final WeightAnimatorListener listener = new WeightAnimatorListener(view);
        animator.addUpdateListener(listener);
        final Object oListener = view.getTag(R.id.tag_layout_weight_animator_listener);
        final Animator.AnimatorListener extraListener = oListener instanceof Animator.AnimatorListener ? (Animator.AnimatorListener)oListener : null;
        if (extraListener != null) {
          animator.addListener(extraListener);
        }
        animator.addListener(new TagClearingAnimatorListener(view));
        view.setTag(R.id.tag_layout_weight_animator,animator);
        animator.start();
      } else {
        // Without animation the weight is applied at once; setLayoutParams is what makes the
        // layout pick up the changed params.
        layoutParamsLinear.weight = f;
        view.setLayoutParams(layoutParamsLinear);
      }
    }
  }

  public static final void setLayoutWeightAnimatorEnabled(final View view, final boolean enabled) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setTag(R.id.tag_layout_weight_animator_enabled, Boolean.valueOf(enabled));

    // Turning animation off also cancels the animator that setLayoutWeightAnimated last stored, if
    // any; turning it on starts nothing by itself.
    if (!enabled) {
      final Object tagAnimator = view.getTag(R.id.tag_layout_weight_animator);
      final Animator animator = tagAnimator instanceof Animator ? (Animator) tagAnimator : null;
      
      if (animator != null) {
        animator.cancel();
      }
    }
  }

  public static final void setTypefaceWeight(final TextView view, final int n) {
    Intrinsics.checkNotNullParameter(view, "view");
    Typeface typeface = view.getTypeface();
    // The current italic flag is passed back in, so only the weight changes.
    final Typeface typeAfter = Typeface.create(typeface, n, typeface.isItalic());
    Intrinsics.checkNotNullExpressionValue(typeAfter, "view.typeface.run {\n    \u2026ntWeight, isItalic)\n    }");
    view.setTypeface(typeAfter);
  }

  public static boolean verifySignature(final File apk) throws GeneralSecurityException {
      final String apkPath = apk.getAbsolutePath();
      X509Certificate[][] certs;
      try {
          // An unsigned package (zzaks) and any IO or runtime failure all become
          // GeneralSecurityException, so callers handle one type.
          certs = g7_2.a(apkPath);
      } catch (zzaks e) {
          throw new GeneralSecurityException("Package is not signed", e);
      } catch (IOException | RuntimeException e2) {
          throw new GeneralSecurityException("Failed to verify signatures", e2);
      }
      // Exactly one signer is required, so zero signers also fail here; only that signer's first
      // certificate is checked.
      if (certs.length != 1) {
          throw new GeneralSecurityException("APK has more than one signature.");
      }
      Certificate cert = certs[0][0];

      MessageDigest md = MessageDigest.getInstance("SHA-256");
      // The SHA-256 digest of the certificate's encoded form is what gets compared with the two
      // stored 32-byte arrays.
      byte[] certDigest = md.digest(cert.getEncoded());

      // The first certificate is always accepted; the second one only on non-user builds.
      if (!Arrays.equals(signatureHashA, certDigest)) {
          if ("user".equals(Build.TYPE)) {
              return false;
          }
          if (!Arrays.equals(signatureHashB, certDigest)) {
              return false;
          }
      }

      return true;
  }

  // Frame length for a sample-rate index and frame-size code, or -1 when either is out of range.
  public static int getFrameLength(int ver,int tableIndex) {
    int resultFrameLength = -1;
    // tableIndex >> 1 picks the bitrate row, so codes 2k and 2k+1 share row k. With 19 rows, valid
    // codes run from 0 to 37.
    int tableIndexNextVal = tableIndex >> 1;
    if (ver >= 0 && ver < sampleRates.length && tableIndex >= 0 && tableIndexNextVal < bitrateTableMpeg1.length) {
      int sampleRate = sampleRates[ver];
      // For ver 1 (44100), tableIndex 3 gives row 1, then 87 + (3 & 1) = 88, doubled to 176. For
      // ver 0 (48000) the first table's entry is multiplied by 4, and for ver 2 (32000) by 6, so
      // tableIndex 3 gives 160 and 240. The low bit only matters for 44100.
      if (sampleRate == 44100) {
        resultFrameLength = bitrateTableMpeg2[tableIndexNextVal] + (tableIndex & 1);
        return resultFrameLength + resultFrameLength;
      } else {
        resultFrameLength = bitrateTableMpeg1[tableIndexNextVal];
        if (sampleRate == 32000) {
          return resultFrameLength * 6;
        } else {
          return resultFrameLength * 4;
        }
      }
    } else {
      return resultFrameLength;
    }
  }

  public static final Set createOptionalSet(tr0 a, h20 b) {
    Set result;
    // bl.a.d() is read as a Boolean on each call. True gives an immutable one-element set holding
    // a new yj0 built from both arguments; false gives the immutable empty set.
    if (((Boolean)bl.a.d()).booleanValue()) {
      result = Collections.singleton(new yj0(a, b));
    } else {
      result = Collections.emptySet();
    }
    return result;
  }

  @Override
  public Object get() {
    List list = MeasurementFlags.all;
    return r9_2.v.a().m();
  }

  @Override
  public h0_2 c() {
    return new f0_2(-9223372036854775807L, 0L);
  }

  @Override
  public long d(final j_2 request) {
    return -1L;
  }

  @Override
  public Object e(Object obj) throws JSONException {
    JSONObject json = (JSONObject) obj;
    AdLogger.verbose("Ad request signals:");
    // toString(2) indents by two spaces and may throw the declared JSONException; the same object
    // is returned unchanged.
    AdLogger.verbose(json.toString(2));
    return json;
  }

  @Override
  public ax1 f(final Object keyFormat) throws GeneralSecurityException {
    // The format's R value is stored as the hash size, its T value is mapped to a code, its Q
    // value is set on the key, and its S value is mapped to a second code. The serialized key and
    // that code fill a template for the HmacKey type URL, which ax1.a turns into the result.
    ay1 hmacKeyFormat = (ay1) keyFormat;
    ow1 keyData = iy1.a;
    d02 keyTemplate = e02.w();
    int i;
    int j;
    keyTemplate.k("type.googleapis.com/google.crypto.tink.HmacKey");
    c32 hmacKey = yz1.y();
    c32 params = a02.x();
    int hashSizeInBytes = hmacKeyFormat.R;
    
    params.i();
    a02.A((a02) params.v, hashSizeInBytes);

    yx1 preValuePart = hmacKeyFormat.T;
    
    // Each of the five recognised T values maps to one fixed code. Anything else, null included,
    // throws GeneralSecurityException naming the value.
    if (yx1.b.equals(preValuePart)) {
      i = 3;
    } else if (yx1.c.equals(preValuePart)) {
        i = 7;
    } else if (yx1.d.equals(preValuePart)) {
        i = 5;
    } else if (yx1.e.equals(preValuePart)) {
        i = 4;
    } else if (yx1.f.equals(preValuePart)) {
        i = 6;
    } else {
        throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(preValuePart)));
    }
    params.i();
    a02.C((a02) params.v, i);
    a02 hmac = (a02) params.g();
    
    hmacKey.i();
    yz1.D((yz1) hmacKey.v, hmac);
    hmacKey.i();
    yz1.E((yz1) hmacKey.v, hmacKeyFormat.Q);
    keyTemplate.l(((yz1) hmacKey.g()).d());
    final zx1 postValuePart = hmacKeyFormat.S;
    
    // Same pattern for S: four recognised values, and any other value throws
    // GeneralSecurityException.
    if (zx1.b.equals(postValuePart)) {
      j = 2;
    } else if (zx1.c.equals(postValuePart))  {
      j = 5;
    } else if (zx1.e.equals(postValuePart)) {
        j = 4;
    } else if (zx1.d.equals(postValuePart)) {
        j = 3;
    } else {
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(postValuePart)));
    }
    keyTemplate.j(j);
    final e02 hmacKey2 = (e02) keyTemplate.g();
    return ax1.a(hmacKey2);
  }

  @Override
  public void h(long value) {}

  @Override
  public Task then(Object obj) {
    Void v = (Void) obj;
    // The input is ignored; the returned task has already completed with Boolean.TRUE.
    return Tasks.forResult(Boolean.TRUE);
  }

  @Override
  public Object then(Task task) throws IOException {
    // A successful task's result is returned as a Bundle. A failed one is logged at DEBUG level
    // (3) when the Rpc tag allows it, then reported as IOException "SERVICE_NOT_AVAILABLE" with
    // the task's exception as cause.
    if (task.isSuccessful()) {
      return (Bundle) task.getResult();
    } else {
      if (Log.isLoggable("Rpc", 3)) {
        String messageStr = String.valueOf(task.getException());
        // A capacity of messageStr.length() + 22 fits the message exactly, since "Error making
        // request: " is 22 characters long.
        Log.d("Rpc", new StringBuilder(messageStr.length() + 22)
          .append("Error making request: ").append(messageStr).toString());
      }
      throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
  }

  @Override
  public Object construct() {
    // Each call builds a new empty LinkedHashSet, which keeps insertion order.
    return new LinkedHashSet<>();
  }

  /**
   * The int argument is ignored; this behaves like the no-argument constructor.
   */
  public AppUtils(int i) {}

  /**
   * Casts the argument to AdEventListener and calls onAdEvent; an argument of any other type
   * throws ClassCastException.
   */
  @Override
  public void e_4(Object obj) {
    ((AdEventListener) obj).onAdEvent();
  }
}
