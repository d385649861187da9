/*
 * Builds a tall selectable card: an icon, title, description, optional detail text, a flexible
 * spacer and an action label stacked in a vertical column. A transparent button of the same size
 * lies over the column, so it takes every click and carries the spoken description for the whole
 * card. The constructor only lays out views and text; colors and backgrounds are set later by
 * applyTheme, which must be called before the card looks finished. n, n2 and n3 are string
 * resource ids, and an n3 of 0 means there is no detail line.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetia.app.R;
import com.ralbetia.app.UnifiedMainActivity;

public final class ConnectCardView extends FrameLayout {
    public final UnifiedMainActivity activity;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView detailView;
    public final ImageView icon;
    public final TextView actionView;
    public final Button overlayButton;

    public ConnectCardView(final UnifiedMainActivity activity, final int n, final int n2, final int n3, final Runnable runnable) {
        super(activity);
        this.activity = activity;
        // The minimum height grows with the font scale but never drops below the 1.0 scale;
        // fontScale 1.5 gives 510, and 0.85 gives 340. The cast to int drops any fraction.
        final int n4 = (int)(Math.max(1.0f, this.getResources().getConfiguration().fontScale) * 340.0f);
        this.setMinimumHeight(activity.dp(n4));
        final LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(activity.dp(24), activity.dp(20), activity.dp(24), activity.dp(20));
        this.icon = new ImageView(activity);
        this.icon.setImageResource(R.drawable.ic_carmore_phone);
        linearLayout.addView(this.icon, new LinearLayout.LayoutParams(activity.dp(56), activity.dp(64)));
        this.titleView = activity.createTextView(28, activity.getString(n), true);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setPadding(0, activity.dp(10), 0, activity.dp(8));
        linearLayout.addView(this.titleView);
        (this.descriptionView = activity.createTextView(16, activity.getString(n2), false)).setGravity(Gravity.CENTER);
        linearLayout.addView(this.descriptionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // With no detail id the view gets empty text and is GONE, so it takes no space in the
        // column.
        this.detailView = activity.createTextView(15, ((n3 == 0) ? "" : activity.getString(n3)), false);
        this.detailView.setGravity(Gravity.CENTER);
        this.detailView.setPadding(0, activity.dp(8), 0, 0);
        this.detailView.setVisibility(((n3 != 0) ? View.VISIBLE : View.GONE));
        linearLayout.addView(this.detailView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A zero-height spacer with weight 1 takes up the leftover height, which pushes the action
        // label to the bottom of the card.
        linearLayout.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        this.actionView = activity.createTextView(17, activity.getString(R.string.carmore_connect_action), true);
        this.actionView.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(48));
        layoutParams.topMargin = activity.dp(16);
        linearLayout.addView(this.actionView, layoutParams);
        this.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the column, so it is drawn on top and receives touches across the whole card
        // area.
        this.overlayButton = activity.createButton(runnable, "");
        // Joins the title, description and, when present, the detail with a separator character,
        // so a screen reader speaks the whole card as one item.
        this.overlayButton.setContentDescription(activity.getString(n) + "\uff0c" + activity.getString(n2) + ((n3 != 0) ? ("\uff0c" + activity.getString(n3)) : ""));
        // With no state list animator the button gets no press elevation and stays a flat,
        // invisible layer.
        this.overlayButton.setStateListAnimator(null);
        this.overlayButton.setBackgroundColor(Color.TRANSPARENT);
        // The column and its texts are hidden from accessibility so their text is not read a
        // second time after the button's description.
        linearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        this.addView(this.overlayButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
    
    /**
     * Colors come from the activity's resources, so calling this again updates the card after
     * those colors change.
     */
    public final void applyTheme() {
        final UnifiedMainActivity activity = this.activity;
        final int accent = activity.getColor(R.color.carmore_accent);
        final int outline = activity.getColor(R.color.carmore_outline);
        this.setBackground(activity.createRoundedDrawable(activity.getColor(R.color.carmore_surface), outline, 24));
        this.titleView.setTextColor(activity.getColor(R.color.carmore_text));
        this.descriptionView.setTextColor(activity.getColor(R.color.carmore_secondary));
        this.detailView.setTextColor(activity.getColor(R.color.carmore_secondary));
        this.icon.setImageTintList(ColorStateList.valueOf(accent));
        final TextView actionView = this.actionView;
        actionView.setTextColor(Color.WHITE);
        actionView.setBackground(activity.createRoundedDrawable(activity.getColor(R.color.carmore_action), activity.getColor(R.color.carmore_action), 16));
        final StateListDrawable stateListDrawable = new StateListDrawable();
        // The focused state is drawn with the accent color and every other state is fully
        // transparent, so the card shows a visible outline only when it has focus.
        stateListDrawable.addState(new int[] { android.R.attr.state_focused }, activity.createRoundedDrawable(Color.TRANSPARENT, accent, 24));
        stateListDrawable.addState(new int[0], activity.createRoundedDrawable(Color.TRANSPARENT, Color.TRANSPARENT, 24));
        // The white rounded drawable acts as the ripple's mask, which clips the ripple to the
        // card's rounded shape.
        final RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(activity.getColor(R.color.carmore_ripple)), stateListDrawable, activity.createRoundedDrawable(Color.WHITE, Color.TRANSPARENT, 24));
        this.overlayButton.setBackground(rippleDrawable);
    }
}
