/*
 * Static helpers plus three interface methods. The helpers parse hex digits, fetch or create a
 * ViewModel's coroutine scope, cache whether an app context is an instant app, and copy a hint
 * from an ancestor view into EditorInfo. They also mix hash codes, clamp longs to int, and wait on
 * a Future through interrupts. Recorder helpers pick a qf1 or dg1 from flags and configure it from
 * an ad request. Byte helpers turn a header into three packets and compute a packet's duration
 * from its first two bytes. The instance methods build a Tink XChaCha20Poly1305 key template,
 * supply a flag value and close an AdSession.
 */
package app.security;

import a1.d_2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import bd.l0_2;
import bd.n1_2;
import bd.y_2;

import com.google.android.gms.internal.ads.ax1;
import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.d02;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.e02;
import com.google.android.gms.internal.ads.ee_2;
import com.google.android.gms.internal.ads.fv1;
import com.google.android.gms.internal.ads.gv1;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.hv1;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.of1;
import com.google.android.gms.internal.ads.ow1;
import com.google.android.gms.internal.ads.pw1;
import com.google.android.gms.internal.ads.qf1;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.vf1;
import com.google.android.gms.internal.ads.x70;
import com.google.android.gms.internal.ads.xi0;
import com.google.android.gms.internal.ads.y02;
import com.google.android.gms.internal.measurement.r9_2;

import gd.n_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import mc.f;

import ads.AdRequestParcel;
import ads.AdSession;
import ads.AdsRegistry;

import app.ui.listeners.v1_2;

import z5.e1_2;
import z5.g1_2;

/**
 * f, a_6 and e_4 are the overrides from the implemented interfaces, and three instances are kept
 * in static fields.
 */
public class AppSecurityUtils
        implements xi0, pw1, e1_2 {
 public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
 /**
  * Within this code, appContext and instantAppCache are read and written only inside the
  * synchronized isInstantApp2, so the class lock guards the pair.
  */
 public static Context appContext;
 public static Boolean instantAppCache;

 private static final int C1 = 0xcc9e2d51;
 private static final int C2 = 0x1b873593;

 /**
  * Accepts both letter cases: 'B' and 'b' both give 11. Anything outside 0-9, a-f and A-F throws
  * IllegalArgumentException.
  */
 public static int hexDigitValue(char c) {
  int result;
  if ('0' <= c && '9' >= c) {
   result = c - '0';
  } else if ('a' <= c && 'f' >= c) {
   result = c - 'a' + 10;
  } else if ('A' <= c && 'F' >= c) {
   result = c - 'A' + 10;
  } else {
   throw new IllegalArgumentException("Unexpected hex digit: " + c);
  }
  return result;
 }

 /**
  * Returns the scope cached under JOB_KEY in viewModel.a, reading it under that map's lock; a null
  * map counts as nothing cached. Otherwise a context built from a new n1_2 and n_2.a.t0() is
  * wrapped in androidx.lifecycle.f and passed to viewModel.c under the same key, and that call's
  * result is returned.
  */
 public static y_2 getViewModelScope(v1_2 viewModel) {
  HashMap tags = viewModel.a;
  Object stored;
  if (tags == null) {
   stored = null;
  } else {
   synchronized (tags) {
    stored = viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
   }
  }

  y_2 scope = (y_2) stored;
  if (scope != null) {
   return scope;
  }

  n1_2 job = new n1_2(null);
  hd.c_2 dispatcher = l0_2.a;
  f contextOfJob = f.a_2.a_3.c(job, n_2.a.t0());
  return viewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new androidx.lifecycle.f(contextOfJob));
 }

 public static synchronized boolean isInstantApp2(Context context) {
  Context applicationContext = context.getApplicationContext();
  // The cached answer is reused only for the very same application Context object; any other
  // context triggers a fresh PackageManager query.
  if (appContext != null && instantAppCache != null && appContext == applicationContext) {
   return instantAppCache;
  }

  // Clearing first means that if isInstantApp throws, the cache is left null, and the next call
  // queries again instead of returning an old answer.
  instantAppCache = null;
  instantAppCache = applicationContext.getPackageManager().isInstantApp();
  appContext = applicationContext;
  return instantAppCache;
 }

 public static void applyHintText(View view, EditorInfo info, InputConnection inputConnection) {
  // Nothing is done when there is no InputConnection or when a hint is already set. If no ancestor
  // of that widget type exists, the hint stays null.
  if (inputConnection == null) {

  } else if (info.hintText == null) {
   // Take the hint text from the nearest matching ancestor view
   for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
    if (parent instanceof androidx.appcompat.widget.v1_2) {
     info.hintText = ((androidx.appcompat.widget.v1_2) parent).a();
     return;
    }
   }
  }
 }

 public static int mixedHash(Object value) {
  // Null hashes as 0, and murmurMix(0) is 0, so null and any object whose hashCode is 0 give the
  // same result.
  return murmurMix(value == null ? 0 : value.hashCode());
 }

 /**
  * The 32-bit MurmurHash3 block scramble: multiply by C1, rotate left 15, multiply by C2. Int
  * overflow wraps silently.
  */
 public static int murmurMix(int data) {
  data *= C1;
  data = Integer.rotateLeft(data, 15);
  data *= C2;
  return data;
 }

  public static final int[] codecChannelTable = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
  public static final int[] sampleRateTable = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
  public static final int[] frameSizeTable = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
  public static final l90 codecLock = new l90(0);
  public static final AppSecurityUtils instance = new AppSecurityUtils();
  public static final bd0 tracker = new bd0(1);
  public static final x70 sampleHolder = new x70(4);
  public static final u70 packetCodec = new u70(1);
  public static final ee_2 cacheEntry = new ee_2(5);
  public static final t70 codecTable = new t70(5);
  public static final AppSecurityUtils sharedInstance = new AppSecurityUtils();
  public static final AppSecurityUtils defaultInstance = new AppSecurityUtils();

  /**
   * When vf1.a() is false, every type yields a dg1. Otherwise type minus 2 picks the rk flag: type
   * 4 reads rk.c, type 7 reads rk.b, type 12 reads rk.d, and types 22 and 23 read rk.e. Unlisted
   * types leave enabled false. A true flag gives a qf1 built from the context and type.
   */
  public static of1 createRecorder(Context context, int type) {
   if (vf1.a()) {
    boolean enabled = false;
    boolean flag;
    switch (type - 2) {
     case 2:
     case 3:
     case 6:
     case 7:
     case 8:
      flag = ((Boolean)rk.c.d()).booleanValue();
      enabled = flag;
      break;
     case 4:
     case 9:
     case 10:
     case 11:
     case 12:
     case 13:
      flag = ((Boolean)rk.d.d()).booleanValue();
      enabled = flag;
      break;
     case 5:
      flag = ((Boolean)rk.b.d()).booleanValue();
      enabled = flag;
      break;
     case 20:
     case 21:
      flag = ((Boolean)rk.e.d()).booleanValue();
      enabled = flag;
     default:
      break;
    }

    if (enabled) {
     return new qf1(context, type);
    }
   }

   return new dg1();
  }

  // Waits for the result, retrying on interruption and restoring the interrupt flag afterwards
  public static Object getUninterruptibly(Future future) throws ExecutionException {
   // Set by the first interrupted get and kept through later retries, so the interrupt flag is
   // restored after the eventual success or failure.
   boolean interrupted = false;

   while (true) {
    Object result;
    try {
     result = future.get();
    } catch (InterruptedException e) {
     interrupted = true;
     continue;
    } catch (Throwable e) {
     if (interrupted) {
      Thread.currentThread().interrupt();
     }

     throw e;
    }

    if (interrupted) {
     Thread.currentThread().interrupt();
    }

    return result;
   }
  }

  /**
   * Values 1 and 9, and any value not listed, all map to WRONG_EXP_SETUP.
   */
  public static String errorName(int bit) {
   switch(bit) {
    case 1:
    case 9:
    default:
     return "WRONG_EXP_SETUP";
    case 2:
     return "CONTEXT_NOT_AN_ACTIVITY";
    case 3:
     return "CONTEXT_NULL";
    case 4:
     return "CCT_NOT_SUPPORTED";
    case 5:
     return "CCT_READY_TO_OPEN";
    case 6:
     return "ACTIVITY_NOT_FOUND";
    case 7:
     return "EMPTY_URL";
    case 8:
     return "UNKNOWN";
   }
  }

  public static of1 createRecorderForRequest(Context context, int type, int eventCode, AdRequestParcel request) {
   of1 recorder = createRecorder(context, type);
   // Only a qf1 recorder is configured; a dg1 comes back untouched.
   if (!(recorder instanceof qf1)) {
    return recorder;
   }

   recorder.g();
   recorder.a(eventCode);
   String adUnitId = request.adUnitId;
   boolean matches;
   // Null or empty IDs never match. Otherwise the pattern read from the flag store under nj.A7
   // must match the whole ID, as Pattern.matches requires, and it is compiled again on every call.
   if (TextUtils.isEmpty(adUnitId)) {
    matches = false;
   } else {
    hj patternFlag = nj.A7;
    matches = Pattern.matches((String) AdsRegistry.instance.flagStore.a(patternFlag), adUnitId);
   }

   if (matches) {
    recorder.D(request.adUnitId);
   }

   return recorder;
  }

  public static int clampToInt(long value) {
   // For example, 3000000000 clamps to 2147483647, -3000000000 clamps to -2147483648, and 42 stays
   // 42.
   if (value > 2147483647L) {
    return Integer.MAX_VALUE;
   } else {
    return value < -2147483648L ? Integer.MIN_VALUE : (int)value;
   }
  }

  // The header, a delay computed from bytes 10-11 at 48 kHz, and a fixed value, each as native-order longs
  public static ArrayList buildCodecPackets(byte[] header) {
   // The header must hold at least 12 bytes. Byte 11 is the high half and byte 10 the low half of
   // an unsigned 16-bit value: bytes 0x38 at 10 and 0x01 at 11 give 312.
   int high = header[11] & 255;
   int low = header[10] & 255;
   ArrayList packets = new ArrayList(3);
   // The header array itself is stored, not a copy.
   packets.add(header);
   long delay = (long)(high << 8 | low);
   // Multiplying before dividing keeps precision: 312 gives 312000000000 / 48000 = 6500000. The
   // input is at most 65535, so the product fits in a long.
   delay = delay * 1000000000L / 48000L;
   byte[] delayBytes = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delay).array();
   packets.add(delayBytes);
   // The third entry is always 80000000.
   packets.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(8L * 10000000L).array());
   return packets;
  }

  // Frame count times frame duration, both read from the first two bytes of a packet
  public static long opusPacketDuration(byte b0, byte b1) {
   // The low two bits of b0 give the frame count: 0 means one frame, 1 or 2 mean two frames, and 3
   // takes the count from the low six bits of b1.
   int num_frames = b0 & 0xff & 0x3;
   if (num_frames == 0) {
    num_frames = 1;
   } else if (num_frames != 1 && num_frames != 2) {
    num_frames = b1 & 0x3f;
   } else {
    num_frames = 2;
   }
   // These are bits 3-4 of b0; the full config b0 >> 3 runs from 0 to 31. Configs 16 and up use
   // 2500 << bits, 12-15 use 10000 << lowest bit, and lower configs use 10000 << bits, or 60000
   // when the bits are 3. For b0 0xFC: config 31, bits 3, one frame of 20000, so the result is
   // 20000. For b0 0x03 and b1 0x05: config 0, five frames of 10000, so the result is 50000.
   int toc_config = (b0 & 0xff) >> 3 & 0x3;
   int frameSize;
   if ((b0 & 0xff) >> 3 >= 16) {
    frameSize = 2500 << toc_config;
   } else {
    if ((b0 & 0xff) >> 3 >= 12) {
     frameSize = 10000 << (toc_config & 0x1);
    } else {
     if (toc_config == 3) {
      frameSize = 60000;
     } else {
      frameSize = 10000 << toc_config;
     }
    }
   }
   return (long) num_frames * (long) frameSize;
  }

  @Override
 public ax1 f(d_2 parameters) throws GeneralSecurityException {
  ow1 manager = hv1.a;
  gv1 chaCha20Poly1305Format = (gv1) parameters;

  d02 builder = e02.w();
  builder.k("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
  builder.l(y02.y()
          .d());
  fv1 variant = chaCha20Poly1305Format.Q;
  int code;
  // Variant fv1.b gives 2, fv1.c gives 5 and fv1.d gives 4. Any other variant throws
  // GeneralSecurityException naming variant.a.
  if (fv1.b.equals(variant)) {
   code = 2;
  } else if (fv1.c.equals(variant)) {
   code = 5;
  } else if (fv1.d.equals(variant)) {
   code = 4;
  } else {
   throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.a));
  }
  builder.j(code);

  return ax1.a((e02) builder.g());
 }

 @Override
 public Object a_6() {
  List defaults = g1_2.a;
  // The value from r9_2.v.a().P() is narrowed with an int cast and returned boxed as an Integer.
  return (int) r9_2.v.a().P();
 }

 @Override
 public void e_4(Object obj) {
     // Any object that is not an AdSession throws ClassCastException before close is reached.
     AdSession adSession = (AdSession) obj;
     adSession.close();
 }

}
