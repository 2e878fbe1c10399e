/*
 * Six callbacks, each passed the AdAdapter concerned: error, cancel, click, click with its View,
 * dismiss and shown.
 */
package unnamed;

import android.view.View;

public interface ItemEventListener {
    void onAdError(AdAdapter adapter, com.facebook.ads.c error);

    void onCancelled(AdAdapter adapter);

    void onClick(AdAdapter adapter);

    void onClickWithView(AdAdapter adapter, View view);

    void onDismissed(AdAdapter adapter);

    void onShown(AdAdapter adapter);
}
