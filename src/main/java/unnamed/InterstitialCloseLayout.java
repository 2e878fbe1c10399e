/*
 * Builds a frame holding one centered image button whose clicks are reported to a CloseListener.
 * The button is sized and padded from a CloseButtonConfig given in dp. setCloseButtonVisible
 * changes only the button and leaves the frame as it is.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.common.util.RetainForClient;

@RetainForClient
public final class InterstitialCloseLayout extends FrameLayout
	implements View.OnClickListener
{

	public InterstitialCloseLayout(Context context, CloseButtonConfig config, CloseListener closelistener)
	{
		super(context);
		closeListener = closelistener;
		// The frame listens for clicks too, so a tap anywhere in the layout reaches onClick, not
		// just a tap on the button.
		setOnClickListener(this);
		closeButton = new ImageButton(context);
		closeButton.setImageResource(android.R.drawable.btn_dialog);
		// Color 0 is fully transparent, so only the drawable shows.
		closeButton.setBackgroundColor(0);
		closeButton.setOnClickListener(this);
		int leftPadding = DisplayUtil.dpToPixels(context, config.paddingLeft);
		// Top padding is always 0 dp whatever the config says, so the height adds only the bottom
		// padding.
		int topPadding = DisplayUtil.dpToPixels(context, 0);
		int rightPadding = DisplayUtil.dpToPixels(context, config.paddingRight);
		closeButton.setPadding(leftPadding, topPadding, rightPadding, DisplayUtil.dpToPixels(context, config.paddingBottom));
		closeButton.setContentDescription("Interstitial close button");
		// Width is size plus both side paddings, e.g. 32 + 4 + 4 = 40 dp. Height is size plus
		// bottom padding.
		int width = DisplayUtil.dpToPixels(context, (config.size + config.paddingLeft) + config.paddingRight);
		int height = DisplayUtil.dpToPixels(context, config.size + config.paddingBottom);
		// The button slot is centered in the frame; for example, size 32 with bottom padding 4
		// gives a slot 36 dp tall.
		addView(closeButton, new LayoutParams(width, height, Gravity.CENTER));
	}

	@Override
	public final void onClick(View view)
	{
		// With a null listener, clicks do nothing.
		if(closeListener != null)
			closeListener.onCloseClicked();
	}

	/**
	 * hide hides the button. keepSpace then chooses INVISIBLE, which keeps its space, over GONE. hide
	 * false shows it.
	 */
	public final void setCloseButtonVisible(boolean keepSpace, boolean hide)
	{
		if(hide)
		{
			if(keepSpace)
			{
				closeButton.setVisibility(View.INVISIBLE);
				return;
			} else
			{
				closeButton.setVisibility(View.GONE);
				return;
			}
		} else
		{
			closeButton.setVisibility(View.VISIBLE);
			return;
		}
	}

	private final ImageButton closeButton;
	private final CloseListener closeListener;
}
