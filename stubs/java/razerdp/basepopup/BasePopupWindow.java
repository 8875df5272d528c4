// Stand-in for BasePopup 1.x (razerdp.basepopup), written from this app's callers.
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

/**
 * A screen-filling android.widget.PopupWindow around the view that subclasses build in
 * onCreatePopupView(). On show, initShowAnimation() (or initShowAnimator()) runs on the view given
 * by initAnimaView() (the popup view when null); a click on getClickToDismissView() dismisses.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_ANIMATION_DURATION = 300;

    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindow mPopupWindow;

    public BasePopupWindow(Activity context) {
        this.mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's content view, usually createPopupById(layout). */
    public abstract View onCreatePopupView();

    /** The view the show animation runs on; null animates the whole popup view. */
    public abstract View initAnimaView();

    /** A click on this view closes the popup; null for none. */
    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    public Animator initShowAnimator() {
        return null;
    }

    public Activity getContext() {
        return mContext;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public View createPopupById(int resId) {
        if (resId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    /** Full screen: the popup is not clipped to the area under the status bar. */
    public void setPopupWindowFullScreen(boolean needFullScreen) {
        mPopupWindow.setClippingEnabled(!needFullScreen);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the popup over the activity's window. */
    public void showPopupWindow() {
        show(mContext.getWindow().getDecorView());
    }

    /** Shows the popup over the window that holds the given view. */
    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View parent) {
        if (mPopupWindow.isShowing() || mContext.isFinishing()) {
            return;
        }
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        View target = mAnimaView != null ? mAnimaView : mPopupView;
        Animation animation = initShowAnimation();
        if (animation != null && target != null) {
            target.clearAnimation();
            target.startAnimation(animation);
        } else {
            Animator animator = initShowAnimator();
            if (animator != null) {
                animator.start();
            }
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        scaleAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    protected Animation getDefaultAlphaAnimation() {
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /** A click listener for the popup's views (subclasses name it unqualified). */
    public interface OnClickListener extends View.OnClickListener {
    }

    /** Called when the popup closes; also usable with a plain android.widget.PopupWindow. */
    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }
}
