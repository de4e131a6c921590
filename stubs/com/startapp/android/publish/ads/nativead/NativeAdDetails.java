// Stand-in for StartApp's NativeAdDetails (not served): one received native ad; the stand-in never receives any.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public interface NativeAdDetails {

    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();

    void sendClick(Context context);
}
