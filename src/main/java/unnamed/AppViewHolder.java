/*
 * Holds the views of one card row (icon, name, outer layout and card) so a RecyclerView adapter
 * can bind data without searching the item view again; each field is looked up once in the
 * constructor.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdetec.hindu.calendar.R;

public class AppViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once by the constructor; findViewById gives null when the inflated layout lacks the
     * matching id.
     */
    public ImageView appIcon;
    public TextView appName;
    public RelativeLayout cardListLayout; public CardView cardItem;

    public AppViewHolder(View itemView) {
        super(itemView);
        appIcon = (ImageView) itemView.findViewById(R.id.appicon);
        // the blink animation is built here but never started
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        // Alpha runs 0 to 1 over 500 ms after a 20 ms offset, reversing forever, so each cycle
        // fades in and back out.
        anim.setDuration(500);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        appName = (TextView) itemView.findViewById(R.id.appname);
        cardListLayout = (RelativeLayout) itemView.findViewById(R.id.rel_cardList);
        cardItem = (CardView) itemView.findViewById(R.id.card_item);
    }
}
